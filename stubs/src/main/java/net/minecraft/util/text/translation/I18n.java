// Stand-in for Minecraft 1.12.2's server-side I18n: only what the mod calls.
package net.minecraft.util.text.translation;

public class I18n {
    // The host has no language files: a key comes back as itself, as vanilla does for a missing key.
    public static String func_74838_a(String key) {
        return key;
    }
}
