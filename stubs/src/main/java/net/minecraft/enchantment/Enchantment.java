// Stand-in for Minecraft 1.12.2's Enchantment: a numeric id, only what the mod and the host call.
package net.minecraft.enchantment;

public class Enchantment {
    private final int id;

    public Enchantment(int id) {
        this.id = id;
    }

    public static int func_185258_b(Enchantment enchantment) {
        return enchantment.id;
    }
}
