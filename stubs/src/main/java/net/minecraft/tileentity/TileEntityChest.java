// Stand-in for Minecraft 1.12.2's TileEntityChest: only what the mod calls.
package net.minecraft.tileentity;

import net.minecraft.inventory.ItemStackHelper;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.NonNullList;

public class TileEntityChest extends TileEntityLockableLoot {
    private final NonNullList<ItemStack> chestContents = NonNullList.func_191197_a(27, ItemStack.field_190927_a);

    @Override
    protected NonNullList<ItemStack> func_190576_q() {
        return chestContents;
    }

    @Override
    public void func_145839_a(NBTTagCompound compound) {
        super.func_145839_a(compound);
        func_174888_l();
        // No loot-table check: the real chest loads items only when no loot table is set.
        ItemStackHelper.func_191283_b(compound, chestContents);
    }

    @Override
    public NBTTagCompound func_189515_b(NBTTagCompound compound) {
        super.func_189515_b(compound);
        ItemStackHelper.func_191282_a(compound, chestContents);
        return compound;
    }
}
