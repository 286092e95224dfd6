// Stand-in for Minecraft 1.12.2's InventoryPlayer: main inventory, off hand and selected slot.
package net.minecraft.entity.player;

import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;

public class InventoryPlayer {
    public final NonNullList<ItemStack> field_70462_a = NonNullList.func_191197_a(36, ItemStack.field_190927_a);
    public final NonNullList<ItemStack> field_184439_c = NonNullList.func_191197_a(1, ItemStack.field_190927_a);
    public int field_70461_c;
    public final EntityPlayer field_70458_d;

    public InventoryPlayer(EntityPlayer player) {
        this.field_70458_d = player;
    }

    public ItemStack func_70448_g() {
        return field_70462_a.get(field_70461_c);
    }

    // Fills matching stacks first, then empty slots; true when anything was taken (creative takes all).
    public boolean func_70441_a(ItemStack stack) {
        if (stack.func_190926_b()) {
            return false;
        }
        int before = stack.func_190916_E();
        // Unlike vanilla, slots fill strictly by index: the selected slot and the off hand get no
        // priority, and damaged items are not sent straight to an empty slot.
        for (int pass = 0; pass < 2 && !stack.func_190926_b(); pass++) {
            for (int i = 0; i < field_70462_a.size() && !stack.func_190926_b(); i++) {
                ItemStack slot = field_70462_a.get(i);
                if (pass == 1 && slot.func_190926_b()) {
                    field_70462_a.set(i, stack.func_77946_l());
                    stack.func_190920_e(0);
                } else if (pass == 0 && stackable(slot, stack)) {
                    int move = Math.min(stack.func_190916_E(), slot.func_77976_d() - slot.func_190916_E());
                    slot.func_190917_f(move);
                    stack.func_190918_g(move);
                }
            }
        }
        if (stack.func_190916_E() == before && field_70458_d.field_71075_bZ.field_75098_d) {
            stack.func_190920_e(0);
            return true;
        }
        return stack.func_190916_E() < before;
    }

    private static boolean stackable(ItemStack slot, ItemStack stack) {
        return !slot.func_190926_b() && slot.func_77969_a(stack) && ItemStack.func_77970_a(slot, stack)
                && slot.func_190916_E() < slot.func_77976_d();
    }
}
