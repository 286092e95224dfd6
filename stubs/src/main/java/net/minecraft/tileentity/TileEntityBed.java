// Stand-in for Minecraft 1.12.2's TileEntityBed: only what the mod calls.
package net.minecraft.tileentity;

import net.minecraft.init.Items;
import net.minecraft.item.EnumDyeColor;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

public class TileEntityBed extends TileEntity {
    private EnumDyeColor color = EnumDyeColor.RED;

    public void func_193051_a(ItemStack stack) {
        func_193052_a(EnumDyeColor.func_176764_b(stack.func_77960_j()));
    }

    public void func_193052_a(EnumDyeColor color) {
        this.color = color;
        func_70296_d();
    }

    public ItemStack func_193049_f() {
        return new ItemStack(Items.field_151104_aV, 1, color.func_176765_a());
    }

    @Override
    public void func_145839_a(NBTTagCompound compound) {
        super.func_145839_a(compound);
        if (compound.func_74764_b("color")) color = EnumDyeColor.func_176764_b(compound.func_74762_e("color"));
    }

    @Override
    public NBTTagCompound func_189515_b(NBTTagCompound compound) {
        super.func_189515_b(compound);
        compound.func_74768_a("color", color.func_176765_a());
        return compound;
    }
}
