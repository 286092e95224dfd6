/*
 * A shaped bed recipe that records plank wood on the crafted bed. assemble first builds the normal
 * shaped result, then planks counts plank items in the grid by block id and picks the most
 * frequent wood. If a wood is found, wood frames are on in the config and the wood is not oak, a
 * vanilla bed result is swapped for the matching mod bed and the wood is written onto the stack.
 * CODEC and STREAM_CODEC rebuild the recipe from the same four parts the constructor takes.
 */
package net.privirex.moredyes.item.crafting;

import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.resources.Identifier;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ItemStackTemplate;
import net.minecraft.world.item.crafting.CraftingInput;
import net.minecraft.world.item.crafting.CraftingRecipe;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.ShapedRecipe;
import net.minecraft.world.item.crafting.ShapedRecipePattern;
import net.minecraft.world.level.block.BedBlock;
import net.minecraft.world.level.block.Block;
import net.privirex.moredyes.Config;
import net.privirex.moredyes.block.DyedBedBlock;
import net.privirex.moredyes.block.DyedBedBlockEntity;
import net.privirex.moredyes.registry.ModBlocks;
import net.privirex.moredyes.registry.ModRecipes;

import org.jspecify.annotations.Nullable;

public class BedRecipe extends ShapedRecipe {
    /**
     * Common info, book info and pattern are read inline, and the result under the "result" key;
     * the group order must match the constructor's argument order.
     */
    public static final MapCodec<BedRecipe> CODEC = RecordCodecBuilder.mapCodec(i -> i.group(
            Recipe.CommonInfo.MAP_CODEC.forGetter(o -> o.commonInfo),
            CraftingRecipe.CraftingBookInfo.MAP_CODEC.forGetter(o -> o.bookInfo),
            ShapedRecipePattern.MAP_CODEC.forGetter(o -> o.pattern),
            ItemStackTemplate.CODEC.fieldOf("result").forGetter(o -> o.template)
    ).apply(i, BedRecipe::new));

    /**
     * Mirrors CODEC field for field, in the same order, so a recipe sent over the network rebuilds
     * the same way.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, BedRecipe> STREAM_CODEC = StreamCodec.composite(
            Recipe.CommonInfo.STREAM_CODEC, o -> o.commonInfo,
            CraftingRecipe.CraftingBookInfo.STREAM_CODEC, o -> o.bookInfo,
            ShapedRecipePattern.STREAM_CODEC, o -> o.pattern,
            ItemStackTemplate.STREAM_CODEC, o -> o.template,
            BedRecipe::new
    );

    private final ItemStackTemplate template; // the result, kept for the codecs

    public BedRecipe(
            CommonInfo commonInfo, CraftingBookInfo bookInfo,
            ShapedRecipePattern pattern, ItemStackTemplate result
    ) {
        super(commonInfo, bookInfo, pattern, result);
        this.template = result;
    }

    // Stores the most-used plank wood on the crafted bed when wood bed
    // frames are enabled and the wood is not oak.
    @Override
    public ItemStack assemble(CraftingInput input) {
        // Building the plain result first means every early return below still yields the ordinary
        // bed.
        ItemStack result = super.assemble(input);
        Identifier wood = planks(input);
        if (wood == null || !Config.woodBedFrames()
                || DyedBedBlockEntity.OAK.equals(wood)) {
            return result;
        }
        if (result.getItem() instanceof BlockItem item
                && item.getBlock() instanceof BedBlock
                && !(item.getBlock() instanceof DyedBedBlock)) {
            // A vanilla bed result becomes our bed of the same color;
            // without a matching bed the result is returned unchanged.
            net.minecraft.world.item.DyeColor color =
                    ((BedBlock) item.getBlock()).getColor();
            // May be null, in which case the result is left as it was.
            Block bed = ModBlocks.vanillaColorBed(color);
            if (bed == null) {
                return result;
            }
            // Keeps the stack count when switching to the mod bed.
            result = result.transmuteCopy(bed, result.getCount());
        }
        // Also reached when the result is already a mod bed, which takes the wood without any
        // swap.
        DyedBedBlockEntity.setWood(result, wood);
        return result;
    }

    private static @Nullable Identifier planks(CraftingInput input) {
        // Example: birch, spruce, spruce gives birch 1, then spruce 1 (a tie, so birch stays),
        // then spruce 2 > 1, so spruce wins; a grid with no planks returns null.
        Map<Identifier, Integer> counts = new HashMap<>();
        Identifier best = null;
        for (ItemStack stack : input.items()) {
            if (stack.is(ItemTags.PLANKS)) {
                Identifier id = BuiltInRegistries.BLOCK.getKey(Block.byItem(stack.getItem()));
                int count = counts.merge(id, 1, Integer::sum);
                if (best == null || count > counts.get(best)) {
                    best = id; // strictly greater: on a tie the wood that reached the count first stays
                }
            }
        }
        return best;
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public RecipeSerializer<ShapedRecipe> getSerializer() {
        // The cast goes through the raw type because Java will not cast directly between the two
        // generic serializer types.
        return (RecipeSerializer<ShapedRecipe>) (RecipeSerializer) ModRecipes.BED.get();
    }
}
