/*
 * Defines a generic colored block whose single integer property SHADE picks one color name from a
 * group array in ColorStrings. The constructor looks up the group's names, applies the BlockInfo
 * settings and sound, and starts the default state at shade 0. Metadata becomes state through
 * ColorUtil.clampShade, and state becomes metadata by reading SHADE back. Item damage, pick stacks
 * and creative entries therefore all use the shade index as metadata. The IColoredBlock methods
 * turn that same metadata into a group-wide color index or a color name.
 */
package net.privirex.moredyes.block;

import net.minecraft.block.Block;
import net.minecraft.block.properties.PropertyInteger;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.EntityLiving;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.privirex.moredyes.handler.ConfigHandler;
import net.privirex.moredyes.reference.ColorStrings;
import net.privirex.moredyes.utility.BlockInfo;
import net.privirex.moredyes.utility.ColorUtil;

public class BlockColored extends Block implements IColoredBlock {

	/**
	 * Allows the values 0 to 13, so no group can use more than 14 shades; incoming metadata is
	 * passed through clampShade with the group's array before it becomes a shade.
	 */
	public static final PropertyInteger SHADE = PropertyInteger.func_177719_a("shade", 0, 13);

	protected final String[] colors;
	protected final int group;
	private final String typeName;

	public BlockColored(BlockInfo info, int group) {
		super(info.blockMaterial);
		this.group = group;
		colors = ColorStrings.GROUPS[group];
		typeName = info.blockName;
		info.apply(this, ColorStrings.GROUP_NAMES[group]);
		func_149672_a(info.sound);
		// Starts every placed block at shade 0, the first name in the group, until metadata says
		// otherwise.
		func_180632_j(field_176227_L.func_177621_b().func_177226_a(SHADE, 0));
	}

	@Override
	protected BlockStateContainer func_180661_e() {
		return new BlockStateContainer(this, SHADE);
	}

	@Override
	public IBlockState func_176203_a(int meta) {
		// Clamps before setting, so metadata outside what this group's array supports never
		// reaches SHADE as is.
		return func_176223_P().func_177226_a(SHADE, ColorUtil.clampShade(colors, meta));
	}

	@Override
	public int func_176201_c(IBlockState state) {
		return state.func_177229_b(SHADE);
	}
	
	@Override
	public int func_180651_a(IBlockState state) {
		return func_176201_c(state);
	}
	
	@Override
	public ItemStack func_185473_a(World worldIn, BlockPos pos, IBlockState state) {
		return new ItemStack(this, 1, func_176201_c(state));
	}

	@Override
	public void func_149666_a(CreativeTabs tab, NonNullList<ItemStack> items) {
		// Adds one stack per color name, with the array index as metadata, so a group of 5 names
		// yields metadata 0 to 4.
		for (int i = 0; i < colors.length; i++) {
			items.add(new ItemStack(this, 1, i));
		}
	}
	
	@Override
	public boolean canCreatureSpawn(IBlockState state, IBlockAccess world, BlockPos pos, EntityLiving.SpawnPlacementType type) {
		// When the config flag is set, spawning is refused outright; otherwise the inherited rule
		// decides.
		return !ConfigHandler.preventMobSpawning && super.canCreatureSpawn(state, world, pos, type);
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
		// Clamps first, then combines group and shade into ColorStrings' index across all groups.
		return ColorStrings.index(group, ColorUtil.clampShade(colors, meta));
	}

	@Override
	public String getColorName(int meta) {
		return colors[ColorUtil.clampShade(colors, meta)];
	}

}
