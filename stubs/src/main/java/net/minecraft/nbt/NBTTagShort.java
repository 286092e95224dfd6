// Stand-in for Minecraft 1.12.2's NBTTagShort: only what the mod and the host call.
package net.minecraft.nbt;

import java.util.Objects;

public class NBTTagShort extends NBTBase {
    private final short data;

    public NBTTagShort(short data) {
        this.data = data;
    }

    public short value() {
        return data;
    }

    @Override
    public byte func_74732_a() {
        return 2;
    }

    @Override
    public NBTBase func_74737_b() {
        return new NBTTagShort(data);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof NBTTagShort && Objects.equals(((NBTTagShort) o).data, data);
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
