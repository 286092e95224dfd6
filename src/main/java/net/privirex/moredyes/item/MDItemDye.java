/*
 * The mod's dye item, whose damage selects a palette color. getColorIndex passes the damage
 * through TileColor.clamp before the name lookup in ColorStrings.ALL. The creative tab lists one
 * stack per palette entry.
 */
package net.privirex.moredyes.item;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;
import net.privirex.moredyes.MoreDyes;
import net.privirex.moredyes.block.TileColor;
import net.privirex.moredyes.reference.ColorStrings;

/**
 * The mod's dyes: the damage is the index into ColorStrings.ALL.
 */
public class MDItemDye extends Item {

    public MDItemDye() {
        func_77656_e(0);
        func_77627_a(true);
        setRegistryName("moredyes", "dye");
        func_77655_b("moredyes.dye");
        func_77637_a(MoreDyes.tabBlocks);
    }

    /**
     * The name lookup relies on TileColor.clamp returning a valid index into ColorStrings.ALL.
     */
    public int getColorIndex(int meta) {
        return TileColor.clamp(meta);
    }

    @Override
    public String func_77653_i(ItemStack stack) {
        return ItemBlockColored.coloredName(ColorStrings.ALL[getColorIndex(stack.func_77960_j())], func_77658_a() + ".name");
    }

    @Override
    public void func_150895_a(CreativeTabs tab, NonNullList<ItemStack> items) {
        if (func_194125_a(tab)) {
            // The palette's two groups hold 4 and 12 colors, so this adds 16 stacks with damages 0
            // to 15.
            for (int i = 0; i < ColorStrings.ALL.length; i++) {
                items.add(new ItemStack(this, 1, i));
            }
        }
    }
}
