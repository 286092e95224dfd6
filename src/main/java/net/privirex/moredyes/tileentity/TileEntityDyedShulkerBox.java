/*
 * Stores a full-palette shade index on a shulker box tile whose parent is built with a fixed
 * vanilla colour. The index is clamped when set and when loaded, saved under "dye", and also added
 * to the tag sent to clients.
 */
package net.privirex.moredyes.tileentity;

import net.minecraft.item.EnumDyeColor;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntityShulkerBox;
import net.privirex.moredyes.block.TileColor;

public class TileEntityDyedShulkerBox extends TileEntityShulkerBox implements IDyedTile
{

    private static final String COLOR_TAG = "dye";

    private int color;

    public TileEntityDyedShulkerBox()
    {
        super(EnumDyeColor.PURPLE); // placeholder vanilla colour; the real shade is kept in color
    }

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

    /*
     * Client sync.
     */

    @Override
    public NBTTagCompound func_189517_E_()
    {
        NBTTagCompound tag = super.func_189517_E_();
        // Uses the same "dye" key the loader reads, so one loading path serves both saved data and
        // the update tag.
        tag.func_74768_a(COLOR_TAG, this.color);
        return tag;
    }

}
