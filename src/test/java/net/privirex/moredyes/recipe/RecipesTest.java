/*
 * Builds crafting grids and checks the recipe the registry matches for them. It covers the mod's
 * bed recipe that records the planks used, the dyed banner pattern and copy recipes, the
 * GuardedShapedRecipe wrapper placed around vanilla recipes, and KeepNbtShapelessRecipe. Each test
 * reloads the mod for the server side from its own temporary config. One test rewrites that config
 * and loads again to turn wood bed frames off. Every match call receives the plain server world
 * held by the test instance.
 */
package net.privirex.moredyes.recipe;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import net.minecraft.block.BlockPlanks;
import net.minecraft.block.BlockShulkerBox;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.EnumDyeColor;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.CraftingManager;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.item.crafting.Ingredient;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntityBanner;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;
import net.minecraftforge.fml.StandInLoader;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.fml.relauncher.Side;
import net.privirex.moredyes.MoreDyes;
import net.privirex.moredyes.block.MDBlock;
import net.privirex.moredyes.item.MDItem;
import net.privirex.moredyes.reference.ColorStrings;
import net.privirex.moredyes.tileentity.TileEntityDyedBed;

/** The mod's wrappers around the vanilla bed and banner recipes, and KeepNbtShapelessRecipe. */
class RecipesTest {

    @TempDir
    Path config;
    /**
     * JUnit creates a new instance for each test method by default, so every test gets its own
     * world.
     */
    final World world = new World(false);

    @BeforeEach
    void start() {
        StandInLoader.load(MoreDyes.class.getName(), Side.SERVER, config.toFile());
    }

    static InventoryCrafting grid(ItemStack... stacks) {
        InventoryCrafting grid = new InventoryCrafting(null, 3, 3);
        // Stacks fill the 3x3 grid from index 0 across each row; a null becomes the empty stack.
        // For example, six stacks fill the top two rows.
        for (int i = 0; i < stacks.length; i++) grid.func_70299_a(i, stacks[i] == null ? ItemStack.field_190927_a : stacks[i]);
        return grid;
    }

    /** What the crafting table shows for the grid: the first registered recipe that matches. */
    ItemStack craft(InventoryCrafting grid) {
        // Returns the empty stack when no recipe matches, so callers can check the result item
        // without a null check.
        IRecipe recipe = CraftingManager.findMatchingRecipe(grid, world);
        return recipe == null ? ItemStack.field_190927_a : recipe.func_77572_b(grid);
    }

    static ItemStack wool(EnumDyeColor color) {
        return new ItemStack(Blocks.field_150325_L, 1, color.func_176765_a());
    }

    static ItemStack planks(BlockPlanks.EnumType type) {
        return new ItemStack(Blocks.field_150344_f, 1, type.func_176839_a());
    }

    ItemStack bed(EnumDyeColor color, ItemStack left, ItemStack middle, ItemStack right) {
        // Wool fills the top row and the three given stacks fill the middle row, the shape of the
        // vanilla bed.
        return craft(grid(wool(color), wool(color), wool(color), left, middle, right));
    }

    static ItemStack dye(EnumDyeColor color) {
        return new ItemStack(Items.field_151100_aR, 1, color.func_176767_b());
    }

    @Test
    void bedsRecordTheirWoodAndDyedBannersTakePatterns() {
        ItemStack birch = planks(BlockPlanks.EnumType.BIRCH);
        // Three birch planks under red wool give the mod bed, carrying RED's metadata as its
        // vanilla color and the name of the birch planks as its wood.
        ItemStack bed = bed(EnumDyeColor.RED, birch, birch, birch);
        assertSame(MDItem.bed, bed.func_77973_b());
        assertEquals(EnumDyeColor.RED.func_176765_a(), TileEntityDyedBed.vanillaColorOf(bed));
        assertEquals("minecraft:birch_planks", TileEntityDyedBed.woodOf(bed));

        ItemStack modPlanks = new ItemStack(MDBlock.plank[1], 1, 2);
        bed = bed(EnumDyeColor.BLUE, modPlanks, modPlanks, modPlanks);
        // Mod planks record a name built from their palette entry, here group 1 shade 2.
        assertEquals("moredyes:planks_" + ColorStrings.GROUPS[1][2], TileEntityDyedBed.woodOf(bed));

        ItemStack oak = planks(BlockPlanks.EnumType.OAK);
        // Oak planks give the vanilla bed with RED's metadata.
        bed = bed(EnumDyeColor.RED, oak, oak, oak);
        assertSame(Items.field_151104_aV, bed.func_77973_b());
        assertEquals(EnumDyeColor.RED.func_176765_a(), bed.func_77960_j());
        assertFalse(bed.func_77942_o());

        // A dyed banner and a bottom row of dyes: the banner keeps its color and gains the stripe.
        ItemStack banner = craft(grid(null, new ItemStack(MDItem.banner, 1, 9), null, null, null, null,
                dye(EnumDyeColor.BLUE), dye(EnumDyeColor.BLUE), dye(EnumDyeColor.BLUE)));
        // The banner sits in slot 1, the top middle, and three blue dyes fill the bottom row. The
        // result is still the mod banner with metadata 9 and one pattern, bs.
        assertSame(MDItem.banner, banner.func_77973_b());
        assertEquals(9, banner.func_77960_j());
        assertEquals(1, TileEntityBanner.func_175113_c(banner));
        assertEquals("bs", banner.func_179543_a("BlockEntityTag").func_150295_c("Patterns", 10).func_150305_b(0).func_74779_i("Pattern"));
    }

    @Test
    void mostUsedPlanksWinTiesGoToTheFirstAndWoodBedFramesOffKeepsVanillaBeds() throws Exception {
        ItemStack spruce = planks(BlockPlanks.EnumType.SPRUCE);
        ItemStack birch = planks(BlockPlanks.EnumType.BIRCH);
        ItemStack jungle = planks(BlockPlanks.EnumType.JUNGLE);
        // Spruce, birch, birch: birch appears twice and wins. Jungle, spruce, birch: the three-way
        // tie goes to the first one in the row, jungle. Oak, birch, mod plank: oak wins the tie
        // and the result is the vanilla bed.
        assertEquals("minecraft:birch_planks", TileEntityDyedBed.woodOf(bed(EnumDyeColor.WHITE, spruce, birch, birch)));
        assertEquals("minecraft:jungle_planks", TileEntityDyedBed.woodOf(bed(EnumDyeColor.WHITE, jungle, spruce, birch)));
        ItemStack oakFirst = bed(EnumDyeColor.WHITE, planks(BlockPlanks.EnumType.OAK), birch, new ItemStack(MDBlock.plank[0], 1, 1));
        assertSame(Items.field_151104_aV, oakFirst.func_77973_b(), "an oak tie stays a vanilla bed");

        // Writes woodBedFrames=false into the same config directory and loads the mod again. After
        // that, even three birch planks give the vanilla bed.
        Files.writeString(config.resolve("moredyes.cfg"), "general {\n    B:woodBedFrames=false\n}\n");
        StandInLoader.load(MoreDyes.class.getName(), Side.SERVER, config.toFile());
        ItemStack bed = bed(EnumDyeColor.WHITE, birch, birch, birch);
        assertSame(Items.field_151104_aV, bed.func_77973_b());
        assertFalse(bed.func_77942_o());
    }

    @Test
    void dyedBannersOfTwoColorsDoNotCombine() {
        // First makes a banner with metadata 9 carrying a red bottom stripe, which the next grid
        // copies.
        ItemStack patterned = craft(grid(new ItemStack(MDItem.banner, 1, 9), null, null, null, null, null,
                dye(EnumDyeColor.RED), dye(EnumDyeColor.RED), dye(EnumDyeColor.RED)));
        // The patterned banner and a blank banner with the same metadata match a recipe whose
        // output is a new metadata-9 banner with the one pattern. The remaining items put the
        // patterned banner back at index 0.
        InventoryCrafting same = grid(patterned, new ItemStack(MDItem.banner, 1, 9));
        IRecipe recipe = CraftingManager.findMatchingRecipe(same, world);
        ItemStack copy = recipe.func_77572_b(same);
        assertSame(MDItem.banner, copy.func_77973_b());
        assertEquals(9, copy.func_77960_j());
        assertEquals(1, TileEntityBanner.func_175113_c(copy));
        ItemStack left = recipe.func_179532_b(same).get(0);
        assertSame(MDItem.banner, left.func_77973_b(), "the patterned banner stays in the grid");
        assertEquals(9, left.func_77960_j());

        // A blank banner with different metadata, or a vanilla banner with metadata 9, matches no
        // recipe at all.
        assertNull(CraftingManager.findMatchingRecipe(grid(patterned, new ItemStack(MDItem.banner, 1, 4)), world));
        assertNull(CraftingManager.findMatchingRecipe(grid(patterned, new ItemStack(Items.field_179564_cE, 1, 9)), world));
    }

    @Test
    void guardedVanillaRecipeRefusesWhereAPreferredRecipeMatches() {
        ItemStack birch = planks(BlockPlanks.EnumType.BIRCH);
        InventoryCrafting beds = grid(wool(EnumDyeColor.WHITE), wool(EnumDyeColor.WHITE), wool(EnumDyeColor.WHITE), birch, birch, birch);
        // After loading, the vanilla white_bed entry is a GuardedShapedRecipe. It refuses the
        // birch grid, so the lookup reaches BedRecipe instead.
        IRecipe vanilla = ForgeRegistries.RECIPES.getValue(new ResourceLocation("minecraft", "white_bed"));
        GuardedShapedRecipe guarded = assertInstanceOf(GuardedShapedRecipe.class, vanilla);
        assertFalse(guarded.func_77569_a(beds, world));
        assertInstanceOf(BedRecipe.class, CraftingManager.findMatchingRecipe(beds, world));

        // Where no preferred recipe matches, its own pattern decides.
        IRecipe banners = ForgeRegistries.RECIPES.getValue(new ResourceLocation("moredyes", "banneraddpattern"));
        // A guard built here with only the banner-pattern recipe as preferred finds no preferred
        // match for the bed grid.
        assertTrue(new GuardedShapedRecipe(guarded, List.of(banners)).func_77569_a(beds, world));

        // The next start finds the vanilla recipe again to wrap.
        StandInLoader.load(MoreDyes.class.getName(), Side.SERVER, config.toFile());
        // Loading a second time in the same test still leaves white_bed wrapped.
        assertInstanceOf(GuardedShapedRecipe.class, ForgeRegistries.RECIPES.getValue(new ResourceLocation("minecraft", "white_bed")));
    }

    @Test
    void keepNbtRecipeCopiesTheBoxNbtUnderTheResultsOwn() {
        ItemStack result = new ItemStack(MDBlock.shulkerBox, 1, 4);
        result.func_190925_c("display").func_74778_a("Name", "result");
        ItemStack purple = new ItemStack(BlockShulkerBox.func_190952_a(EnumDyeColor.PURPLE));
        // The recipe takes a purple vanilla box and a mod dye of color 4, and gives the mod box
        // with metadata 4 whose own display Name is result.
        KeepNbtShapelessRecipe recipe = new KeepNbtShapelessRecipe(new ResourceLocation("moredyes", "box"), result,
                Ingredient.func_193369_a(purple), MDItem.dyeStack(4, 1));

        ItemStack box = purple.func_77946_l();
        // The tags are written on a copy, so purple stays bare for the last check.
        box.func_190925_c("BlockEntityTag").func_74778_a("Lock", "kept");
        box.func_190925_c("display").func_74778_a("Name", "box");
        // The dye goes in slot 0 and the box in slot 2 with a gap between them, which is not the
        // order the recipe lists them in.
        InventoryCrafting grid = grid(MDItem.dyeStack(4, 1), null, box);
        assertTrue(recipe.func_77569_a(grid, world));
        ItemStack crafted = recipe.func_77572_b(grid);
        assertSame(result.func_77973_b(), crafted.func_77973_b());
        assertEquals(4, crafted.func_77960_j());
        // The box's Lock is copied. Where both stacks carry a display Name, the result's value is
        // kept, and the box in the grid is left as it was.
        assertEquals("kept", crafted.func_179543_a("BlockEntityTag").func_74779_i("Lock"));
        assertEquals("result", crafted.func_179543_a("display").func_74779_i("Name"), "the result's own tag wins");
        assertEquals("box", box.func_179543_a("display").func_74779_i("Name"), "the grid is not changed");

        // With a box that has no tag, the crafted tag equals the result's own tag exactly.
        NBTTagCompound own = recipe.func_77572_b(grid(purple, MDItem.dyeStack(4, 1))).func_77978_p();
        assertEquals(result.func_77978_p(), own);
    }
}
