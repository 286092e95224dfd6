// Stand-in for Minecraft 1.12.2's NBTTagByte: only what the mod and the host call.
package net.minecraft.nbt;

import java.util.Objects;

public class NBTTagByte extends NBTBase {
    private final byte data;

    public NBTTagByte(byte data) {
        this.data = data;
    }

    public byte value() {
        return data;
    }

    @Override
    public byte func_74732_a() {
        return 1;
    }

    @Override
    public NBTBase func_74737_b() {
        return new NBTTagByte(data);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof NBTTagByte && Objects.equals(((NBTTagByte) o).data, data);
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
