// Stand-in for Storage Drawers (1.12)'s TileEntityDrawers: a fixed number of drawers, each holding one
// kind of item up to the capacity of its block's size; the direction is the front.
package com.jaquadro.minecraft.storagedrawers.block.tile;

import com.jaquadro.minecraft.storagedrawers.StorageDrawers;
import com.jaquadro.minecraft.storagedrawers.block.BlockStandardDrawers;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.NonNullList;

public abstract class TileEntityDrawers extends TileEntity {
    // Each drawer's item, its count the number stored.
    private final NonNullList<ItemStack> drawers;
    private int direction;
    private boolean sealed;

    protected TileEntityDrawers(int drawerCount) {
        drawers = NonNullList.func_191197_a(drawerCount, ItemStack.field_190927_a);
    }

    public int getDrawerCount() {
        return drawers.size();
    }

    public int getDirection() {
        return direction;
    }

    public void setDirection(int direction) {
        this.direction = direction;
        func_70296_d();
    }

    public boolean isSealed() {
        return sealed;
    }

    // Storage Drawers' packing tape seals drawers, so that broken they keep their contents.
    public void setIsSealed(boolean sealed) {
        this.sealed = sealed;
    }

    // Puts the player's held stack into the drawer; the number put in.
    public int interactPutItemsIntoSlot(int slot, EntityPlayer player) {
        ItemStack held = player.field_71071_by.func_70448_g();
        return held.func_190926_b() ? 0 : putItemsIntoSlot(slot, held, held.func_190916_E());
    }

    // Up to count items of the stack go into an empty drawer or one of the same item, within the
    // base storage (in stacks) of the block's size; the number put in, taken off the stack.
    public int putItemsIntoSlot(int slot, ItemStack stack, int count) {
        ItemStack stored = drawers.get(slot);
        if (!stored.func_190926_b() && !(stored.func_77969_a(stack) && ItemStack.func_77970_a(stored, stack))) return 0;
        String size = field_145850_b.func_180495_p(field_174879_c).func_177229_b(BlockStandardDrawers.BLOCK).getUnlocalizedName();
        int added = Math.min(Math.min(count, stack.func_190916_E()), StorageDrawers.config.getBlockBaseStorage(size) * stack.func_77976_d() - stored.func_190916_E());
        if (added <= 0) return 0;
        ItemStack now = stack.func_77946_l();
        now.func_190920_e(stored.func_190916_E() + added);
        drawers.set(slot, now);
        stack.func_190918_g(added);
        func_70296_d();
        return added;
    }

    // Up to count items, at most a stack, out of the drawer.
    public ItemStack takeItemsFromSlot(int slot, int count) {
        ItemStack stored = drawers.get(slot);
        if (stored.func_190926_b()) return ItemStack.field_190927_a;
        ItemStack taken = stored.func_77946_l();
        taken.func_190920_e(Math.min(Math.min(count, taken.func_77976_d()), stored.func_190916_E()));
        stored.func_190918_g(taken.func_190916_E());
        func_70296_d();
        return taken;
    }

    // The drawers, as saved and as a drawer item carries them under "tile".
    public void readFromPortableNBT(NBTTagCompound tag) {
        NBTTagList list = tag.func_150295_c("Drawers", 10);
        for (int slot = 0; slot < list.func_74745_c() && slot < drawers.size(); slot++) {
            NBTTagCompound drawer = list.func_150305_b(slot);
            if (!drawer.func_74764_b("Item")) continue;
            ItemStack stack = new ItemStack(drawer.func_74775_l("Item"));
            stack.func_190920_e(drawer.func_74762_e("Count"));
            drawers.set(slot, stack);
        }
    }

    @Override
    public void func_145839_a(NBTTagCompound compound) {
        super.func_145839_a(compound);
        readFromPortableNBT(compound);
        direction = compound.func_74771_c("Dir");
    }

    @Override
    public NBTTagCompound func_189515_b(NBTTagCompound compound) {
        super.func_189515_b(compound);
        NBTTagList list = new NBTTagList();
        for (ItemStack stack : drawers) {
            NBTTagCompound drawer = new NBTTagCompound();
            if (!stack.func_190926_b()) {
                drawer.func_74782_a("Item", stack.func_77955_b(new NBTTagCompound()));
                // The stack's own count is a byte, so the number stored is kept apart.
                drawer.func_74768_a("Count", stack.func_190916_E());
            }
            list.func_74742_a(drawer);
        }
        compound.func_74782_a("Drawers", list);
        compound.func_74774_a("Dir", (byte) direction);
        return compound;
    }
}
