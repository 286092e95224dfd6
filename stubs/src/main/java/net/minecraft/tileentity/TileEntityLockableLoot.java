// Stand-in for Minecraft 1.12.2's TileEntityLockableLoot: only what the mod calls.
package net.minecraft.tileentity;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.NonNullList;

// An inventory with an optional custom name, kept in "CustomName".
public abstract class TileEntityLockableLoot extends TileEntity implements IInventory {
    protected String field_190577_o;

    protected abstract NonNullList<ItemStack> func_190576_q();

    /**
     * Empty here; the real method fills the inventory from its loot table.
     */
    public void func_184281_d(EntityPlayer player) {
    }

    public String func_70005_c_() {
        // Every subclass gets the fixed "container" here; the real chest and shulker box each
        // return their own translation key.
        return func_145818_k_() ? field_190577_o : "container";
    }

    public boolean func_145818_k_() {
        return field_190577_o != null && !field_190577_o.isEmpty();
    }

    public void func_190575_a(String name) {
        field_190577_o = name;
    }

    @Override
    public int func_70302_i_() {
        return func_190576_q().size();
    }

    @Override
    public boolean func_191420_l() {
        for (ItemStack stack : func_190576_q()) if (!stack.func_190926_b()) return false;
        return true;
    }

    @Override
    public ItemStack func_70301_a(int index) {
        return func_190576_q().get(index);
    }

    @Override
    public void func_70299_a(int index, ItemStack stack) {
        func_190576_q().set(index, stack);
        func_70296_d();
    }

    @Override
    public void func_174888_l() {
        for (int i = 0; i < func_190576_q().size(); i++) func_190576_q().set(i, ItemStack.field_190927_a);
    }

    @Override
    public void func_145839_a(NBTTagCompound compound) {
        super.func_145839_a(compound);
        field_190577_o = compound.func_150297_b("CustomName", 8) ? compound.func_74779_i("CustomName") : null;
    }

    @Override
    public NBTTagCompound func_189515_b(NBTTagCompound compound) {
        super.func_189515_b(compound);
        if (func_145818_k_()) compound.func_74778_a("CustomName", field_190577_o);
        return compound;
    }
}
