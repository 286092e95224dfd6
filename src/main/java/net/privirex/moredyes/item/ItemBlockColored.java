package net.privirex.moredyes.item;

import net.minecraft.block.Block;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.util.text.translation.I18n;
import net.privirex.moredyes.block.IColoredBlock;

/**
 * The item of a block whose shade is its metadata (IColoredBlock): the item damage is the shade.
 */
public class ItemBlockColored extends ItemBlock {

    public ItemBlockColored(Block block) {
        super(block);
        func_77656_e(0);
        func_77627_a(true);
    }

    @Override
    public int func_77647_b(int damage) {
        return damage;
    }

    @Override
    public String func_77653_i(ItemStack stack) {
        return coloredName(((IColoredBlock) field_150939_a).getColorName(stack.func_77960_j()),
                field_150939_a.func_149739_a() + ".name");
    }

    /** The translated name followed by the color, e.g. "Stone #cccccc". */
    public static String coloredName(String color, String nameKey) {
        return I18n.func_74838_a(nameKey).trim() + " #" + color;
    }
}
