// Stand-in for Minecraft 1.12.2's NBTTagCompound: only what the mod and the host call.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class NBTTagCompound extends NBTBase {
    /**
     * Keys keep insertion order in this stub; the real compound keeps its tags in a hash map, so
     * key order there is not insertion order.
     */
    private final Map<String, NBTBase> map = new LinkedHashMap<>();

    public Set<String> func_150296_c() {
        return map.keySet();
    }

    public void func_74782_a(String key, NBTBase tag) {
        map.put(key, tag);
    }

    public NBTBase func_74781_a(String key) {
        return map.get(key);
    }

    public byte func_150299_b(String key) {
        NBTBase tag = map.get(key);
        return tag == null ? 0 : tag.func_74732_a();
    }

    public boolean func_74764_b(String key) {
        return map.containsKey(key);
    }

    // Type 99 matches any number, as in vanilla.
    public boolean func_150297_b(String key, int type) {
        byte id = func_150299_b(key);
        return id == type || type == 99 && id >= 1 && id <= 6;
    }

    public void func_82580_o(String key) {
        map.remove(key);
    }

    public boolean func_82582_d() {
        return map.isEmpty();
    }

    public void func_74774_a(String key, byte v) {
        map.put(key, new NBTTagByte(v));
    }

    public void func_74768_a(String key, int v) {
        map.put(key, new NBTTagInt(v));
    }

    public void func_74778_a(String key, String v) {
        map.put(key, new NBTTagString(v));
    }

    public void func_74757_a(String key, boolean v) {
        func_74774_a(key, (byte) (v ? 1 : 0));
    }

    private long number(String key) {
        NBTBase tag = map.get(key);
        if (tag instanceof NBTTagByte) return ((NBTTagByte) tag).value();
        if (tag instanceof NBTTagInt) return ((NBTTagInt) tag).value();
        return 0;
    }

    public byte func_74771_c(String key) {
        return (byte) number(key);
    }

    public int func_74762_e(String key) {
        return (int) number(key);
    }

    /**
     * Nonzero is tested on the full value here, so an int tag of 256 reads true; the real getter
     * tests the low byte, which makes it false.
     */
    public boolean func_74767_n(String key) {
        return number(key) != 0;
    }

    public String func_74779_i(String key) {
        NBTBase tag = map.get(key);
        return tag instanceof NBTTagString ? ((NBTTagString) tag).value() : "";
    }

    public NBTTagCompound func_74775_l(String key) {
        NBTBase tag = map.get(key);
        return tag instanceof NBTTagCompound ? (NBTTagCompound) tag : new NBTTagCompound();
    }

    /**
     * The element type argument is ignored here; the real getter checks it and returns a new empty
     * list when a non-empty list holds another type.
     */
    public NBTTagList func_150295_c(String key, int type) {
        NBTBase tag = map.get(key);
        return tag instanceof NBTTagList ? (NBTTagList) tag : new NBTTagList();
    }

    // Merges other into this: compounds merge key by key, everything else is replaced by a copy.
    public void func_179237_a(NBTTagCompound other) {
        other.map.forEach((k, v) -> {
            NBTBase mine = map.get(k);
            if (v instanceof NBTTagCompound && mine instanceof NBTTagCompound) {
                ((NBTTagCompound) mine).func_179237_a((NBTTagCompound) v);
            } else {
                map.put(k, v.func_74737_b());
            }
        });
    }

    @Override
    public byte func_74732_a() {
        return 10;
    }

    @Override
    public NBTTagCompound func_74737_b() {
        NBTTagCompound copy = new NBTTagCompound();
        map.forEach((k, v) -> copy.map.put(k, v.func_74737_b()));
        return copy;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof NBTTagCompound && ((NBTTagCompound) o).map.equals(map);
    }

    @Override
    public int hashCode() {
        return map.hashCode();
    }

    @Override
    public String toString() {
        return map.toString();
    }
}
