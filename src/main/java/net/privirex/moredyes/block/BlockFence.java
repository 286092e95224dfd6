/*
 * Fence block built from a BlockInfo's material, strength, sound, light level and wood type.
 */
package net.privirex.moredyes.block;

import net.minecraft.world.level.block.FenceBlock;
import net.minecraft.world.level.block.state.properties.WoodType;
import net.privirex.moredyes.utility.BlockInfo;

public class BlockFence extends FenceBlock {

    public BlockFence(BlockInfo blockInfo) {
        super(Properties.m_60939_(blockInfo.blockMaterial)
                .m_60913_(blockInfo.hardness, blockInfo.resistance)
                .m_60918_(blockInfo.sound)
                .m_60953_(l -> blockInfo.lightlevel));
        WoodType.m_61844_(blockInfo.woodType);
    }
}
