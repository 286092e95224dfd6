// Stand-in for Storage Drawers (1.12)'s EnumBasicDrawer: the drawer sizes, by block metadata.
package com.jaquadro.minecraft.storagedrawers.api.storage;

import java.util.Locale;

import net.minecraft.util.IStringSerializable;

public enum EnumBasicDrawer implements IStringSerializable {
    FULL1(1, false, "fulldrawers1"),
    FULL2(2, false, "fulldrawers2"),
    FULL4(4, false, "fulldrawers4"),
    HALF2(2, true, "halfdrawers2"),
    HALF4(4, true, "halfdrawers4");

    private final int drawerCount;
    private final boolean halfDepth;
    private final String unlocalizedName;

    EnumBasicDrawer(int drawerCount, boolean halfDepth, String unlocalizedName) {
        this.drawerCount = drawerCount;
        this.halfDepth = halfDepth;
        this.unlocalizedName = unlocalizedName;
    }

    public static EnumBasicDrawer byMetadata(int meta) {
        return meta >= 0 && meta < values().length ? values()[meta] : FULL1;
    }

    public int getDrawerCount() {
        return drawerCount;
    }

    public boolean isHalfDepth() {
        return halfDepth;
    }

    public String getUnlocalizedName() {
        return unlocalizedName;
    }

    @Override
    public String func_176610_l() {
        return name().toLowerCase(Locale.ROOT);
    }
}
