// Stand-in for Minecraft 1.12.2's EntityLiving: only what the mod and the host call.
package net.minecraft.entity;

import net.minecraft.world.World;

public abstract class EntityLiving extends EntityLivingBase {
    public EntityLiving(World world) {
        super(world);
    }

    public enum SpawnPlacementType {
        ON_GROUND,
        IN_AIR,
        IN_WATER
    }
}
