// Stand-in for Storage Drawers (1.12)'s mod class: its id and config.
package com.jaquadro.minecraft.storagedrawers;

import com.jaquadro.minecraft.storagedrawers.config.ConfigManager;

public class StorageDrawers {
    public static final String MOD_ID = "storagedrawers";
    public static final ConfigManager config = new ConfigManager();
}
