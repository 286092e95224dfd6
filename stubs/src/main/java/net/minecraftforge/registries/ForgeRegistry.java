// Stand-in for Forge 1.12.2's ForgeRegistry: a plain map of registry name to entry.
package net.minecraftforge.registries;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.Loader;

public class ForgeRegistry<V extends IForgeRegistryEntry<V>> implements IForgeRegistry<V> {
    private final Class<V> type;
    private final Map<ResourceLocation, V> entries = new LinkedHashMap<>();
    private final Map<ResourceLocation, V> replaced = new HashMap<>();

    public ForgeRegistry(Class<V> type) {
        this.type = type;
    }

    @Override
    public Class<V> getRegistrySuperType() {
        return type;
    }

    @Override
    public void register(V value) {
        ResourceLocation key = value.getRegistryName();
        if (key == null) {
            throw new IllegalArgumentException("Can't register " + value + " without a registry name");
        }
        if (entries.containsKey(key)) {
            // As in Forge, a mod may override a vanilla entry under its name; reset brings the vanilla one back.
            if (!"minecraft".equals(key.func_110624_b()) || "minecraft".equals(Loader.activeModId())) {
                throw new IllegalArgumentException("Duplicate registry name " + key + " in the " + type.getSimpleName() + " registry");
            }
            replaced.putIfAbsent(key, entries.get(key));
        }
        entries.put(key, value);
    }

    @Override
    @SafeVarargs
    public final void registerAll(V... values) {
        for (V value : values) {
            register(value);
        }
    }

    @Override
    public boolean containsKey(ResourceLocation key) {
        return entries.containsKey(key);
    }

    @Override
    public V getValue(ResourceLocation key) {
        return entries.get(key);
    }

    @Override
    public Collection<V> getValuesCollection() {
        return Collections.unmodifiableCollection(entries.values());
    }

    @Override
    public Iterator<V> iterator() {
        return getValuesCollection().iterator();
    }

    /** Host: drops every entry a mod added or overrode; vanilla ("minecraft") entries stay. */
    public void reset() {
        entries.keySet().removeIf(key -> !"minecraft".equals(key.func_110624_b()));
        entries.putAll(replaced);
        replaced.clear();
    }
}
