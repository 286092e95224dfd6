// Stand-in for Minecraft 1.12.2's EntityLivingBase: only what the mod and the host call.
package net.minecraft.entity;

import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumHand;
import net.minecraft.util.NonNullList;
import net.minecraft.world.World;

public abstract class EntityLivingBase extends Entity {
    private final NonNullList<ItemStack> hands = NonNullList.func_191197_a(2, ItemStack.field_190927_a);

    public EntityLivingBase(World world) {
        super(world);
    }

    public ItemStack func_184586_b(EnumHand hand) {
        return hands.get(hand.ordinal());
    }

    public ItemStack func_184614_ca() {
        return func_184586_b(EnumHand.MAIN_HAND);
    }

    public void func_184611_a(EnumHand hand, ItemStack stack) {
        hands.set(hand.ordinal(), stack);
    }
}
