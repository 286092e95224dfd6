package net.privirex.moredyes.tileentity;

import net.minecraft.tileentity.TileEntityChest;
import net.privirex.moredyes.utility.ColorUtil;

public class TileEntityDyedChest extends TileEntityChest
{
    // packed RGB colour, white by default
    public int itemColor = ColorUtil.WHITE;
}
