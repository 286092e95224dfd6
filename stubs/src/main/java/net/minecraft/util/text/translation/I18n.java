// Stand-in for Minecraft 1.12.2's server-side I18n: translates from the lang/en_us.lang files of
// the loaded mods (and "minecraft") found on the classpath; a missing key comes back as itself.
package net.minecraft.util.text.translation;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import net.minecraftforge.fml.common.Loader;

public class I18n {
    private static final Map<String, String> TABLE = new HashMap<>();
    private static final Set<String> LOADED = new LinkedHashSet<>();

    public static synchronized String func_74838_a(String key) {
        Set<String> namespaces = new LinkedHashSet<>(Loader.mods());
        namespaces.add("minecraft");
        for (String ns : namespaces) {
            if (!LOADED.add(ns)) continue;
            InputStream in = I18n.class.getClassLoader().getResourceAsStream("assets/" + ns + "/lang/en_us.lang");
            if (in == null) continue;
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
                for (String line; (line = reader.readLine()) != null; ) {
                    int eq = line.indexOf('=');
                    // Values are stored exactly as written, whereas Minecraft's LanguageMap
                    // rewrites numeric format codes such as %d to %s.
                    if (eq > 0 && !line.startsWith("#")) TABLE.put(line.substring(0, eq), line.substring(eq + 1));
                }
            } catch (IOException e) {
                throw new IllegalStateException("Can't read the " + ns + " language file", e);
            }
        }
        return TABLE.getOrDefault(key, key);
    }
}
