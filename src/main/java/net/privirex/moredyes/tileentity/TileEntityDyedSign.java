/*
 * Adds a clamped shade index to the vanilla sign tile and saves and loads it under "color" beside
 * the parent's data. setColorIndex goes through setColor, so both routes clamp the value and call
 * func_70296_d.
 */
package net.privirex.moredyes.tileentity;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntitySign;
import net.privirex.moredyes.block.TileColor;

public class TileEntityDyedSign extends TileEntitySign implements IDyedTile
{

    private static final String COLOR_TAG = "color";

    private int color;

    public int getColor()
    {
        return color;
    }

    public void setColor(int color)
    {
        this.color = TileColor.clamp(color);
        func_70296_d();
    }

    @Override
    public int getColorIndex()
    {
        return color;
    }

    @Override
    public void setColorIndex(int color)
    {
        setColor(color);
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
        compound.func_74768_a(COLOR_TAG, color);
        return compound;
    }
}
