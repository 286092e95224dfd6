// Stand-in for Storage Drawers (1.12)'s ConfigManager: base storage (in stacks) of each drawer size.
package com.jaquadro.minecraft.storagedrawers.config;

import com.jaquadro.minecraft.storagedrawers.api.storage.EnumBasicDrawer;

public class ConfigManager {
    private static final int FULL_DRAWER_STACKS = 32;

    /** The block's storage split over its drawers, halved for half-depth drawers; 0 for an unknown name. */
    public int getBlockBaseStorage(String blockName) {
        for (EnumBasicDrawer drawer : EnumBasicDrawer.values()) {
            if (drawer.getUnlocalizedName().equals(blockName)) {
                return FULL_DRAWER_STACKS / drawer.getDrawerCount() / (drawer.isHalfDepth() ? 2 : 1);
            }
        }
        return 0;
    }
}
