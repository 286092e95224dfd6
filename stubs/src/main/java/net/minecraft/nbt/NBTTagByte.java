// Stand-in for Minecraft 1.12.2's NBTTagByte: only what the mod and the host call.
package net.minecraft.nbt;

public class NBTTagByte extends NBTValue<Byte> {
    public NBTTagByte(byte data) {
        super(data, 1);
    }

    @Override
    public NBTBase func_74737_b() {
        return new NBTTagByte(value());
    }
}
