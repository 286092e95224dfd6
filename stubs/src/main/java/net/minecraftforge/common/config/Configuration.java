// Stand-in for Forge 1.12.2's Configuration: booleans and string lists in categories, read from
// and written to a text file ("B:name=true", "S:name <" ... ">" inside "category {" ... "}").
package net.minecraftforge.common.config;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class Configuration {
    private static final class Property {
        final char type;
        List<String> values;
        String comment;

        Property(char type, List<String> values) {
            this.type = type;
            this.values = values;
        }
    }

    private final File file;
    private final Map<String, Map<String, Property>> categories = new TreeMap<>();
    private boolean changed;

    public Configuration(File file) {
        this.file = file;
        if (file.exists()) {
            load();
        } else {
            // The missing file is not created here, only marked as changed, whereas Forge's
            // loading creates the empty file at once.
            changed = true;
        }
    }

    private void load() {
        List<String> lines;
        try {
            lines = Files.readAllLines(file.toPath(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new IllegalStateException("Can't read config " + file, e);
        }
        String category = null;
        Property list = null;
        for (String raw : lines) {
            String line = raw.trim();
            if (list != null) {
                if (line.equals(">")) list = null;
                else if (!line.isEmpty()) list.values.add(line);
            } else if (line.isEmpty() || line.startsWith("#")) {
                continue;
            } else if (line.endsWith("{")) {
                category = unquote(line.substring(0, line.length() - 1).trim());
            } else if (line.equals("}")) {
                category = null;
            } else if (category != null && line.length() > 2 && line.charAt(1) == ':') {
                char type = line.charAt(0);
                Map<String, Property> props = categories.computeIfAbsent(category, c -> new LinkedHashMap<>());
                if (line.endsWith("<")) {
                    list = new Property(type, new ArrayList<>());
                    props.put(unquote(line.substring(2, line.length() - 1).trim()), list);
                } else if (line.indexOf('=') > 0) {
                    int eq = line.indexOf('=');
                    List<String> value = new ArrayList<>();
                    value.add(line.substring(eq + 1));
                    props.put(unquote(line.substring(2, eq).trim()), new Property(type, value));
                }
            }
        }
    }

    private static String unquote(String s) {
        return s.length() > 1 && s.startsWith("\"") && s.endsWith("\"") ? s.substring(1, s.length() - 1) : s;
    }

    private static String quote(String s) {
        return s.matches("[A-Za-z0-9_.\\-]+") ? s : "\"" + s + "\"";
    }

    private Property get(String name, String category, char type, List<String> defaults, String comment) {
        Map<String, Property> props = categories.computeIfAbsent(category.toLowerCase(), c -> new LinkedHashMap<>());
        Property prop = props.get(name);
        if (prop == null || prop.type != type) {
            prop = new Property(type, new ArrayList<>(defaults));
            props.put(name, prop);
            changed = true;
        }
        prop.comment = comment;
        return prop;
    }

    public boolean getBoolean(String name, String category, boolean defaultValue, String comment) {
        Property prop = get(name, category, 'B', List.of(Boolean.toString(defaultValue)),
                comment + " [default: " + defaultValue + "]");
        String value = prop.values.isEmpty() ? "" : prop.values.get(0).trim();
        if (value.equalsIgnoreCase("true")) return true;
        if (value.equalsIgnoreCase("false")) return false;
        // Forge's getBoolean returns the default but leaves an unreadable stored value alone,
        // whereas this stub overwrites that value with the default and marks the file changed, so
        // the next save rewrites it.
        prop.values = new ArrayList<>(List.of(Boolean.toString(defaultValue)));
        changed = true;
        return defaultValue;
    }

    public String[] getStringList(String name, String category, String[] defaultValues, String comment) {
        Property prop = get(name, category, 'S', List.of(defaultValues),
                comment + " [default: " + List.of(defaultValues) + "]");
        return prop.values.toArray(new String[0]);
    }

    public boolean hasChanged() {
        return changed;
    }

    public void save() {
        StringBuilder out = new StringBuilder("# Configuration file\n");
        for (Map.Entry<String, Map<String, Property>> category : categories.entrySet()) {
            out.append('\n').append(quote(category.getKey())).append(" {\n");
            for (Map.Entry<String, Property> entry : category.getValue().entrySet()) {
                Property prop = entry.getValue();
                if (prop.comment != null) {
                    for (String line : prop.comment.split("\n")) out.append("    # ").append(line).append('\n');
                }
                String key = prop.type + ":" + quote(entry.getKey());
                if (prop.type == 'S') {
                    out.append("    ").append(key).append(" <\n");
                    for (String value : prop.values) out.append("        ").append(value).append('\n');
                    out.append("     >\n");
                } else {
                    out.append("    ").append(key).append('=').append(prop.values.isEmpty() ? "" : prop.values.get(0)).append('\n');
                }
                out.append('\n');
            }
            out.append("}\n");
        }
        try {
            File parent = file.getAbsoluteFile().getParentFile();
            if (parent != null) Files.createDirectories(parent.toPath());
            Files.write(file.toPath(), out.toString().getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new IllegalStateException("Can't write config " + file, e);
        }
        changed = false;
    }
}
