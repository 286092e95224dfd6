// Stand-in for Minecraft 1.12.2's NBTTagString: only what the mod and the host call.
package net.minecraft.nbt;

import java.util.Objects;

public class NBTTagString extends NBTBase {
    private final String data;

    public NBTTagString(String data) {
        this.data = data;
    }

    public String value() {
        return data;
    }

    @Override
    public byte func_74732_a() {
        return 8;
    }

    @Override
    public NBTBase func_74737_b() {
        return new NBTTagString(data);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof NBTTagString && Objects.equals(((NBTTagString) o).data, data);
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
