/*
 * Pane block whose beacon tint comes from a hex color given at construction, converted once and
 * returned unchanged for every beacon query.
 */
package net.privirex.moredyes.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.IronBarsBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.privirex.moredyes.utility.BlockInfo;
import net.privirex.moredyes.utility.ColorUtil;

public class BlockGlassPane extends IronBarsBlock {

    private final float[] beaconColor;

    public BlockGlassPane(BlockInfo blockInfo, String hexColor) {
        super(Properties.m_60939_(blockInfo.blockMaterial)
                .m_60913_(blockInfo.hardness, blockInfo.resistance)
                .m_60918_(blockInfo.sound)
                .m_60955_()
        );
        beaconColor = ColorUtil.beaconColor(ColorUtil.fromHex(hexColor));
    }

    @Override
    public float[] getBeaconColorMultiplier(BlockState state, LevelReader level, BlockPos pos, BlockPos beaconPos) {
        // Returns the same array on every call, ignoring state, level and both positions, so any
        // change to it affects every later query.
        return beaconColor;
    }

}
