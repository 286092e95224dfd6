// Stand-in for Forge 1.12.2's ModelLoader: remembers the model chosen for each item and metadata.
package net.minecraftforge.client.model;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.item.Item;

public class ModelLoader {
    private static final Map<Item, Map<Integer, ModelResourceLocation>> MODELS = new LinkedHashMap<>();

    public static void setCustomModelResourceLocation(Item item, int metadata, ModelResourceLocation model) {
        MODELS.computeIfAbsent(item, i -> new HashMap<>()).put(metadata, model);
    }

    /** Host: the model set for an item and metadata, null if none. */
    public static ModelResourceLocation model(Item item, int metadata) {
        Map<Integer, ModelResourceLocation> byMeta = MODELS.get(item);
        return byMeta == null ? null : byMeta.get(metadata);
    }

    /** Host: the items that have a model set. */
    public static Set<Item> items() {
        return MODELS.keySet();
    }

    public static void reset() {
        MODELS.clear();
    }
}
