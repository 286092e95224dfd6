// Stand-in for Minecraft 1.12.2's EntityLlama: only what the mod and the host call. Its decor slot
// keeps vanilla's rule: nothing of the host puts one of the mod's carpets there.
package net.minecraft.entity.passive;

import net.minecraft.world.World;

public class EntityLlama extends AbstractHorse {
    public EntityLlama(World world) {
        super(world);
    }
}
