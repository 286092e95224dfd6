/*
 * Lets a dyed slab item merge into an existing half slab of the same block and color, turning it
 * into a DOUBLE slab instead of placing a new block. The use handler tries the clicked slab first,
 * then the neighbouring position on the clicked face, and only then falls back to the parent's
 * normal placement. The client-side check repeats the same tests so both sides agree. canJoin
 * decides which slabs are eligible, and join performs the swap.
 */
package net.privirex.moredyes.item;

import net.minecraft.block.Block;
import net.minecraft.block.SoundType;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;
import net.privirex.moredyes.block.BlockDyedSlab;
import net.privirex.moredyes.block.TileColor;

public class ItemBlockDyedSlab extends ItemBlockTileColored {

	public ItemBlockDyedSlab(Block block) {
		super(block);
	}

	@Override
	public EnumActionResult func_180614_a(EntityPlayer player, World world, BlockPos pos, EnumHand hand,
			EnumFacing facing, float hitX, float hitY, float hitZ) {
		ItemStack stack = player.func_184586_b(hand);
		if (!stack.func_190926_b() && player.func_175151_a(pos.func_177972_a(facing), facing, stack)) {
			IBlockState state = world.func_180495_p(pos);
			if (canJoin(world, pos, state, stack)) {
				BlockDyedSlab.Type type = state.func_177229_b(BlockDyedSlab.TYPE);
				// The clicked slab is joined only from its open face: the top of a BOTTOM slab or
				// the underside of a TOP slab.
				if ((facing == EnumFacing.UP && type == BlockDyedSlab.Type.BOTTOM) ||
						(facing == EnumFacing.DOWN && type == BlockDyedSlab.Type.TOP))
					return join(player, world, pos, state, stack);
			}

			BlockPos next = pos.func_177972_a(facing);
			IBlockState nextState = world.func_180495_p(next);
			// Any face can join the neighbour; for example, clicking the side of a block next to a
			// same-colored BOTTOM slab fills that slab.
			if (canJoin(world, next, nextState, stack))
				return join(player, world, next, nextState, stack);
		}
		return super.func_180614_a(player, world, pos, hand, facing, hitX, hitY, hitZ);
	}

	@SideOnly(Side.CLIENT)
	@Override
	public boolean func_179222_a(World world, BlockPos pos, EnumFacing side, EntityPlayer player, ItemStack stack) {
		IBlockState state = world.func_180495_p(pos);
		if (canJoin(world, pos, state, stack)) {
			BlockDyedSlab.Type type = state.func_177229_b(BlockDyedSlab.TYPE);
			if ((side == EnumFacing.UP && type == BlockDyedSlab.Type.BOTTOM) ||
					(side == EnumFacing.DOWN && type == BlockDyedSlab.Type.TOP))
				return true;
		}

		BlockPos offset = pos.func_177972_a(side);
		return canJoin(world, offset, world.func_180495_p(offset), stack) ||
				super.func_179222_a(world, pos, side, player, stack);
	}

	private boolean canJoin(World world, BlockPos pos, IBlockState state, ItemStack stack) {
		// The block check comes first so TYPE is read only from this slab's own states; colors
		// match only when the stored TileColor equals the clamped func_77960_j of the stack.
		return state.func_177230_c() == field_150939_a &&
				state.func_177229_b(BlockDyedSlab.TYPE) != BlockDyedSlab.Type.DOUBLE &&
				TileColor.get(world, pos) == TileColor.clamp(stack.func_77960_j());
	}

	private EnumActionResult join(EntityPlayer player, World world, BlockPos pos, IBlockState state, ItemStack stack) {
		IBlockState doubleState = state.func_177226_a(BlockDyedSlab.TYPE, BlockDyedSlab.Type.DOUBLE);

		// The stack shrinks by one only if the double slab's box passes func_72855_b and the state
		// is set. SUCCESS is returned either way, so a blocked merge does not fall through to
		// normal placement.
		if (world.func_72855_b(doubleState.func_185890_d(world, pos).func_186670_a(pos)) &&
				world.func_180501_a(pos, doubleState, 11)) {
			SoundType sound = field_150939_a.getSoundType(doubleState, world, pos, player);
			world.func_184133_a(player, pos, sound.func_185841_e(), SoundCategory.BLOCKS,
					(sound.func_185843_a() + 1.0F) / 2.0F, sound.func_185847_b() * 0.8F);
			stack.func_190918_g(1);
		}

		return EnumActionResult.SUCCESS;
	}

}
