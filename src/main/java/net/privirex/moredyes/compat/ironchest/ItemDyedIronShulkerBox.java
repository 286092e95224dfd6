/*
 * Item form of a dyed Iron Chests shulker box, named from its clamped color the same way as the
 * chest item. Its client tooltip reads the BlockEntityTag written by BlockDyedIronShulkerBox.stack
 * and summarises the stored items.
 */
package net.privirex.moredyes.compat.ironchest;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.client.resources.I18n;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.inventory.ItemStackHelper;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.NonNullList;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;
import net.privirex.moredyes.item.ItemBlockColored;
import net.privirex.moredyes.reference.ColorStrings;

public class ItemDyedIronShulkerBox extends ItemBlock {

    public ItemDyedIronShulkerBox(BlockDyedIronShulkerBox block) {
        super(block);
        func_77656_e(0);
        func_77627_a(true);
        func_77625_d(1);
    }

    public IronShulkerBoxCompat.Tier getTier() {
        return ((BlockDyedIronShulkerBox) field_150939_a).getTier();
    }

    @Override
    public int func_77647_b(int damage) { return 0; }

    @Override
    public String func_77653_i(ItemStack stack) {
        return ItemBlockColored.coloredName(ColorStrings.ALL[IronShulkerBoxCompat.clampColor(stack.func_77960_j())],
            field_150939_a.func_149739_a() + ".name");
    }

    // list up to five stored stacks, then a count of the rest
    @SideOnly(Side.CLIENT)
    @Override
    public void func_77624_a(ItemStack stack, @Nullable World world, List<String> tooltip, ITooltipFlag flag) {
        super.func_77624_a(stack, world, tooltip, flag);
        NBTTagCompound tag = stack.func_179543_a("BlockEntityTag");
        // NBT type 9 is a list; a stack without a tag or without an Items list adds nothing beyond
        // the base tooltip.
        if (tag == null || !tag.func_150297_b("Items", 9)) return;
        // The list is sized to the tier's slot count so every slot saved in the tag has a place to
        // load into.
        NonNullList<ItemStack> items = NonNullList.func_191197_a(getTier().type.size, ItemStack.field_190927_a);
        ItemStackHelper.func_191283_b(tag, items);
        int shown = 0;
        int total = 0;
        for (ItemStack item : items) {
            if (item.func_190926_b()) continue;
            total++;
            if (shown < 5) {
                shown++;
                tooltip.add(String.format("%s x%d", item.func_82833_r(), item.func_190916_E()));
            }
        }
        // Example: with 8 non-empty slots, five are listed and the italic "more" line reports the
        // remaining 3.
        if (total > shown) {
            tooltip.add(TextFormatting.ITALIC + I18n.func_135052_a("container.shulkerBox.more", total - shown));
        }
    }
}
