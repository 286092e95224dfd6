// Stand-in for Minecraft 1.12.2's TileEntityFlowerPot: only what the mod calls.
package net.minecraft.tileentity;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

// The potted plant as an item stack, kept under "Item".
public class TileEntityFlowerPot extends TileEntity {
    private ItemStack flower = ItemStack.field_190927_a;

    public ItemStack func_184403_b() {
        return flower;
    }

    public void func_190614_a(ItemStack stack) {
        flower = stack.func_190926_b() ? ItemStack.field_190927_a : stack.func_77946_l();
        func_70296_d();
    }

    @Override
    public void func_145839_a(NBTTagCompound compound) {
        super.func_145839_a(compound);
        flower = compound.func_150297_b("Item", 10) ? new ItemStack(compound.func_74775_l("Item")) : ItemStack.field_190927_a;
    }

    @Override
    public NBTTagCompound func_189515_b(NBTTagCompound compound) {
        super.func_189515_b(compound);
        if (!flower.func_190926_b()) compound.func_74782_a("Item", flower.func_77955_b(new NBTTagCompound()));
        return compound;
    }
}
