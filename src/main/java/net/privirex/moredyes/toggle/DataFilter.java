package net.privirex.moredyes.toggle;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Rewrites data files so nothing still refers to a turned-off block. */
public final class DataFilter {
    /**
     * Only a quick pre-check, and it stops at the first character outside the set: in
     * "#moredyes:red_stairs" it sees moredyes:red_stairs.
     */
    private static final Pattern ID = Pattern.compile("moredyes:[a-z0-9_./-]+");
    /** Resource directories that are never filtered. */
    private static final String[] SKIPPED = {
        "models/", "blockstates/", "textures/", "lang/", "font/", "sounds/",
        "particles/", "shaders/", "texts/", "atlases/", "items/", "equipment/"
    };

    private DataFilter() {}

    /** Whether the file at this path should be checked for turned-off ids. */
    public static boolean applies(String path) {
        // With nothing turned off, no file is read or parsed at all.
        if (!Toggles.anythingLeftOut() || !path.endsWith(".json")) {
            return false;
        }
        for (String skipped : SKIPPED) {
            if (path.startsWith(skipped)) {
                return false;
            }
        }
        return true;
    }

    /**
     * The json without its references to turned-off blocks, the unchanged json when it mentions none
     * or can't be parsed, or null when the whole file has to be left out.
     */
    public static String filter(String namespace, String path, String json) {
        // The cheap regex scan lets most files skip parsing and come back as the same text.
        if (!mentionsLeftOut(json)) {
            return json;
        }
        JsonElement root;
        try {
            root = new JsonParser().parse(json);
        } catch (RuntimeException badJson) {
            // Leave broken files alone so the game reports them exactly as before.
            return json;
        }
        JsonElement kept = prune(root, "");
        if (kept == null) {
            dropped(namespace, path);
            return null;
        }
        return kept.toString();
    }

    private static boolean mentionsLeftOut(String json) {
        Matcher matcher = ID.matcher(json);
        while (matcher.find()) {
            if (Toggles.isLeftOut(matcher.group())) {
                return true;
            }
        }
        return false;
    }

    /** Remember the More Dyes worldgen entries that were left out, so files referring to them go too. */
    private static void dropped(String namespace, String path) {
        if (!"moredyes".equals(namespace) || !path.startsWith("worldgen/")) {
            return;
        }
        // For example, "worldgen/configured_feature/red_tree.json" finds the slash at 27 and
        // records moredyes:red_tree; a path with no second slash gives -1 and records nothing.
        int registryEnd = path.indexOf('/', "worldgen/".length());
        if (registryEnd > 0) {
            Toggles.leftOutId(namespace + ":" + path.substring(registryEnd + 1, path.length() - ".json".length()));
        }
    }

    /** The element without the parts that refer only to turned-off blocks, or null when nothing is left. */
    private static JsonElement prune(JsonElement element, String key) {
        if (element.isJsonPrimitive()) {
            JsonPrimitive primitive = element.getAsJsonPrimitive();
            return primitive.isString() && Toggles.isLeftOut(primitive.getAsString()) ? null : element;
        }
        if (element.isJsonObject()) {
            JsonObject kept = new JsonObject();
            for (Map.Entry<String, JsonElement> entry : element.getAsJsonObject().entrySet()) {
                // A key that is itself a left-out id drops silently along with its value.
                if (Toggles.isLeftOut(entry.getKey())) {
                    continue;
                }
                // Entries directly under a "key" object become "key.<name>", so isChoice lets
                // their arrays lose single elements.
                String childKey = key.equals("key") ? "key." + entry.getKey() : entry.getKey();
                JsonElement child = prune(entry.getValue(), childKey);
                // One required child gone removes the whole object, and this travels upward, so a
                // left-out id in a non-choice spot drops the whole file.
                if (child == null) {
                    return null;
                }
                kept.add(entry.getKey(), child);
            }
            return kept;
        }
        if (element.isJsonArray()) {
            JsonArray array = element.getAsJsonArray();
            JsonArray kept = new JsonArray();
            boolean optional = isChoice(key);
            for (JsonElement child : array) {
                // Array elements carry the array's key plus "[]", so "ingredients[]" matches an
                // array nested inside ingredients.
                JsonElement keptChild = prune(child, key + "[]");
                if (keptChild != null) {
                    kept.add(keptChild);
                } else if (!optional) {
                    // Only lists of choices may lose single elements.
                    return null;
                }
            }
            // A list that was full and ends up empty is a list of nothing but turned-off blocks.
            return array.size() > 0 && kept.size() == 0 ? null : kept;
        }
        // Numbers, booleans and null are always kept.
        return element;
    }

    /** Which lists may drop single elements and still make sense. */
    private static boolean isChoice(String key) {
        // The key is the property name leading to the array; the root has "" and is never a
        // choice.
        return switch (key) {
            case "values", "entries", "children", "features",
                 "ingredient", "ingredients[]" -> true;
            default -> key.startsWith("key.");
        };
    }
}
