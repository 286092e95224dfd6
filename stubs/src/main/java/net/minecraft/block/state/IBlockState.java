// Stand-in for Minecraft 1.12.2's IBlockState: only what the mod calls.
package net.minecraft.block.state;

import java.util.Collection;

import net.minecraft.block.Block;
import net.minecraft.block.material.EnumPushReaction;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.IProperty;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

public interface IBlockState {
    Collection<IProperty<?>> func_177227_a();

    <T extends Comparable<T>> T func_177229_b(IProperty<T> property);

    <T extends Comparable<T>, V extends T> IBlockState func_177226_a(IProperty<T> property, V value);

    Block func_177230_c();

    Material func_185904_a();

    EnumPushReaction func_185905_o();

    boolean func_185914_p();

    boolean func_185917_h();

    boolean func_185896_q();

    int func_185891_c();

    int func_185906_d();

    IBlockState func_185899_b(IBlockAccess world, BlockPos pos);

    AxisAlignedBB func_185890_d(IBlockAccess world, BlockPos pos);

    BlockFaceShape func_193401_d(IBlockAccess world, BlockPos pos, EnumFacing facing);

    Vec3d func_191059_e(IBlockAccess world, BlockPos pos);

    void func_189546_a(World world, BlockPos pos, Block block, BlockPos fromPos);
}
