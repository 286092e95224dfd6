/*
 * Defines a FallingBlock subclass set up like the other block classes here: its properties come
 * from a BlockInfo, and the color and name are kept on each instance.
 */
package net.privirex.moredyes.block;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.FallingBlock;
import net.privirex.moredyes.utility.BlockInfo;

public class BlockFalling extends FallingBlock
{
  private final String color;
  public String blockName;

  public BlockFalling(String blockColor, BlockInfo info)
  {
    super(AbstractBlock.Properties.func_200945_a(info.blockMaterial).func_200948_a(info.hardness, info.resistance)
        .harvestLevel(info.harvestLevel)
        .harvestTool(info.harvestTool).func_235861_h_().func_200947_a(info.sound)
        .func_235838_a_((value) -> info.lightlevel));
    this.color = blockColor;
    // blockName is public and not final, so callers can replace the value copied from info.
    this.blockName = info.blockName;
  }

}
