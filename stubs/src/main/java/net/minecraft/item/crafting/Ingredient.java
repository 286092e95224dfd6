// Stand-in for Minecraft 1.12.2's Ingredient: matches by item and metadata (32767 = any).
package net.minecraft.item.crafting;

import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

public class Ingredient implements Predicate<ItemStack> {
    public static final Ingredient field_193370_a = new Ingredient();

    private final ItemStack[] stacks;

    private Ingredient(ItemStack... stacks) {
        this.stacks = stacks;
    }

    /**
     * Empty stacks are dropped here, while Minecraft keeps the whole array as given once any stack
     * in it is non-empty.
     */
    public static Ingredient func_193369_a(ItemStack... stacks) {
        int kept = 0;
        for (ItemStack stack : stacks) {
            if (!stack.func_190926_b()) {
                kept++;
            }
        }
        if (kept == 0) {
            return field_193370_a;
        }
        ItemStack[] copy = new ItemStack[kept];
        int i = 0;
        for (ItemStack stack : stacks) {
            if (!stack.func_190926_b()) {
                copy[i++] = stack;
            }
        }
        return new Ingredient(copy);
    }

    public static Ingredient func_193367_a(Item item) {
        return func_193369_a(new ItemStack(item, 1, 32767));
    }

    // The empty ingredient matches only an empty slot.
    public boolean apply(@Nullable ItemStack stack) {
        if (stack == null) {
            return false;
        }
        if (stacks.length == 0) {
            return stack.func_190926_b();
        }
        for (ItemStack candidate : stacks) {
            if (candidate.func_77973_b() == stack.func_77973_b()
                    && (candidate.func_77960_j() == 32767 || candidate.func_77960_j() == stack.func_77960_j())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean test(ItemStack stack) {
        return apply(stack);
    }
}
