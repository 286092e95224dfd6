// Stand-in for Minecraft 1.12.2's client I18n: formats the translation the language files give
// (read by the server-side I18n stand-in); a missing key comes back as itself.
package net.minecraft.client.resources;

import java.util.IllegalFormatException;

public class I18n {
    public static String func_135052_a(String key, Object... args) {
        String pattern = net.minecraft.util.text.translation.I18n.func_74838_a(key);
        try {
            return String.format(pattern, args);
        } catch (IllegalFormatException e) {
            return "Format error: " + pattern;
        }
    }
}
