/*
 * Colored pane built on BlockPane, carrying the same shade property and color-group mapping as
 * BlockColored next to the pane's four inherited connection properties. Only the shade is stored
 * in metadata: the metadata-to-state method starts from the default state and sets SHADE alone,
 * and the state-to-metadata method reads only SHADE. The render layer depends on the translucent
 * flag, and the beacon color comes from getColor for the shade, as in BlockColoredGlass. The
 * IColoredBlock methods clamp metadata the same way as in the other colored blocks.
 */
package net.privirex.moredyes.block;

import net.minecraft.block.BlockPane;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.ItemStack;
import net.minecraft.util.BlockRenderLayer;
import net.minecraft.util.NonNullList;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;
import net.privirex.moredyes.reference.ColorStrings;
import net.privirex.moredyes.utility.BlockInfo;
import net.privirex.moredyes.utility.ColorUtil;

public class BlockColoredPane extends BlockPane implements IColoredBlock {

	protected final String[] colors;
	protected final int group;
	private final String typeName;
	private final boolean translucent;

	public BlockColoredPane(BlockInfo info, int group, boolean translucent) {
		super(info.blockMaterial, false);
		this.group = group;
		colors = ColorStrings.GROUPS[group];
		typeName = info.blockName;
		this.translucent = translucent;
		info.apply(this, ColorStrings.GROUP_NAMES[group]);
		func_149672_a(info.sound);
	}

	@Override
	protected BlockStateContainer func_180661_e() {
		// Lists the four inherited pane properties plus SHADE; every state must include SHADE,
		// because the metadata methods and the beacon color read and write it.
		return new BlockStateContainer(this, field_176241_b, field_176242_M, field_176244_O, field_176243_N, BlockColored.SHADE);
    }

	@Override
	public IBlockState func_176203_a(int meta) {
		return func_176223_P().func_177226_a(BlockColored.SHADE, ColorUtil.clampShade(colors, meta));
	}

	@Override
	public int func_176201_c(IBlockState state) {
		// Connection values are not encoded, so metadata always ranges over shades only.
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

	@Override
	@SideOnly(Side.CLIENT)
	public BlockRenderLayer func_180664_k() {
		// The non-translucent case uses the mipped cutout layer, unlike BlockColoredGlass, which
		// uses plain cutout.
		return translucent ? BlockRenderLayer.TRANSLUCENT : BlockRenderLayer.CUTOUT_MIPPED;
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
		// Clamps first, then converts group plus shade into ColorStrings' index across all groups.
		return ColorStrings.index(group, ColorUtil.clampShade(colors, meta));
	}

	@Override
	public String getColorName(int meta) {
		return colors[ColorUtil.clampShade(colors, meta)];
	}

	@Override
	public float[] getBeaconColorMultiplier(IBlockState state, World world, BlockPos pos, BlockPos beaconPos) {
		return ColorUtil.beaconColor(getColor(func_176201_c(state)));
	}

}
