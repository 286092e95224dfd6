// Stand-in for Minecraft 1.12.2's NBTTagInt: only what the mod and the host call.
package net.minecraft.nbt;

import java.util.Objects;

public class NBTTagInt extends NBTBase {
    private final int data;

    public NBTTagInt(int data) {
        this.data = data;
    }

    public int value() {
        return data;
    }

    @Override
    public byte func_74732_a() {
        return 3;
    }

    @Override
    public NBTBase func_74737_b() {
        return new NBTTagInt(data);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof NBTTagInt && Objects.equals(((NBTTagInt) o).data, data);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(data);
    }

    @Override
    public String toString() {
        return String.valueOf(data);
    }
}
