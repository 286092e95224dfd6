/*
 * Loads the mod's settings from a Forge Configuration file at startup. init reads three general
 * flags into this class's static fields, and six block-family flags plus a disabled-types list
 * into Toggles. It then saves the file only when reading changed it, which writes the defaults for
 * absent entries. reportUnknownTypes runs later, after every block type has been checked against
 * Toggles, and logs each disabled-type entry that matched none.
 */
package net.privirex.moredyes.handler;

import java.io.File;
import java.util.Arrays;

import net.minecraftforge.common.config.Configuration;
import net.privirex.moredyes.toggle.Toggles;
import net.privirex.moredyes.utility.LogHelper;

/**
 * Reads moredyes.cfg, creating it with the defaults when it is absent.
 */
public final class ConfigHandler {

    public static boolean preventMobSpawning = false;
    public static boolean woodBedFrames = true;
    public static boolean worldGenFlower = true;

    private ConfigHandler() {}

    /**
     * Must run before blocks are created, since the Toggles values it sets decide which blocks
     * exist. Each getBoolean returns the stored value, or the default given here when the entry is
     * absent.
     */
    public static void init(File file) {
        Configuration config = new Configuration(file);
        preventMobSpawning = config.getBoolean("preventMobSpawning", "general", false,
                "No mob spawns on the colored blocks.");
        woodBedFrames = config.getBoolean("woodBedFrames", "general", true,
                "Beds crafted from other planks keep that wood as their frame.");
        worldGenFlower = config.getBoolean("worldGenFlower", "general", true,
                "Colored flowers generate in new chunks.");
        Toggles.stairs = config.getBoolean("stairs", "toggles", true, "Colored stairs.");
        Toggles.slabs = config.getBoolean("slabs", "toggles", true, "Colored slabs.");
        Toggles.fences = config.getBoolean("fences", "toggles", true, "Colored fences.");
        Toggles.panes = config.getBoolean("panes", "toggles", true, "Colored glass panes.");
        Toggles.ironChests = config.getBoolean("ironChests", "toggles", true, "Iron Chests blocks.");
        Toggles.storageDrawers = config.getBoolean("storageDrawers", "toggles", true, "Storage Drawers blocks.");
        // An absent list yields the empty default, so no type is left out.
        Toggles.setDisabledTypes(Arrays.asList(config.getStringList("disabledTypes", "toggles", new String[0],
                "Block types left out, such as stone or moredyes:stone_cccccc.")));
        if (config.hasChanged()) config.save();
    }

    /** Warns about config entries that name no block type; call once every type was asked. */
    public static void reportUnknownTypes() {
        for (String type : Toggles.unknownTypes()) {
            LogHelper.warn("Unknown block type in config: " + type + " (known: " + Toggles.knownTypes() + ")");
        }
    }
}
