// Stand-in for Forge 1.12.2's FMLCommonHandler: the side the loader started.
package net.minecraftforge.fml.common;

import net.minecraftforge.fml.relauncher.Side;

public class FMLCommonHandler {
    private static final FMLCommonHandler INSTANCE = new FMLCommonHandler();
    private Side side = Side.CLIENT;

    public static FMLCommonHandler instance() {
        return INSTANCE;
    }

    public Side getSide() {
        return side;
    }

    public Side getEffectiveSide() {
        return side;
    }

    /** Host: set by the loader. */
    public void setSide(Side side) {
        this.side = side;
    }
}
