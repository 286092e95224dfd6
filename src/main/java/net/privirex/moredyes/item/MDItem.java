/*
 * Builds the mod's item list and feeds it to Forge's registry events. init fills ITEMS with four
 * standalone items, then adds one item for each MDBlock.BLOCKS entry whose class earns one.
 * onItemRegister registers that list, so init must have run, after MDBlock.init, before the item
 * registry event fires. onRecipeRegister adds dyed-banner wrappers of the vanilla banner recipes
 * and per-color bed recipes that accept the mod's planks.
 */
package net.privirex.moredyes.item;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.init.Blocks;
import net.minecraft.item.EnumDyeColor;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.item.crafting.Ingredient;
import net.minecraft.item.crafting.ShapedRecipes;
import net.minecraft.util.NonNullList;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.registries.IForgeRegistry;
import net.privirex.moredyes.block.BlockColoredLamp;
import net.privirex.moredyes.block.BlockDyedShulkerBox;
import net.privirex.moredyes.block.BlockDyedSlab;
import net.privirex.moredyes.block.IColoredBlock;
import net.privirex.moredyes.block.ITileColoredBlock;
import net.privirex.moredyes.block.MDBlock;
import net.privirex.moredyes.recipe.BedRecipe;
import net.privirex.moredyes.recipe.DyedBannerRecipe;
import net.privirex.moredyes.recipe.GuardedShapedRecipe;

/**
 * Creates and registers the mod's items: the dye, the bed, banner and sign items, and the item of
 * every block that has one; wraps the vanilla recipes those items join.
 */
@Mod.EventBusSubscriber(modid = "moredyes")
public final class MDItem {

    public static final List<Item> ITEMS = new ArrayList<>();

    public static Item dye, bed, banner, sign;

    private MDItem() {}

    /** Runs after MDBlock.init. */
    public static void init() {
        // Clearing first means a second init rebuilds the list instead of appending a second copy
        // of every item.
        ITEMS.clear();
        dye = add(new MDItemDye());
        bed = add(new ItemDyedBed());
        banner = add(new ItemDyedBanner());
        sign = add(new ItemDyedSign());
        for (Block block : MDBlock.BLOCKS) {
            Item item = itemOf(block);
            // The item takes its block's registry name, so block and item share an id.
            if (item != null) add(item.setRegistryName(block.getRegistryName()));
        }
    }

    /** The block's item, or null for blocks placed by other items or hidden lamp halves. */
    private static Item itemOf(Block block) {
        // This check comes before the IColoredBlock test, so a lamp with no creative tab yields
        // null whatever interfaces it has.
        if (block instanceof BlockColoredLamp && block.func_149708_J() == null) return null;
        if (block instanceof IColoredBlock) return new ItemBlockColored(block);
        if (block instanceof BlockDyedShulkerBox) return new ItemDyedShulkerBox(block);
        if (block instanceof BlockDyedSlab) return new ItemBlockDyedSlab(block);
        if (block instanceof ITileColoredBlock && block.func_149708_J() != null) return new ItemBlockTileColored(block);
        return null;
    }

    /**
     * color is the index into ColorStrings.ALL that MDItemDye reads back from the damage.
     */
    public static ItemStack dyeStack(int color, int count) {
        return new ItemStack(dye, count, color);
    }

    private static Item add(Item item) {
        ITEMS.add(item);
        return item;
    }

    @SubscribeEvent
    public static void onItemRegister(RegistryEvent.Register<Item> event) {
        for (Item item : ITEMS) event.getRegistry().register(item);
    }

    /**
     * Wraps the vanilla banner pattern recipes for dyed banners, and the vanilla bed recipes with
     * the mod's planks added; each vanilla bed recipe stays under its name but yields to its wrapper.
     */
    @SubscribeEvent
    public static void onRecipeRegister(RegistryEvent.Register<IRecipe> event) {
        IForgeRegistry<IRecipe> registry = event.getRegistry();
        for (String name : new String[] {"banneraddpattern", "bannerduplicate"}) {
            // Each wrapper gets the vanilla recipe with the same path but registers under the
            // moredyes namespace, so the vanilla entry stays registered beside it.
            registry.register(new DyedBannerRecipe(registry.getValue(new ResourceLocation(name))).setRegistryName("moredyes", name));
        }
        List<ItemStack> planks = new ArrayList<>();
        // planks.get(0) is the vanilla planks stack; it is used below to recognise which vanilla
        // ingredients are plank slots.
        planks.add(new ItemStack(Blocks.field_150344_f, 1, 32767));
        for (Block block : MDBlock.plank) if (block != null) planks.add(new ItemStack(block, 1, 32767));
        Ingredient anyPlanks = Ingredient.func_193369_a(planks.toArray(new ItemStack[0]));
        for (EnumDyeColor color : EnumDyeColor.values()) {
            // The cast assumes each color's vanilla bed recipe is a ShapedRecipes; a different
            // class throws here.
            ShapedRecipes vanilla = (ShapedRecipes) registry.getValue(new ResourceLocation(color.func_176610_l() + "_bed"));
            NonNullList<Ingredient> ingredients = NonNullList.func_191196_a();
            // Any vanilla slot that accepts vanilla planks becomes anyPlanks; every other slot is
            // kept unchanged, so the grid layout stays the same.
            for (Ingredient ingredient : vanilla.field_77574_d) ingredients.add(ingredient.apply(planks.get(0)) ? anyPlanks : ingredient);
            // Group, width, height and output are copied from the vanilla recipe, so only the
            // plank slots differ.
            IRecipe bedRecipe = new BedRecipe(new ShapedRecipes(vanilla.func_193358_e(), vanilla.field_77576_b, vanilla.field_77577_c, ingredients,
                    vanilla.func_77571_b())).setRegistryName("moredyes", color.func_176610_l() + "_bed");
            registry.register(bedRecipe);
            registry.register(new GuardedShapedRecipe(vanilla, Collections.singletonList(bedRecipe)));
        }
    }
}
