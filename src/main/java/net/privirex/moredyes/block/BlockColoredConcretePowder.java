/*
 * Falling powder that hardens into the matching block of MDBlock.concrete for the same group,
 * keeping its shade, once it meets water. The shade is carried over by reading the powder's
 * metadata and feeding it to the concrete block's metadata-to-state method. Water is checked when
 * the powder lands in something, when it is placed and on each neighbor change. Only if no water
 * is found does the inherited sand handling run.
 */
package net.privirex.moredyes.block;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.common.IPlantable;
import net.privirex.moredyes.utility.BlockInfo;

public class BlockColoredConcretePowder extends BlockColoredSand {
	
	public BlockColoredConcretePowder(BlockInfo info, int group) {
		super(info, group);
	}
	
	private IBlockState concrete(IBlockState powder) {
		// Relies on MDBlock.concrete being filled for this group index before any powder converts.
		return MDBlock.concrete[group].func_176203_a(func_176201_c(powder));
	}
	
	@Override
	public void func_176502_a_(World world, BlockPos pos, IBlockState fallingState, IBlockState hitState) {
		// Converts only when the material of the state it lands in reports liquid.
		if (hitState.func_185904_a().func_76224_d()) world.func_180501_a(pos, concrete(fallingState), 3);
	}
	
	private boolean tryTouchWater(World world, BlockPos pos, IBlockState state) {
		// Tests every face except DOWN, so water lying only underneath never hardens the powder.
		for (EnumFacing side : EnumFacing.values()) {
			if (side != EnumFacing.DOWN &&
					world.func_180495_p(pos.func_177972_a(side)).func_185904_a() == Material.field_151586_h) {
				world.func_180501_a(pos, concrete(state), 3);
				return true;
			}
		}
		return false;
	}
	
	@Override
	public void func_189540_a(IBlockState state, World world, BlockPos pos, Block block, BlockPos fromPos) {
		// Conversion wins; the inherited neighbor handling runs only if the powder is still
		// powder.
		if (!tryTouchWater(world, pos, state)) super.func_189540_a(state, world, pos, block, fromPos);
	}
	
	@Override
	public void func_176213_c(World world, BlockPos pos, IBlockState state) {
		if (!tryTouchWater(world, pos, state)) super.func_176213_c(world, pos, state);
	}
	
	@Override
	public boolean canSustainPlant(IBlockState state, IBlockAccess world, BlockPos pos, EnumFacing direction, IPlantable plantable) {
		// No plant can ever be supported by powder, whatever the parent class allows.
		return false;
	}
	
}
