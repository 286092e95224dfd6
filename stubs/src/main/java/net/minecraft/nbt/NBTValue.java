// Stand-in host: the shared part of the single-value NBT tags (byte, int, string).
package net.minecraft.nbt;

import java.util.Objects;

abstract class NBTValue<T> extends NBTBase {
    private final T data;
    private final byte type;

    NBTValue(T data, int type) {
        this.data = data;
        this.type = (byte) type;
    }

    public T value() {
        return data;
    }

    @Override
    public byte func_74732_a() {
        return type;
    }

    @Override
    public boolean equals(Object o) {
        return o != null && o.getClass() == getClass() && Objects.equals(((NBTValue<?>) o).data, data);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(data);
    }

    @Override
    public String toString() {
        // Prints the bare value, without the real tags' suffixes or quotes.
        return String.valueOf(data);
    }
}
