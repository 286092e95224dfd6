// Stand-in for Minecraft 1.12.2's InventoryBasic: a plain list of slots, only what the host needs.
package net.minecraft.inventory;

import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;

public class InventoryBasic implements IInventory {
    private final String title;
    private final NonNullList<ItemStack> slots;

    public InventoryBasic(String title, boolean customName, int size) {
        this.title = title;
        this.slots = NonNullList.func_191197_a(size, ItemStack.field_190927_a);
    }

    @Override
    public int func_70302_i_() {
        return slots.size();
    }

    @Override
    public boolean func_191420_l() {
        return slots.stream().allMatch(ItemStack::func_190926_b);
    }

    @Override
    public ItemStack func_70301_a(int index) {
        return index >= 0 && index < slots.size() ? slots.get(index) : ItemStack.field_190927_a;
    }

    @Override
    public void func_70299_a(int index, ItemStack stack) {
        slots.set(index, stack);
    }

    /**
     * Vanilla notifies change listeners here; this stub keeps none, and setting a slot never calls
     * it.
     */
    @Override
    public void func_70296_d() {
    }

    @Override
    public void func_174888_l() {
        slots.clear();
    }

    @Override
    public String toString() {
        return title + slots;
    }
}
