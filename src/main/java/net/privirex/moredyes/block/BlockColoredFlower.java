/*
 * Plant block with the same shade property and color-group mapping as BlockColored, repeated here
 * because it extends BlockBush instead. It reuses BlockColored.SHADE, so the 0 to 13 range and the
 * clamping through ColorUtil.clampShade match the other colored blocks. Besides the inherited
 * ground check it accepts vanilla sand and any BlockColoredSand as soil. Its box is shifted by the
 * per-position offset so that the outline follows the randomly placed model.
 */
package net.privirex.moredyes.block;

import net.minecraft.block.BlockBush;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.privirex.moredyes.reference.ColorStrings;
import net.privirex.moredyes.utility.BlockInfo;
import net.privirex.moredyes.utility.ColorUtil;

public class BlockColoredFlower extends BlockBush implements IColoredBlock {
	
	protected final String[] colors;
	protected final int group;
	private final String typeName;
	
	public BlockColoredFlower(BlockInfo info, int group) {
		super(info.blockMaterial);
		this.group = group;
		colors = ColorStrings.GROUPS[group];
		typeName = info.blockName;
		info.apply(this, ColorStrings.GROUP_NAMES[group]);
		func_149672_a(info.sound);
		// Sets shade 0 as the default, just like BlockColored, so both families start at the first
		// color.
		func_180632_j(field_176227_L.func_177621_b().func_177226_a(BlockColored.SHADE, 0));
	}
	
	@Override
	protected boolean func_185514_i(IBlockState state) {
		// Widens the parent's rule: a ground state is valid if the parent accepts it or isSand
		// does.
		return super.func_185514_i(state) || isSand(state);
	}
	
	/**
	 * Static so other code can share the same test; it matches one vanilla block by identity and
	 * every BlockColoredSand subclass, concrete powder included, by instanceof.
	 */
	public static boolean isSand(IBlockState state) {
		return state.func_177230_c() == Blocks.field_150354_m || state.func_177230_c() instanceof BlockColoredSand;
	}

	@Override
	public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess source, BlockPos pos) {
		// Moves the parent's box by this position's offset, keeping the outline aligned with the
		// XZ offset type declared below.
		return super.func_185496_a(state, source, pos).func_191194_a(state.func_191059_e(source, pos));
	}

	@Override
	public EnumOffsetType func_176218_Q() {
		return EnumOffsetType.XZ;
	}
	
	@Override
	protected BlockStateContainer func_180661_e() {
		return new BlockStateContainer(this, BlockColored.SHADE);
	}
	
	@Override
	public IBlockState func_176203_a(int meta) {
		return func_176223_P().func_177226_a(BlockColored.SHADE, ColorUtil.clampShade(colors, meta));
	}

	@Override
	public int func_176201_c(IBlockState state) {
		return state.func_177229_b(BlockColored.SHADE);
	}

	@Override
	public int func_180651_a(IBlockState state) {
		return func_176201_c(state);
	}

	@Override
	public void func_149666_a(CreativeTabs tab, NonNullList<ItemStack> items) {
		// One stack per color name in the group, with metadata equal to the array index.
		for (int i = 0; i < colors.length; i++) {
			items.add(new ItemStack(this, 1, i));
		}
	}

	// === IColoredBlock ===

	@Override
	public String getTypeName() {
		return typeName;
	}
	
	@Override
	public int getShadeCount() {
		return colors.length;
	}
	
	@Override
	public int getColorIndex(int meta) {
		// Same clamping as getColorName, so both methods resolve an out-of-range metadata to the
		// same shade.
		return ColorStrings.index(group, ColorUtil.clampShade(colors, meta));
	}

	@Override
	public String getColorName(int meta) {
		return colors[ColorUtil.clampShade(colors, meta)];
	}

}
