package net.privirex.moredyes.compat.storagedrawers;

import com.jaquadro.minecraft.storagedrawers.block.tile.TileEntityDrawers;

import net.minecraft.nbt.NBTTagCompound;
import net.privirex.moredyes.block.TileColor;
import net.privirex.moredyes.tileentity.IDyedTile;

/**
 * The color of a placed {@link BlockDyedDrawers}; its drawers are Storage Drawers'.
 */
public abstract class TileEntityDyedDrawers extends TileEntityDrawers implements IDyedTile {

    private int color;

    protected TileEntityDyedDrawers(int drawerCount) {
        super(drawerCount);
    }

    @Override
    public int getColorIndex() {
        return color;
    }

    @Override
    public void setColorIndex(int color) {
        this.color = TileColor.clamp(color);
        func_70296_d();
    }

    @Override
    public void func_145839_a(NBTTagCompound compound) {
        super.func_145839_a(compound);
        color = TileColor.clamp(compound.func_74762_e(StorageDrawersCompat.COLOR_TAG));
    }

    @Override
    public NBTTagCompound func_189515_b(NBTTagCompound compound) {
        super.func_189515_b(compound);
        compound.func_74768_a(StorageDrawersCompat.COLOR_TAG, color);
        return compound;
    }

    // One class per drawer count, as Storage Drawers has, with the no-argument constructor the game
    // loads saved tiles with.
    public static class Slot1 extends TileEntityDyedDrawers { public Slot1() { super(1); } }
    public static class Slot2 extends TileEntityDyedDrawers { public Slot2() { super(2); } }
    public static class Slot4 extends TileEntityDyedDrawers { public Slot4() { super(4); } }
}
