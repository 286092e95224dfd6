// Stand-in for Minecraft 1.12.2's TileEntity (with Forge's additions): only what the mod calls.
package net.minecraft.tileentity;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.block.state.IBlockState;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.play.server.SPacketUpdateTileEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public abstract class TileEntity {
    private static final Map<Class<? extends TileEntity>, ResourceLocation> IDS = new HashMap<>();

    protected World field_145850_b;
    protected BlockPos field_174879_c = BlockPos.field_177992_a;
    protected boolean field_145846_f;

    public static void func_190560_a(String id, Class<? extends TileEntity> clazz) {
        IDS.put(clazz, new ResourceLocation(id));
    }

    public boolean func_145830_o() {
        return field_145850_b != null;
    }

    public void func_145834_a(World world) {
        field_145850_b = world;
    }

    public void func_174878_a(BlockPos pos) {
        field_174879_c = pos;
    }

    public boolean func_145837_r() {
        return field_145846_f;
    }

    public void func_145843_s() {
        field_145846_f = true;
    }

    public void func_145829_t() {
        field_145846_f = false;
    }

    /**
     * Empty here; the real method marks the chunk dirty and updates nearby comparators.
     */
    public void func_70296_d() {
    }

    public void func_145836_u() {
    }

    public void func_145839_a(NBTTagCompound compound) {
        field_174879_c = new BlockPos(compound.func_74762_e("x"), compound.func_74762_e("y"), compound.func_74762_e("z"));
    }

    public NBTTagCompound func_189515_b(NBTTagCompound compound) {
        ResourceLocation id = IDS.get(getClass());
        // An unregistered class is written without "id" here; the real method throws when its
        // class has no registered id.
        if (id != null) compound.func_74778_a("id", id.toString());
        compound.func_74768_a("x", field_174879_c.func_177958_n());
        compound.func_74768_a("y", field_174879_c.func_177956_o());
        compound.func_74768_a("z", field_174879_c.func_177952_p());
        return compound;
    }

    public NBTTagCompound func_189517_E_() {
        return func_189515_b(new NBTTagCompound());
    }

    @Nullable
    public SPacketUpdateTileEntity func_189518_D_() {
        return null;
    }

    public void onDataPacket(NetworkManager net, SPacketUpdateTileEntity packet) {
    }

    public boolean func_145842_c(int id, int param) {
        return false;
    }

    public boolean shouldRefresh(World world, BlockPos pos, IBlockState oldState, IBlockState newState) {
        return oldState.func_177230_c() != newState.func_177230_c();
    }
}
