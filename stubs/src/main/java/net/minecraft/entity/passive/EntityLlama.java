// Stand-in for Minecraft 1.12.2's EntityLlama: only what the mod and the host call.
package net.minecraft.entity.passive;

import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class EntityLlama extends AbstractHorse {
    public EntityLlama(World world) {
        super(world);
    }

    // Host helper: puts a carpet (or empty) into the decor slot, as equipping one does.
    public void setDecor(ItemStack stack) {
        field_110296_bG.func_70299_a(1, stack);
    }
}
