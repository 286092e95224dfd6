package net.privirex.moredyes.client;

import com.mojang.serialization.MapCodec;

import net.minecraft.client.color.block.BlockTintSource;
import net.minecraft.client.color.item.ItemTintSource;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.block.BlockAndTintGetter;
import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.BlockItemStateProperties;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.privirex.moredyes.block.DyedBedBlockEntity;
import net.privirex.moredyes.color.MixColor;
import net.privirex.moredyes.color.MixColors;

import org.jspecify.annotations.Nullable;

/**
 * Client tint sources for dyed items and blocks. Every source falls back
 * to opaque white when no color is known.
 */
public final class Tints {
    private Tints() {
    }

    /** A mix color as opaque ARGB, made vivid by {@link MixColors#vivid}. */
    public static int argb(MixColor color) {
        // The OR sets only the alpha byte, so the tint is always fully opaque.
        return 0xFF000000 | MixColors.vivid(color.rgb());
    }

    /**
     * Brighten an ARGB tint while keeping the hue: the brightest channel
     * is scaled up towards 255, capped at 160%.
     */
    public static int glow(int argb) {
        int r = (argb >> 16) & 0xFF;
        int g = (argb >> 8) & 0xFF;
        int b = argb & 0xFF;
        // At least 1, so an all-black tint does not divide by zero; its channels stay 0 whatever
        // the percentage.
        int max = Math.max(1, Math.max(r, Math.max(g, b)));
        // Percentage that lifts the brightest channel to 255. Max 200 gives 25500 / 200 = 127%.
        // Max 100 gives 255%, capped to 160%, so that channel becomes 160. Max 255 gives 100%,
        // leaving the tint unchanged.
        int percent = Math.min(160, 25500 / max); // 255/max as a percentage, capped
        // No channel can pass 255, because percent is at most 25500 / max; the division rounds
        // down, so nothing spills into the next byte. The input alpha is dropped and the result is
        // always opaque.
        return (0xFF << 24) | (r * percent / 100 << 16) | (g * percent / 100 << 8) | (b * percent / 100);
    }

    /** The mix color registered for a block's id as opaque ARGB, white if there is none. */
    public static int blockTint(Block block) {
        // An id without a registered mix color gives white, never a transparent or zero tint.
        return MixColors.of(BuiltInRegistries.BLOCK.getKey(block)).map(Tints::argb).orElse(0xFFFFFFFF);
    }

    /** Item tint from the wood stored on a bed stack. */
    public record Wood() implements ItemTintSource {
        /**
         * A unit codec: the source has no fields, so its serialized form carries no settings.
         */
        public static final MapCodec<Wood> MAP_CODEC = MapCodec.unit(new Wood());

        @Override
        public int calculate(ItemStack stack, @Nullable ClientLevel level, @Nullable LivingEntity owner) {
            return woodTint(DyedBedBlockEntity.woodOf(stack));
        }

        @Override
        public MapCodec<Wood> type() {
            return MAP_CODEC;
        }
    }

    /**
     * Block tint from the wood stored in the {@link DyedBedBlockEntity};
     * white outside the world or without that block entity.
     */
    public static final class BedWood implements BlockTintSource {
        @Override
        public int color(BlockState state) {
            // Without a level and position there is no block entity to read, so the plain state
            // tint is white.
            return 0xFFFFFFFF;
        }

        @Override
        public int colorInWorld(BlockState state, BlockAndTintGetter level, BlockPos pos) {
            // Any other block entity, or none, at this position gives white.
            return level.getBlockEntity(pos) instanceof DyedBedBlockEntity bed ? woodTint(bed.getWood()) : 0xFFFFFFFF;
        }
    }

    /** {@link #blockTint} of the block with the given id — white when unknown / null. */
    public static int woodTint(@Nullable Identifier wood) {
        // A null id is checked first; an id that names no registered block also gives white.
        return wood == null ? 0xFFFFFFFF : BuiltInRegistries.BLOCK.getOptional(wood).map(Tints::blockTint).orElse(0xFFFFFFFF);
    }

    /** Tint from the mix color registered for the item's id. */
    public record DyeColor() implements ItemTintSource {
        public static final MapCodec<DyeColor> MAP_CODEC = MapCodec.unit(new DyeColor());

        @Override
        public int calculate(ItemStack stack, @Nullable ClientLevel level, @Nullable LivingEntity owner) {
            // Keyed on the item's registry id, so only items with a mix color registered under
            // that id are tinted.
            return MixColors.of(BuiltInRegistries.ITEM.getKey(stack.getItem())).map(Tints::argb).orElse(0xFFFFFFFF);
        }

        @Override
        public MapCodec<DyeColor> type() {
            return MAP_CODEC;
        }
    }

    /** {@link DyeColor} brightened by {@link #glow}. */
    public record DyeGlow() implements ItemTintSource {
        public static final MapCodec<DyeGlow> MAP_CODEC = MapCodec.unit(new DyeGlow());

        @Override
        public int calculate(ItemStack stack, @Nullable ClientLevel level, @Nullable LivingEntity owner) {
            return MixColors.of(BuiltInRegistries.ITEM.getKey(stack.getItem())).map(c -> glow(argb(c))).orElse(0xFFFFFFFF);
        }

        @Override
        public MapCodec<DyeGlow> type() {
            return MAP_CODEC;
        }
    }

    /**
     * Tint from the mix color whose index is the {@code color} property of
     * the stack's block_state component (index 0 when absent).
     */
    public record StateColor() implements ItemTintSource {
        public static final MapCodec<StateColor> MAP_CODEC = MapCodec.unit(new StateColor());

        @Override
        public int calculate(ItemStack stack, @Nullable ClientLevel level, @Nullable LivingEntity owner) {
            BlockItemStateProperties state = stack.get(DataComponents.BLOCK_STATE);
            var color = state == null ? null : state.properties().get("color");
            // A missing block_state component or color property means index 0, the first mix
            // color.
            try {
                return argb(MixColors.ALL.get(color == null ? 0 : Integer.parseInt(color)));
            } catch (NumberFormatException | IndexOutOfBoundsException ex) {
                return 0xFFFFFFFF;
            }
        }

        @Override
        public MapCodec<StateColor> type() {
            return MAP_CODEC;
        }
    }

}
