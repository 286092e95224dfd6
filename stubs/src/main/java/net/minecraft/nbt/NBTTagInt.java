// Stand-in for Minecraft 1.12.2's NBTTagInt: only what the mod and the host call.
package net.minecraft.nbt;

public class NBTTagInt extends NBTValue<Integer> {
    public NBTTagInt(int data) {
        super(data, 3);
    }

    @Override
    public NBTBase func_74737_b() {
        return new NBTTagInt(value());
    }
}
