// Stand-in for Minecraft 1.12.2's BlockPistonExtension: only what the mod calls.
package net.minecraft.block;

import java.util.Random;

import net.minecraft.block.material.Material;
import net.minecraft.block.properties.PropertyBool;
import net.minecraft.block.properties.PropertyEnum;
import net.minecraft.block.state.BlockFaceShape;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.IStringSerializable;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

// The piston head; breaking it breaks an extended vanilla piston behind it.
public class BlockPistonExtension extends BlockDirectional {
    public static final PropertyEnum<EnumPistonType> field_176325_b = PropertyEnum.func_177709_a("type", EnumPistonType.class);
    public static final PropertyBool field_176327_M = PropertyBool.func_177716_a("short");

    /**
     * Unlike vanilla, this stub gives the piston head no bounding box of its own, so it keeps the
     * default shape. It also has no neighbour update that clears a head whose piston is gone,
     * which vanilla does.
     */
    public BlockPistonExtension() {
        super(Material.field_76233_E);
        func_180632_j(field_176227_L.func_177621_b().func_177226_a(field_176387_N, EnumFacing.NORTH)
                .func_177226_a(field_176325_b, EnumPistonType.DEFAULT).func_177226_a(field_176327_M, false));
        func_149711_c(0.5F);
    }

    private static boolean isVanillaPiston(Block block) {
        return block == Blocks.field_150331_J || block == Blocks.field_150320_F;
    }

    @Override
    public void func_176208_a(World world, BlockPos pos, IBlockState state, EntityPlayer player) {
        BlockPos base = pos.func_177972_a(state.func_177229_b(field_176387_N).func_176734_d());
        if (player.field_71075_bZ.field_75098_d && isVanillaPiston(world.func_180495_p(base).func_177230_c())) world.func_175698_g(base);
        super.func_176208_a(world, pos, state, player);
    }

    @Override
    public void func_180663_b(World world, BlockPos pos, IBlockState state) {
        super.func_180663_b(world, pos, state);
        BlockPos base = pos.func_177972_a(state.func_177229_b(field_176387_N).func_176734_d());
        IBlockState baseState = world.func_180495_p(base);
        if (isVanillaPiston(baseState.func_177230_c()) && baseState.func_177229_b(BlockPistonBase.field_176320_b)) {
            baseState.func_177230_c().func_176226_b(world, base, baseState, 0);
            world.func_175698_g(base);
        }
    }

    @Override
    public int func_149745_a(Random random) {
        return 0;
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
        return face == state.func_177229_b(field_176387_N) ? BlockFaceShape.SOLID : BlockFaceShape.UNDEFINED;
    }

    @Override
    protected BlockStateContainer func_180661_e() {
        return new BlockStateContainer(this, field_176387_N, field_176325_b, field_176327_M);
    }

    @Override
    public IBlockState func_176203_a(int meta) {
        return func_176223_P().func_177226_a(field_176387_N, EnumFacing.func_82600_a(meta & 7))
                .func_177226_a(field_176325_b, (meta & 8) > 0 ? EnumPistonType.STICKY : EnumPistonType.DEFAULT);
    }

    @Override
    public int func_176201_c(IBlockState state) {
        return state.func_177229_b(field_176387_N).func_176745_a() | (state.func_177229_b(field_176325_b) == EnumPistonType.STICKY ? 8 : 0);
    }

    public enum EnumPistonType implements IStringSerializable {
        DEFAULT("normal"), STICKY("sticky");

        private final String name;

        EnumPistonType(String name) {
            this.name = name;
        }

        @Override
        public String func_176610_l() {
            return name;
        }
    }
}
