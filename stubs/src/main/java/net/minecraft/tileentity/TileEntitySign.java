// Stand-in for Minecraft 1.12.2's TileEntitySign: only what the mod calls.
package net.minecraft.tileentity;

import net.minecraft.nbt.NBTTagCompound;

// Four lines of text, kept in "Text1".."Text4" as plain strings.
public class TileEntitySign extends TileEntity {
    public final String[] text = {"", "", "", ""};

    @Override
    public void func_145839_a(NBTTagCompound compound) {
        super.func_145839_a(compound);
        for (int i = 0; i < 4; i++) text[i] = compound.func_74779_i("Text" + (i + 1));
    }

    @Override
    public NBTTagCompound func_189515_b(NBTTagCompound compound) {
        super.func_189515_b(compound);
        for (int i = 0; i < 4; i++) compound.func_74778_a("Text" + (i + 1), text[i]);
        return compound;
    }
}
