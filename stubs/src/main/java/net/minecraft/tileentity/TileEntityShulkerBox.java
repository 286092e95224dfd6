// Stand-in for Minecraft 1.12.2's TileEntityShulkerBox: only what the mod calls.
package net.minecraft.tileentity;

import javax.annotation.Nullable;

import net.minecraft.inventory.ItemStackHelper;
import net.minecraft.item.EnumDyeColor;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.NonNullList;

public class TileEntityShulkerBox extends TileEntityLockableLoot {
    private NonNullList<ItemStack> items = NonNullList.func_191197_a(27, ItemStack.field_190927_a);
    private boolean destroyedByCreativePlayer;
    private boolean cleared;
    private AnimationStatus animationStatus = AnimationStatus.CLOSED;

    public TileEntityShulkerBox() {
        this(null);
    }

    /**
     * The colour is ignored here; the real box keeps it.
     */
    public TileEntityShulkerBox(@Nullable EnumDyeColor color) {
    }

    @Override
    protected NonNullList<ItemStack> func_190576_q() {
        return items;
    }

    /**
     * Always CLOSED here, since this stub has no tick; the real box animates open and shut.
     */
    public AnimationStatus func_190591_p() {
        return animationStatus;
    }

    public void func_190579_a(boolean destroyedByCreative) {
        destroyedByCreativePlayer = destroyedByCreative;
    }

    public boolean func_190590_r() {
        return cleared;
    }

    // Drops only when something is worth keeping, or when not broken by a creative player.
    public boolean func_190582_F() {
        // The real box also drops when it has a loot table.
        return !destroyedByCreativePlayer || !func_191420_l() || func_145818_k_();
    }

    @Override
    public void func_174888_l() {
        cleared = true;
        super.func_174888_l();
    }

    public void func_190586_e(NBTTagCompound compound) {
        items = NonNullList.func_191197_a(27, ItemStack.field_190927_a);
        if (compound.func_150297_b("Items", 9)) ItemStackHelper.func_191283_b(compound, items);
        if (compound.func_150297_b("CustomName", 8)) field_190577_o = compound.func_74779_i("CustomName");
    }

    // Contents and name only; an empty box writes no "Items".
    public NBTTagCompound func_190580_f(NBTTagCompound compound) {
        ItemStackHelper.func_191281_a(compound, items, false);
        if (func_145818_k_()) compound.func_74778_a("CustomName", field_190577_o);
        return compound;
    }

    @Override
    public void func_145839_a(NBTTagCompound compound) {
        super.func_145839_a(compound);
        func_190586_e(compound);
    }

    @Override
    public NBTTagCompound func_189515_b(NBTTagCompound compound) {
        super.func_189515_b(compound);
        return func_190580_f(compound);
    }

    public enum AnimationStatus {
        CLOSED, OPENING, OPENED, CLOSING
    }
}
