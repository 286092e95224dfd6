/*
 * Item form of a dyed Iron Chests chest: its stack value, clamped by IronChestCompat.clampColor,
 * picks the ColorStrings entry used to build the displayed name from the block's translation key,
 * and func_77647_b returns 0 whatever value it receives.
 */
package net.privirex.moredyes.compat.ironchest;

import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.privirex.moredyes.item.ItemBlockColored;
import net.privirex.moredyes.reference.ColorStrings;

public class ItemDyedIronChest extends ItemBlock {

    public ItemDyedIronChest(BlockDyedIronChest block) {
        super(block);
        func_77656_e(0);
        func_77627_a(true);
    }

    public IronChestCompat.Tier getTier() {
        return ((BlockDyedIronChest) field_150939_a).getTier();
    }

    @Override
    public int func_77647_b(int damage) { return 0; }

    @Override
    public String func_77653_i(ItemStack stack) {
        return ItemBlockColored.coloredName(ColorStrings.ALL[IronChestCompat.clampColor(stack.func_77960_j())],
            field_150939_a.func_149739_a() + ".name");
    }
}
