// Stand-in for Minecraft 1.12.2's InventoryCrafting: a width x height grid, only what the mod and the host call.
package net.minecraft.inventory;

import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;

public class InventoryCrafting implements IInventory {
    private final NonNullList<ItemStack> stacks;
    private final int width;
    private final int height;

    public InventoryCrafting(Container container, int width, int height) {
        this.stacks = NonNullList.func_191197_a(width * height, ItemStack.field_190927_a);
        this.width = width;
        this.height = height;
    }

    @Override
    public int func_70302_i_() {
        return stacks.size();
    }

    @Override
    public boolean func_191420_l() {
        return stacks.stream().allMatch(ItemStack::func_190926_b);
    }

    @Override
    public ItemStack func_70301_a(int index) {
        return index >= 0 && index < stacks.size() ? stacks.get(index) : ItemStack.field_190927_a;
    }

    public ItemStack func_70463_b(int row, int column) {
        return row >= 0 && row < width && column >= 0 && column < height ? func_70301_a(row + column * width) : ItemStack.field_190927_a;
    }

    /**
     * The container is ignored: unlike vanilla, setting a slot does not call its
     * onCraftMatrixChanged, so no recipe output updates.
     */
    @Override
    public void func_70299_a(int index, ItemStack stack) {
        stacks.set(index, stack);
    }

    @Override
    public void func_70296_d() {
    }

    @Override
    public void func_174888_l() {
        stacks.clear();
    }

    public int func_174923_h() {
        return height;
    }

    public int func_174922_i() {
        return width;
    }
}
