/*
 * Adds a clamped shade index to the vanilla banner tile and saves it under "dye" beside the
 * parent's data. When the block becomes an item, the parent's stack is built only to borrow its
 * tag. That tag is put on a stack of the mod's banner item whose metadata is the shade.
 */
package net.privirex.moredyes.tileentity;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntityBanner;
import net.privirex.moredyes.block.TileColor;
import net.privirex.moredyes.item.MDItem;

public class TileEntityDyedBanner extends TileEntityBanner implements IDyedTile
{

    private static final String COLOR_TAG = "dye";

    private int color;

    @Override
    public int getColorIndex()
    {
        return color;
    }

    @Override
    public void setColorIndex(int color)
    {
        this.color = TileColor.clamp(color);
        func_70296_d();
    }

    @Override
    public void func_145839_a(NBTTagCompound compound)
    {
        super.func_145839_a(compound);
        this.color = TileColor.clamp(compound.func_74762_e(COLOR_TAG));
    }

    @Override
    public NBTTagCompound func_189515_b(NBTTagCompound compound)
    {
        super.func_189515_b(compound);
        compound.func_74768_a(COLOR_TAG, this.color);
        return compound;
    }

    @Override
    public ItemStack func_190615_l()
    {
        ItemStack vanilla = super.func_190615_l();
        ItemStack stack = new ItemStack(MDItem.banner, 1, this.color);
        // The parent's tag goes onto the dyed stack, so whatever the vanilla banner writes to its
        // item also goes with this one.
        stack.func_77982_d(vanilla.func_77978_p());
        return stack;
    }
}
