/*
 * Carries a block's shade through a piston move. The colour given to the five-argument constructor
 * is clamped, saved and loaded under "color", and written onto the destination block once the move
 * ends. The per-tick hook and func_145866_f both let the parent run first and then try
 * restoreColor. That write happens only after func_145837_r reports true, the world is set, and
 * the block there is an ITileColoredBlock.
 */
package net.privirex.moredyes.tileentity;

import net.minecraft.block.state.IBlockState;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntityPiston;
import net.minecraft.util.EnumFacing;
import net.privirex.moredyes.block.ITileColoredBlock;
import net.privirex.moredyes.block.TileColor;

public class TileEntityDyedPiston extends TileEntityPiston
{

    private static final String COLOR_TAG = "color";

    private int color;
    /**
     * Kept only in memory and never saved.
     */
    private boolean colorRestored;

    /**
     * Leaves the colour at 0 until the loader fills it in.
     */
    public TileEntityDyedPiston()
    {
    }

    public TileEntityDyedPiston(IBlockState pistonState, EnumFacing facing, boolean extending, boolean shouldHeadBeRendered, int color)
    {
        super(pistonState, facing, extending, shouldHeadBeRendered);
        this.color = TileColor.clamp(color);
    }

    public int getColor()
    {
        return color;
    }

    @Override
    public void func_73660_a()
    {
        super.func_73660_a();
        restoreColor();
    }

    @Override
    public void func_145866_f()
    {
        super.func_145866_f();
        restoreColor();
    }

    /**
     * Once this moving tile has been invalidated and a colourable block sits at its position,
     * writes the stored colour to that block. Runs at most once.
     */
    private void restoreColor()
    {
        if (this.func_145837_r() && !colorRestored && this.field_145850_b != null && this.field_145850_b.func_180495_p(this.field_174879_c).func_177230_c() instanceof ITileColoredBlock)
        {
            // The flag is raised before the write, so a later call from either hook sees it and
            // skips.
            this.colorRestored = true;
            TileColor.set(this.field_145850_b, this.field_174879_c, this.color);
        }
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
}
