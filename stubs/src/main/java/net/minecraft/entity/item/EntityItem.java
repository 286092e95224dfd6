// Stand-in for Minecraft 1.12.2's EntityItem: only what the mod and the host call.
package net.minecraft.entity.item;

import net.minecraft.entity.Entity;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class EntityItem extends Entity {
    private final ItemStack item;

    public EntityItem(World world, double x, double y, double z, ItemStack item) {
        super(world);
        func_70107_b(x, y, z);
        this.item = item;
    }

    public ItemStack func_92059_d() {
        return item;
    }
}
