/*
 * Wraps the vanilla bed recipe and delegates matching, leftovers, size, output and group to it.
 * Only the crafted result is changed. The wood comes from a bed already in the grid, or else from
 * the most common planks. When that wood is not oak, a vanilla bed result becomes the mod bed
 * carrying that wood.
 */
package net.privirex.moredyes.recipe;

import java.util.LinkedHashMap;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.block.BlockPlanks;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.EnumDyeColor;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.item.crafting.Ingredient;
import net.minecraft.util.NonNullList;
import net.minecraft.world.World;
import net.minecraftforge.registries.IForgeRegistryEntry;
import net.privirex.moredyes.block.MDBlock;
import net.privirex.moredyes.handler.ConfigHandler;
import net.privirex.moredyes.item.MDItem;
import net.privirex.moredyes.reference.ColorStrings;
import net.privirex.moredyes.tileentity.TileEntityDyedBed;

/**
 * Allow other types of planks to be used in bed recipes
 */
public class BedRecipe extends IForgeRegistryEntry.Impl<IRecipe> implements IRecipe {

    /** Vanilla bed recipe */
    private final IRecipe base;

    public BedRecipe(IRecipe base) {
        this.base = base;
    }

    @Nullable
    static String planks(ItemStack stack) {
        Block block = Block.func_149634_a(stack.func_77973_b());
        if (block == Blocks.field_150344_f) {
            return "minecraft:" + BlockPlanks.EnumType.func_176837_a(stack.func_77960_j()).func_176610_l() + "_planks";
        }
        for (int g = 0; g < MDBlock.plank.length; g++) {
            if (block == MDBlock.plank[g] && stack.func_77960_j() < ColorStrings.GROUPS[g].length) {
                return "moredyes:planks_" + ColorStrings.GROUPS[g][stack.func_77960_j()];
            }
        }
        return null;
    }

    @Nullable
    private static String wood(InventoryCrafting inv) {
        // Insertion order plus the strict > below means ties go to the planks met first in slot
        // order. For example, 2 birch then 1 spruce picks birch; 1 spruce then 1 birch picks
        // spruce.
        Map<String, Integer> counts = new LinkedHashMap<>();
        for (int i = 0; i < inv.func_70302_i_(); i++) {
            ItemStack stack = inv.func_70301_a(i);
            if (stack.func_77973_b() == MDItem.bed) {
                // The first mod bed found decides the wood at once, even when the config flag is
                // off.
                return TileEntityDyedBed.woodOf(stack);
            }
            String planks = planks(stack);
            if (planks != null) {
                counts.put(planks, counts.getOrDefault(planks, 0) + 1);
            }
        }
        String best = null;
        for (Map.Entry<String, Integer> entry : counts.entrySet()) {
            if (best == null || entry.getValue() > counts.get(best)) {
                best = entry.getKey();
            }
        }
        // Plank counts only count when the config flag is on; otherwise null keeps the vanilla
        // result.
        return ConfigHandler.woodBedFrames ? best : null;
    }

    @Override
    public boolean func_77569_a(InventoryCrafting inv, World world) {
        return base.func_77569_a(inv, world);
    }

    @Override
    public ItemStack func_77572_b(InventoryCrafting inv) {
        ItemStack result = base.func_77572_b(inv);
        String wood = wood(inv);
        // An empty result, no wood, or oak wood leaves the base result unchanged.
        if (result.func_190926_b() || wood == null || TileEntityDyedBed.OAK.equals(wood)) {
            return result;
        }
        if (result.func_77973_b() == Items.field_151104_aV) {
            // Reads the vanilla bed's metadata as its dye color to build the matching colored bed.
            result = TileEntityDyedBed.vanillaColorBed(EnumDyeColor.func_176764_b(result.func_77960_j()));
        }
        if (result.func_77973_b() == MDItem.bed) {
            // Only a mod bed receives the wood; any other item passes through unchanged.
            TileEntityDyedBed.setWood(result, wood);
        }
        return result;
    }

    @Override
    public NonNullList<ItemStack> func_179532_b(InventoryCrafting inv) {
        return base.func_179532_b(inv);
    }

    @Override
    public boolean func_194133_a(int width, int height) {
        return base.func_194133_a(width, height);
    }

    @Override
    public ItemStack func_77571_b() {
        return base.func_77571_b();
    }

    @Override
    public NonNullList<Ingredient> func_192400_c() {
        return base.func_192400_c();
    }

    @Override
    public String func_193358_e() {
        return base.func_193358_e();
    }
}
