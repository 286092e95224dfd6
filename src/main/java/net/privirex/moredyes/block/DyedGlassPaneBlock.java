/*
 * A pane block built on the iron bars shape that tints beacon beams exactly like dyed glass of the
 * same color, reusing DyedGlassBlock.beaconColor once per block instance.
 */
package net.privirex.moredyes.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.IronBarsBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.privirex.moredyes.color.MixColor;

public class DyedGlassPaneBlock extends IronBarsBlock {
    private final int beaconColor;

    public DyedGlassPaneBlock(BlockBehaviour.Properties properties, MixColor color) {
        super(properties);
        this.beaconColor = DyedGlassBlock.beaconColor(color);
    }

    @Override
    public Integer getBeaconColorMultiplier(BlockState state, LevelReader level, BlockPos pos, BlockPos beaconPos) {
        return this.beaconColor;
    }
}
