// Stand-in for Minecraft 1.12.2's CraftingManager: the vanilla recipes the mod wraps (the beds and the
// banner pattern recipes, under minecraft: names) and the crafting grid's lookup. Plain host names.
package net.minecraft.item.crafting;

import java.util.Arrays;

import javax.annotation.Nullable;

import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.EnumDyeColor;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.tileentity.TileEntityBanner;
import net.minecraft.util.NonNullList;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistryEntry;

public class CraftingManager {
    // A few banner patterns: id and the grid cells its dyes fill.
    private static final String[] PATTERNS = {"bs", "ts", "ls"};
    private static final int[][] CELLS = {{6, 7, 8}, {0, 1, 2}, {0, 3, 6}};

    /** Registers the vanilla recipes once; the loader runs it before the recipe registry event. */
    public static void init() {
        // The bare name resolves to minecraft:banneraddpattern, so repeat calls do nothing.
        // Minecraft's init has no such guard and loads every recipe from the game's JSON files
        // along with its special recipes. This stub registers only one bed per dye color and the
        // two banner recipes.
        if (ForgeRegistries.RECIPES.containsKey(new ResourceLocation("banneraddpattern"))) return;
        for (EnumDyeColor color : EnumDyeColor.values()) {
            Ingredient wool = Ingredient.func_193369_a(new ItemStack(Blocks.field_150325_L, 1, color.func_176765_a()));
            Ingredient planks = Ingredient.func_193369_a(new ItemStack(Blocks.field_150344_f, 1, 32767));
            ShapedRecipes bed = new ShapedRecipes("bed", 3, 2, NonNullList.func_193580_a(Ingredient.field_193370_a, wool, wool, wool, planks, planks, planks),
                    new ItemStack(Items.field_151104_aV, 1, color.func_176765_a()));
            ForgeRegistries.RECIPES.register(bed.setRegistryName("minecraft", color.func_176610_l() + "_bed"));
        }
        ForgeRegistries.RECIPES.register(new AddPattern().setRegistryName("minecraft", "banneraddpattern"));
        ForgeRegistries.RECIPES.register(new DuplicatePattern().setRegistryName("minecraft", "bannerduplicate"));
    }

    /** The first registered recipe that matches the grid, as the crafting table looks it up. */
    @Nullable
    public static IRecipe findMatchingRecipe(InventoryCrafting inv, World world) {
        for (IRecipe recipe : ForgeRegistries.RECIPES) {
            if (recipe.func_77569_a(inv, world)) return recipe;
        }
        return null;
    }

    private abstract static class Special extends IForgeRegistryEntry.Impl<IRecipe> implements IRecipe {
        @Override
        public ItemStack func_77571_b() {
            return ItemStack.field_190927_a;
        }

        @Override
        public boolean func_192399_d() {
            return true;
        }
    }

    /** A banner (fewer than 6 patterns) with dyes of one color laid out as a pattern gets that pattern. */
    private static class AddPattern extends Special {
        @Override
        public boolean func_77569_a(InventoryCrafting inv, World world) {
            return !func_77572_b(inv).func_190926_b();
        }

        @Override
        public ItemStack func_77572_b(InventoryCrafting inv) {
            if (inv.func_70302_i_() != 9) return ItemStack.field_190927_a;
            ItemStack banner = ItemStack.field_190927_a;
            int dye = -1;
            boolean[] dyed = new boolean[9];
            for (int i = 0; i < 9; i++) {
                ItemStack stack = inv.func_70301_a(i);
                if (stack.func_190926_b()) continue;
                if (stack.func_77973_b() == Items.field_179564_cE && banner.func_190926_b()) {
                    banner = stack;
                } else if (stack.func_77973_b() == Items.field_151100_aR && (dye < 0 || dye == stack.func_77960_j())) {
                    dye = stack.func_77960_j();
                    dyed[i] = true;
                } else {
                    return ItemStack.field_190927_a;
                }
            }
            if (banner.func_190926_b() || dye < 0 || TileEntityBanner.func_175113_c(banner) >= 6) return ItemStack.field_190927_a;
            // Only three dye layouts are recognized: the bottom row, the top row and the left
            // column of the 3x3 grid. Minecraft's add-pattern recipe knows every banner pattern,
            // including those that need an extra item such as a creeper head.
            for (int p = 0; p < PATTERNS.length; p++) {
                boolean[] wanted = new boolean[9];
                for (int cell : CELLS[p]) wanted[cell] = true;
                if (Arrays.equals(wanted, dyed)) {
                    ItemStack result = banner.func_77946_l();
                    result.func_190920_e(1);
                    NBTTagCompound tag = result.func_190925_c("BlockEntityTag");
                    NBTTagList list = tag.func_150297_b("Patterns", 9) ? tag.func_150295_c("Patterns", 10) : new NBTTagList();
                    NBTTagCompound pattern = new NBTTagCompound();
                    pattern.func_74778_a("Pattern", PATTERNS[p]);
                    pattern.func_74768_a("Color", dye);
                    list.func_74742_a(pattern);
                    tag.func_74782_a("Patterns", list);
                    return result;
                }
            }
            return ItemStack.field_190927_a;
        }

        @Override
        public boolean func_194133_a(int width, int height) {
            return width >= 3 && height >= 3;
        }
    }

    /** A patterned banner copies its patterns onto a blank banner of the same base color and stays in the grid. */
    private static class DuplicatePattern extends Special {
        @Override
        public boolean func_77569_a(InventoryCrafting inv, World world) {
            return source(inv) >= 0;
        }

        // The slot of the patterned banner, or -1 when the grid is not one patterned and one blank banner of one color.
        private static int source(InventoryCrafting inv) {
            int source = -1;
            int blank = -1;
            for (int i = 0; i < inv.func_70302_i_(); i++) {
                ItemStack stack = inv.func_70301_a(i);
                if (stack.func_190926_b()) continue;
                if (stack.func_77973_b() != Items.field_179564_cE) return -1;
                if (TileEntityBanner.func_175113_c(stack) > 0) {
                    if (source >= 0) return -1;
                    source = i;
                } else {
                    if (blank >= 0) return -1;
                    blank = i;
                }
            }
            return source >= 0 && blank >= 0 && inv.func_70301_a(source).func_77960_j() == inv.func_70301_a(blank).func_77960_j() ? source : -1;
        }

        @Override
        public ItemStack func_77572_b(InventoryCrafting inv) {
            int source = source(inv);
            if (source < 0) return ItemStack.field_190927_a;
            ItemStack result = inv.func_70301_a(source).func_77946_l();
            result.func_190920_e(1);
            return result;
        }

        @Override
        public NonNullList<ItemStack> func_179532_b(InventoryCrafting inv) {
            NonNullList<ItemStack> remaining = NonNullList.func_191197_a(inv.func_70302_i_(), ItemStack.field_190927_a);
            int source = source(inv);
            if (source >= 0) remaining.set(source, func_77572_b(inv));
            return remaining;
        }

        @Override
        public boolean func_194133_a(int width, int height) {
            return width * height >= 2;
        }
    }
}
