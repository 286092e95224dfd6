/*
 * Draws dyed banner items through DyedBannerRenderer.submitBanner with a fixed tint and
 * attachment. Unbaked is decoded from model data as a color hex string and an optional attachment
 * that defaults to GROUND. bake resolves the hex to an ARGB tint and builds a new
 * DyedBannerRenderer from the baking context. At render time extractArgument reads the stack's
 * banner patterns and submit passes them on.
 */
package net.privirex.moredyes.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.Objects;
import java.util.function.Consumer;

import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.special.SpecialModelRenderer;
import net.minecraft.core.component.DataComponents;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.BannerBlock;
import net.minecraft.world.level.block.entity.BannerPatternLayers;
import net.privirex.moredyes.color.MixColors;

import org.joml.Vector3fc;
import org.jspecify.annotations.Nullable;

/**
 * The tint and attachment are fixed at bake time; only the patterns vary per stack.
 */
public class DyedBannerSpecialRenderer implements SpecialModelRenderer<BannerPatternLayers> {
    private final DyedBannerRenderer renderer;
    private final BannerBlock.AttachmentType attachment;
    private final int tint;

    public DyedBannerSpecialRenderer(DyedBannerRenderer renderer, BannerBlock.AttachmentType attachment, int tint) {
        this.renderer = renderer;
        this.attachment = attachment;
        this.tint = tint;
    }

    @Override
    public @Nullable BannerPatternLayers extractArgument(ItemStack stack) {
        return stack.get(DataComponents.BANNER_PATTERNS);
    }

    @Override
    public void submit(
        @Nullable BannerPatternLayers patterns,
        PoseStack poseStack,
        SubmitNodeCollector collector,
        int lightCoords,
        int overlayCoords,
        boolean hasFoil,
        int outlineColor
    ) {
        // Items use phase 0 and no crumbling overlay. Missing patterns become EMPTY, so only pole,
        // flag and tinted cloth are drawn.
        this.renderer.submitBanner(
            poseStack,
            collector,
            lightCoords,
            overlayCoords,
            this.attachment,
            0.0F,
            this.tint,
            Objects.requireNonNullElse(patterns, BannerPatternLayers.EMPTY),
            null,
            outlineColor
        );
    }

    @Override
    public void getExtents(Consumer<Vector3fc> output) {
        // Bounds come from the wrapped renderer, which inherits them from BannerRenderer.
        this.renderer.getExtents(output);
    }

    /**
     * The color string is kept raw and only resolved in bake.
     */
    public record Unbaked(String color, BannerBlock.AttachmentType attachment) implements SpecialModelRenderer.Unbaked<BannerPatternLayers> {
        public static final MapCodec<DyedBannerSpecialRenderer.Unbaked> MAP_CODEC = RecordCodecBuilder.mapCodec(
            instance -> instance.group(
                Codec.STRING.fieldOf("color").forGetter(DyedBannerSpecialRenderer.Unbaked::color),
                BannerBlock.AttachmentType.CODEC
                    .optionalFieldOf("attachment", BannerBlock.AttachmentType.GROUND)
                    .forGetter(DyedBannerSpecialRenderer.Unbaked::attachment)
            ).apply(instance, DyedBannerSpecialRenderer.Unbaked::new)
        );

        @Override
        public MapCodec<DyedBannerSpecialRenderer.Unbaked> type() {
            return MAP_CODEC;
        }

        @Override
        public DyedBannerSpecialRenderer bake(SpecialModelRenderer.BakingContext context) {
            // A hex that MixColors.byHex does not recognize gives -1, which multiplies as opaque
            // white, so the cloth keeps its texture color.
            int tint = MixColors.byHex(this.color).map(Tints::argb).orElse(-1);
            // Each bake builds its own renderer with freshly baked banner models.
            return new DyedBannerSpecialRenderer(
                new DyedBannerRenderer(context.entityModelSet(), context.sprites()),
                this.attachment,
                tint
            );
        }
    }
}
