// Stand-in for Minecraft 1.12.2's client I18n: translates from the lang/en_us.lang files of the
// loaded mods (and "minecraft") found on the classpath; a missing key comes back as itself.
package net.minecraft.client.resources;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.IllegalFormatException;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import net.minecraftforge.fml.common.Loader;

public class I18n {
    private static final Map<String, String> TABLE = new HashMap<>();
    private static final Set<String> LOADED = new LinkedHashSet<>();

    public static String func_135052_a(String key, Object... args) {
        load();
        String pattern = TABLE.getOrDefault(key, key);
        try {
            return String.format(pattern, args);
        } catch (IllegalFormatException e) {
            return "Format error: " + pattern;
        }
    }

    private static void load() {
        Set<String> namespaces = new LinkedHashSet<>(Loader.mods());
        namespaces.add("minecraft");
        for (String ns : namespaces) {
            if (!LOADED.add(ns)) continue;
            InputStream in = I18n.class.getClassLoader().getResourceAsStream("assets/" + ns + "/lang/en_us.lang");
            if (in == null) continue;
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
                for (String line; (line = reader.readLine()) != null; ) {
                    int eq = line.indexOf('=');
                    if (eq > 0 && !line.startsWith("#")) TABLE.put(line.substring(0, eq), line.substring(eq + 1));
                }
            } catch (IOException e) {
                throw new IllegalStateException("Can't read the " + ns + " language file", e);
            }
        }
    }
}
