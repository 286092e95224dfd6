/*
 * Keeps one shade index on a plain tile and carries it both to disk and to clients. Both setters
 * pass the value through TileColor.clamp and then call func_70296_d, and loading clamps it again,
 * so the field only ever holds a clamped value. For clients, func_189518_D_ wraps the tag from
 * func_189517_E_, which is just a full save, and onDataPacket feeds that tag back through the same
 * loader.
 */
package net.privirex.moredyes.tileentity;

import net.minecraft.block.state.IBlockState;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.play.server.SPacketUpdateTileEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.privirex.moredyes.block.TileColor;

public class TileEntityColor extends TileEntity implements IDyedTile
{
    /**
     * Save key for the shade; saves written under it would no longer be read if it were renamed.
     * The banner, bed and shulker tiles use "dye" instead.
     */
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

    public NBTTagCompound func_189517_E_()
    {
        return this.func_189515_b(new NBTTagCompound());
    }

    public SPacketUpdateTileEntity func_189518_D_()
    {
        return new SPacketUpdateTileEntity(this.field_174879_c, 0, this.func_189517_E_());
    }

    public void onDataPacket(NetworkManager manager, SPacketUpdateTileEntity packet)
    {
        this.func_145839_a(packet.func_148857_g());
        // Passes this position as both corners of the range, so only this one block is affected
        // after the new shade is loaded.
        this.field_145850_b.func_175704_b(this.field_174879_c, this.field_174879_c);
    }

    public boolean shouldRefresh(World world, BlockPos pos, IBlockState oldState, IBlockState newState)
    {
        // The tile is replaced only when the block type itself changes, so state changes on the
        // same block keep the tile and its shade.
        return oldState.func_177230_c() != newState.func_177230_c();
    }
}
