// Stand-in for Minecraft 1.12.2's NBTTagLong: only what the mod and the host call.
package net.minecraft.nbt;

import java.util.Objects;

public class NBTTagLong extends NBTBase {
    private final long data;

    public NBTTagLong(long data) {
        this.data = data;
    }

    public long value() {
        return data;
    }

    @Override
    public byte func_74732_a() {
        return 4;
    }

    @Override
    public NBTBase func_74737_b() {
        return new NBTTagLong(data);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof NBTTagLong && Objects.equals(((NBTTagLong) o).data, data);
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
