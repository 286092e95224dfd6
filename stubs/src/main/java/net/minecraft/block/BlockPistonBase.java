// Stand-in for Minecraft 1.12.2's BlockPistonBase: only what the mod calls.
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.block.properties.PropertyBool;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.init.Blocks;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

// The piston's state and push rules; the mod's dyed piston runs the extend and retract itself.
public class BlockPistonBase extends BlockDirectional {
    public static final PropertyBool field_176320_b = PropertyBool.func_177716_a("extended");

    private final boolean isSticky;

    public BlockPistonBase(boolean isSticky) {
        super(Material.field_76233_E);
        this.isSticky = isSticky;
        func_180632_j(field_176227_L.func_177621_b().func_177226_a(field_176387_N, EnumFacing.NORTH).func_177226_a(field_176320_b, false));
        func_149711_c(0.5F);
    }

    // Whether a block may be moved (destroyBlocks: blocks that break when pushed count as movable).
    public static boolean func_185646_a(IBlockState state, World world, BlockPos pos, EnumFacing moveDirection, boolean destroyBlocks, EnumFacing pistonFacing) {
        Block block = state.func_177230_c();
        // This stub has no world-border check and a fixed top of 255, unlike Minecraft, which
        // refuses positions outside the border and reads the height limit from the world.
        if (block == Blocks.field_150343_Z || pos.func_177956_o() < 0 || pos.func_177956_o() > 255) return false;
        if (moveDirection == EnumFacing.DOWN && pos.func_177956_o() == 0 || moveDirection == EnumFacing.UP && pos.func_177956_o() == 255) return false;
        // Here any BlockPistonBase counts as a piston, unlike Minecraft, which treats only the
        // plain and sticky piston blocks this way and sends every other block through the hardness
        // and mobility checks.
        if (block instanceof BlockPistonBase) {
            if (state.func_177229_b(field_176320_b)) return false;
        } else {
            if (block.func_176195_g(state, world, pos) == -1.0F) return false;
            switch (state.func_185905_o()) {
                case BLOCK: return false;
                case DESTROY: return destroyBlocks;
                case PUSH_ONLY: return moveDirection == pistonFacing;
                default: break;
            }
        }
        return !block.hasTileEntity(state);
    }

    @Override
    public IBlockState func_180642_a(World world, BlockPos pos, EnumFacing facing, float hitX, float hitY, float hitZ, int meta, EntityLivingBase placer) {
        return func_176223_P().func_177226_a(field_176387_N, EnumFacing.func_190914_a(pos, placer)).func_177226_a(field_176320_b, false);
    }

    @Override
    public boolean func_149662_c(IBlockState state) {
        return !state.func_177229_b(field_176320_b);
    }

    @Override
    public boolean func_149686_d(IBlockState state) {
        return !state.func_177229_b(field_176320_b);
    }

    @Override
    protected BlockStateContainer func_180661_e() {
        return new BlockStateContainer(this, field_176387_N, field_176320_b);
    }

    @Override
    public IBlockState func_176203_a(int meta) {
        return func_176223_P().func_177226_a(field_176387_N, EnumFacing.func_82600_a(meta & 7)).func_177226_a(field_176320_b, (meta & 8) > 0);
    }

    @Override
    public int func_176201_c(IBlockState state) {
        return state.func_177229_b(field_176387_N).func_176745_a() | (state.func_177229_b(field_176320_b) ? 8 : 0);
    }
}
