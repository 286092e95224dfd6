// Stand-in for Minecraft 1.12.2's ItemStackHelper: an "Items" list of stacks with "Slot" bytes.
package net.minecraft.inventory;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.util.NonNullList;

public class ItemStackHelper {
    public static NBTTagCompound func_191282_a(NBTTagCompound tag, NonNullList<ItemStack> items) {
        return func_191281_a(tag, items, true);
    }

    public static NBTTagCompound func_191281_a(NBTTagCompound tag, NonNullList<ItemStack> items, boolean saveEmpty) {
        NBTTagList list = new NBTTagList();
        for (int i = 0; i < items.size(); i++) {
            ItemStack stack = items.get(i);
            if (!stack.func_190926_b()) {
                NBTTagCompound entry = new NBTTagCompound();
                entry.func_74774_a("Slot", (byte) i);
                stack.func_77955_b(entry);
                list.func_74742_a(entry);
            }
        }
        if (!list.func_82582_d() || saveEmpty) {
            tag.func_74782_a("Items", list);
        }
        return tag;
    }

    public static void func_191283_b(NBTTagCompound tag, NonNullList<ItemStack> items) {
        NBTTagList list = tag.func_150295_c("Items", 10);
        for (int i = 0; i < list.func_74745_c(); i++) {
            NBTTagCompound entry = list.func_150305_b(i);
            int slot = entry.func_74771_c("Slot") & 255;
            if (slot < items.size()) {
                items.set(slot, new ItemStack(entry));
            }
        }
    }
}
