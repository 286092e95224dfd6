// Stand-in for Minecraft 1.12.2's EntityWolf: tameness, owner and collar colour, only what the mod and the host call.
package net.minecraft.entity.passive;

import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.EnumDyeColor;
import net.minecraft.world.World;

public class EntityWolf extends EntityLiving {
    private boolean tamed;
    private UUID owner;
    private EnumDyeColor collar = EnumDyeColor.RED;

    public EntityWolf(World world) {
        super(world);
    }

    public boolean func_70909_n() {
        return tamed;
    }

    public void func_70903_f(boolean tamed) {
        this.tamed = tamed;
    }

    @Nullable
    public UUID func_184753_b() {
        return owner;
    }

    public void func_184754_b(@Nullable UUID owner) {
        this.owner = owner;
    }

    /**
     * Unlike vanilla, which looks the owner up in the world and compares entities, this compares
     * UUIDs directly, so it also holds when no owner is loaded.
     */
    public boolean func_152114_e(EntityLivingBase entity) {
        return entity != null && entity.func_110124_au().equals(owner);
    }

    public EnumDyeColor func_175546_cu() {
        return collar;
    }

    public void func_175547_a(EnumDyeColor color) {
        this.collar = color;
    }
}
