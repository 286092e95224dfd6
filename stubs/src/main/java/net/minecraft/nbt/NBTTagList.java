// Stand-in for Minecraft 1.12.2's NBTTagList: only what the mod and the host call.
package net.minecraft.nbt;

import java.util.ArrayList;
import java.util.List;

public class NBTTagList extends NBTBase {
    private final List<NBTBase> list = new ArrayList<>();

    /**
     * Any tag is appended here; the real list rejects tags whose type differs from its elements.
     */
    public void func_74742_a(NBTBase tag) {
        list.add(tag);
    }

    public int func_74745_c() {
        return list.size();
    }

    /**
     * Out-of-range indexes give null here, where the real list returns an end tag.
     */
    public NBTBase func_179238_g(int i) {
        return i >= 0 && i < list.size() ? list.get(i) : null;
    }

    public NBTTagCompound func_150305_b(int i) {
        NBTBase tag = func_179238_g(i);
        return tag instanceof NBTTagCompound ? (NBTTagCompound) tag : new NBTTagCompound();
    }

    public String func_150307_f(int i) {
        NBTBase tag = func_179238_g(i);
        return tag instanceof NBTTagString ? ((NBTTagString) tag).value() : "";
    }

    public NBTBase func_74744_a(int i) {
        return list.remove(i);
    }

    public boolean func_82582_d() {
        return list.isEmpty();
    }

    @Override
    public byte func_74732_a() {
        return 9;
    }

    @Override
    public NBTBase func_74737_b() {
        NBTTagList copy = new NBTTagList();
        for (NBTBase tag : list) {
            copy.list.add(tag.func_74737_b());
        }
        return copy;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof NBTTagList && ((NBTTagList) o).list.equals(list);
    }

    @Override
    public int hashCode() {
        return list.hashCode();
    }

    @Override
    public String toString() {
        return list.toString();
    }
}
