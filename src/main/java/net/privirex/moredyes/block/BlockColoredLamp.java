/*
 * Lamp made of two linked block instances, a dark one and a lit one, which replace each other in
 * the world while keeping the shade. pair must be called once on both before use, because swap,
 * drops and pick stacks all go through other. With inverted set, the lit state is used when the
 * world check on pos is false instead of true. Switching on happens at once on placement or
 * neighbor change. Switching off from a neighbor change is deferred through func_175684_a with 4
 * and done later in the Random-taking method after a recheck. Every switch is skipped while
 * field_72995_K is true.
 */
package net.privirex.moredyes.block;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.SoundType;
import net.minecraft.block.state.IBlockState;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.BlockRenderLayer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;
import net.privirex.moredyes.utility.BlockInfo;

public class BlockColoredLamp extends BlockColored {

	private final boolean inverted;
	private final boolean lit;
	private BlockColoredLamp other;

	public BlockColoredLamp(BlockInfo info, int group, boolean inverted, boolean lit) {
		super(info, group);
		this.inverted = inverted;
		this.lit = lit;
		func_149672_a(SoundType.field_185853_f);
		if (lit) func_149715_a(1);
	}
	
	/**
	 * Links both instances to each other and hides the one that is not the item form: the lit one
	 * in a normal pair, the dark one in an inverted pair.
	 */
	public static void pair(BlockColoredLamp dark, BlockColoredLamp lit) {
		dark.other = lit;
		lit.other = dark;
		BlockColoredLamp hidden = dark.inverted ? dark : lit;
		hidden.func_149647_a(null);
		// Takes the visible partner's name with its leading "tile." removed, so both instances
		// share one name.
		hidden.func_149663_c(hidden.other.func_149739_a().substring("tile.".length()));
	}
	
	public boolean isInverted() {
		return inverted;
	}
	
	private BlockColoredLamp itemBlock() {
		// In a normal pair the dark block returns itself and the lit one its dark partner; in an
		// inverted pair the lit block is the item form, matching whichever instance pair left
		// visible.
		return lit == inverted ? this : other;
	}
	
	private boolean shouldBeLit(World world, BlockPos pos) {
		return world.func_175640_z(pos) != inverted;
	}
	
	private void swap(World world, BlockPos pos, IBlockState state) {
		// Copies only SHADE; any other property of the partner takes its default value.
		world.func_180501_a(pos, other.func_176223_P().func_177226_a(BlockColored.SHADE, state.func_177229_b(BlockColored.SHADE)), 2);
	}
	
	@Override
	public void func_176213_c(World world, BlockPos pos, IBlockState state) {
		if (!world.field_72995_K && lit != shouldBeLit(world, pos)) swap(world, pos, state);
	}
	
	@Override
	public void func_189540_a(IBlockState state, World world, BlockPos pos, Block block, BlockPos fromPos) {
		if (!world.field_72995_K && lit != shouldBeLit(world, pos)) {
			// Asymmetric on purpose: a dark lamp turns on immediately, a lit lamp only schedules
			// its switch-off.
			if (lit) world.func_175684_a(pos, this, 4); else swap(world, pos, state);
		}
	}
	
	@Override
	public void func_180650_b(World world, BlockPos pos, IBlockState state, Random rand) {
		// Rechecks at tick time, so if the condition returns during the delay the lamp simply
		// stays lit.
		if (!world.field_72995_K && lit && !shouldBeLit(world, pos)) swap(world, pos, state);
	}
	
	@Override
	public Item func_180660_a(IBlockState state, Random rand, int fortune) {
		return Item.func_150898_a(itemBlock());
	}
	
	@Override
	public ItemStack func_185473_a(World world, BlockPos pos, IBlockState state) {
		// Always gives the item-form instance, so picking a hidden lit or dark lamp still yields
		// the stack players can place.
		return new ItemStack(itemBlock(), 1, func_176201_c(state));
	}
	
	@Override
	@SideOnly(Side.CLIENT)
	public BlockRenderLayer func_180664_k() {
		return lit ? BlockRenderLayer.TRANSLUCENT : super.func_180664_k();
	}
	
	@Override
	@SideOnly(Side.CLIENT)
	public int func_185484_c(IBlockState state, IBlockAccess source, BlockPos pos) {
		return lit ? 0x00F000F0 : super.func_185484_c(state, source, pos);
	}

}
