package net.privirex.moredyes.tileentity;

import net.minecraft.tileentity.TileEntityChest;

public class TileEntityDyedChest extends TileEntityChest
{
    // packed RGB colour, white by default
    public int itemColor = 0xFFFFFF;
}
