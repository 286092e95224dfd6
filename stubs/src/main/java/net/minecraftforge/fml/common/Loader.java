// Stand-in for Forge 1.12.2's Loader: which mods are present.
package net.minecraftforge.fml.common;

import java.util.LinkedHashSet;
import java.util.Set;

public class Loader {
    private static final Set<String> MODS = new LinkedHashSet<>();
    private static String active = "minecraft";

    public static boolean isModLoaded(String modid) {
        return MODS.contains(modid);
    }

    /** Host: the mod ids the loader was told are present (the loaded mod first). */
    public static Set<String> mods() {
        return MODS;
    }

    /** Host: the mod whose events run now; a registry name without a namespace takes its id. */
    public static String activeModId() {
        return active;
    }

    public static void setActiveModId(String modid) {
        active = modid;
    }
}
