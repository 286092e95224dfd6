// Stand-in for Minecraft 1.12.2's BlockBed: only what the mod calls.
package net.minecraft.block;

import javax.annotation.Nullable;

import net.minecraft.block.material.Material;
import net.minecraft.block.properties.PropertyBool;
import net.minecraft.block.properties.PropertyDirection;
import net.minecraft.block.properties.PropertyEnum;
import net.minecraft.block.state.BlockFaceShape;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.tileentity.TileEntityBed;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.IStringSerializable;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

// Two halves: the foot, and the head one step along FACING; the head carries the drop.
public class BlockBed extends BlockContainer {
    public static final PropertyDirection field_185512_D = PropertyDirection.func_177712_a("facing",
            java.util.Arrays.asList(EnumFacing.field_176754_o));
    public static final PropertyEnum<EnumPartType> field_176472_a = PropertyEnum.func_177709_a("part", EnumPartType.class);
    public static final PropertyBool field_176471_b = PropertyBool.func_177716_a("occupied");

    public BlockBed() {
        super(Material.field_151580_n);
        func_180632_j(field_176227_L.func_177621_b().func_177226_a(field_176472_a, EnumPartType.FOOT).func_177226_a(field_176471_b, false));
    }

    @Override
    public TileEntity func_149915_a(World world, int meta) {
        return new TileEntityBed();
    }

    // A half whose other half is gone goes too; the head drops the bed then.
    @Override
    public void func_189540_a(IBlockState state, World world, BlockPos pos, Block block, BlockPos fromPos) {
        EnumFacing facing = state.func_177229_b(field_185512_D);
        if (state.func_177229_b(field_176472_a) == EnumPartType.FOOT) {
            if (world.func_180495_p(pos.func_177972_a(facing)).func_177230_c() != this) world.func_175698_g(pos);
        } else if (world.func_180495_p(pos.func_177972_a(facing.func_176734_d())).func_177230_c() != this) {
            // Here the head half drops the bed even on the client, unlike Minecraft, which drops
            // it only when the world is not remote.
            func_176226_b(world, pos, state, 0);
            world.func_175698_g(pos);
        }
    }

    @Override
    public void func_180657_a(World world, EntityPlayer player, BlockPos pos, IBlockState state, @Nullable TileEntity te, ItemStack stack) {
        if (state.func_177229_b(field_176472_a) == EnumPartType.HEAD && te instanceof TileEntityBed) {
            func_180635_a(world, pos, ((TileEntityBed) te).func_193049_f());
        } else {
            super.func_180657_a(world, player, pos, state, null, stack);
        }
    }

    @Override
    public void func_180653_a(World world, BlockPos pos, IBlockState state, float chance, int fortune) {
        // A head half with no bed tile entity drops nothing in this stub, unlike Minecraft, which
        // then drops a red bed.
        if (state.func_177229_b(field_176472_a) == EnumPartType.HEAD) {
            TileEntity te = world.func_175625_s(pos);
            if (te instanceof TileEntityBed) func_180635_a(world, pos, ((TileEntityBed) te).func_193049_f());
        }
    }

    @Override
    public boolean func_149662_c(IBlockState state) {
        return false;
    }

    @Override
    public boolean func_149686_d(IBlockState state) {
        return false;
    }

    @Override
    public BlockFaceShape func_193383_a(IBlockAccess world, IBlockState state, BlockPos pos, EnumFacing face) {
        return BlockFaceShape.UNDEFINED;
    }

    @Override
    protected BlockStateContainer func_180661_e() {
        return new BlockStateContainer(this, field_185512_D, field_176472_a, field_176471_b);
    }

    @Override
    public IBlockState func_176203_a(int meta) {
        EnumFacing facing = EnumFacing.func_176731_b(meta);
        return (meta & 8) > 0
                ? func_176223_P().func_177226_a(field_176472_a, EnumPartType.HEAD).func_177226_a(field_185512_D, facing).func_177226_a(field_176471_b, (meta & 4) > 0)
                : func_176223_P().func_177226_a(field_176472_a, EnumPartType.FOOT).func_177226_a(field_185512_D, facing);
    }

    @Override
    public int func_176201_c(IBlockState state) {
        int meta = state.func_177229_b(field_185512_D).func_176736_b();
        if (state.func_177229_b(field_176472_a) == EnumPartType.HEAD) {
            meta |= 8;
            if (state.func_177229_b(field_176471_b)) meta |= 4;
        }
        return meta;
    }

    public enum EnumPartType implements IStringSerializable {
        HEAD("head"), FOOT("foot");

        private final String name;

        EnumPartType(String name) {
            this.name = name;
        }

        @Override
        public String func_176610_l() {
            return name;
        }
    }
}
