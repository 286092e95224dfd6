// Stand-in for Minecraft 1.12.2's Entity (with Forge's entity data): only what the mod and the host call.
package net.minecraft.entity;

import java.util.UUID;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumFacing;
import net.minecraft.world.World;

public abstract class Entity {
    private static int nextId;

    private int id = nextId++;
    private final NBTTagCompound entityData = new NBTTagCompound();
    protected UUID uuid = UUID.randomUUID();
    public World field_70170_p;
    public double field_70165_t;
    public double field_70163_u;
    public double field_70161_v;
    public float field_70177_z;
    public float field_70125_A;
    public boolean field_70128_L;
    private boolean invisible;

    public Entity(World world) {
        this.field_70170_p = world;
    }

    public int func_145782_y() {
        return id;
    }

    public void func_145769_d(int id) {
        this.id = id;
    }

    public UUID func_110124_au() {
        return uuid;
    }

    public NBTTagCompound getEntityData() {
        return entityData;
    }

    /**
     * Unlike vanilla, only the three coordinates change here; no bounding box is moved along with
     * them.
     */
    public void func_70107_b(double x, double y, double z) {
        this.field_70165_t = x;
        this.field_70163_u = y;
        this.field_70161_v = z;
    }

    public boolean func_70089_S() {
        return !field_70128_L;
    }

    public void func_70106_y() {
        field_70128_L = true;
    }

    public boolean func_82150_aj() {
        return invisible;
    }

    public void func_82142_c(boolean invisible) {
        this.invisible = invisible;
    }

    public EnumFacing func_174811_aO() {
        return EnumFacing.func_176733_a(field_70177_z);
    }
}
