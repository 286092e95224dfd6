/*
 * Defines a LeavesBlock subclass whose properties are all read from a BlockInfo, and stores the
 * color string alongside them.
 */
package net.privirex.moredyes.block;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.LeavesBlock;
import net.privirex.moredyes.utility.BlockInfo;

public class LeafBlock extends LeavesBlock
{
  private final String color;

  public LeafBlock(String blockColor, BlockInfo info)
  {
    // The light lambda ignores the state passed to it and returns info.lightlevel.
    super(AbstractBlock.Properties.func_200945_a(info.blockMaterial).func_200948_a(info.hardness, info.resistance)
        .harvestLevel(info.harvestLevel).harvestTool(info.harvestTool).func_235861_h_()
        .func_200947_a(info.sound)
        .func_235838_a_((value) -> info.lightlevel));
    this.color = blockColor;
  }
}
