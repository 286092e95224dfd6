// Stand-in for Minecraft 1.12.2's NBTTagString: only what the mod and the host call.
package net.minecraft.nbt;

public class NBTTagString extends NBTValue<String> {
    public NBTTagString(String data) {
        super(data, 8);
    }

    @Override
    public NBTBase func_74737_b() {
        return new NBTTagString(value());
    }
}
