package net.privirex.moredyes.compat.storagedrawers;

import com.jaquadro.minecraft.storagedrawers.api.storage.EnumBasicDrawer;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.NonNullList;
import net.privirex.moredyes.block.TileColor;
import net.privirex.moredyes.tileentity.IDyedTile;

/**
 * The color, size and drawers of a placed {@link BlockDyedDrawers}. Each drawer holds one kind of
 * item, its count beyond a stack's limit.
 */
public class TileEntityDyedDrawers extends TileEntity implements IDyedTile {

    private int color;
    private EnumBasicDrawer size = EnumBasicDrawer.FULL1;
    private NonNullList<ItemStack> drawers = NonNullList.func_191197_a(1, ItemStack.field_190927_a);

    @Override
    public int getColorIndex() {
        return color;
    }

    @Override
    public void setColorIndex(int color) {
        this.color = TileColor.clamp(color);
        func_70296_d();
    }

    public EnumBasicDrawer getSize() {
        return size;
    }

    public void setSize(EnumBasicDrawer size) {
        this.size = size;
        drawers = NonNullList.func_191197_a(size.getDrawerCount(), ItemStack.field_190927_a);
    }

    public NonNullList<ItemStack> getDrawers() {
        return drawers;
    }

    /** The drawers as a drawer item carries them under "tile"; null when all are empty. */
    public NBTTagCompound writeContents() {
        NBTTagList list = new NBTTagList();
        for (int slot = 0; slot < drawers.size(); slot++) {
            if (drawers.get(slot).func_190926_b()) continue;
            NBTTagCompound tag = drawers.get(slot).func_77955_b(new NBTTagCompound());
            tag.func_74774_a("Slot", (byte) slot);
            // The NBT count is a byte, so the full count is kept apart.
            tag.func_74768_a("Amount", drawers.get(slot).func_190916_E());
            list.func_74742_a(tag);
        }
        if (list.func_82582_d()) return null;
        NBTTagCompound contents = new NBTTagCompound();
        contents.func_74782_a("Drawers", list);
        return contents;
    }

    public void readContents(NBTTagCompound contents) {
        NBTTagList list = contents.func_150295_c("Drawers", 10);
        for (int i = 0; i < list.func_74745_c(); i++) {
            NBTTagCompound tag = list.func_150305_b(i);
            int slot = tag.func_74771_c("Slot") & 255;
            if (slot >= drawers.size()) continue;
            ItemStack stack = new ItemStack(tag);
            stack.func_190920_e(tag.func_74762_e("Amount"));
            drawers.set(slot, stack);
        }
    }

    @Override
    public void func_145839_a(NBTTagCompound compound) {
        super.func_145839_a(compound);
        color = TileColor.clamp(compound.func_74762_e(StorageDrawersCompat.COLOR_TAG));
        setSize(EnumBasicDrawer.byMetadata(compound.func_74762_e("size")));
        readContents(compound.func_74775_l("tile"));
    }

    @Override
    public NBTTagCompound func_189515_b(NBTTagCompound compound) {
        super.func_189515_b(compound);
        compound.func_74768_a(StorageDrawersCompat.COLOR_TAG, color);
        compound.func_74768_a("size", size.ordinal());
        NBTTagCompound contents = writeContents();
        if (contents != null) compound.func_74782_a("tile", contents);
        return compound;
    }
}
