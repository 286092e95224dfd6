// Stand-in for Minecraft 1.12.2's AbstractHorse: its chest inventory (slot 0 saddle, 1 decor), only what the mod reaches.
package net.minecraft.entity.passive;

import net.minecraft.entity.EntityLiving;
import net.minecraft.inventory.ContainerHorseChest;
import net.minecraft.world.World;

public abstract class AbstractHorse extends EntityLiving {
    // The mod reads this by reflection under this name.
    protected ContainerHorseChest field_110296_bG = new ContainerHorseChest("Horse", 2);

    private boolean tame;

    public AbstractHorse(World world) {
        super(world);
    }

    public boolean func_110248_bS() {
        return tame;
    }

    public void func_110234_j(boolean tame) {
        this.tame = tame;
    }
}
