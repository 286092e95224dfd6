/*
 * Defines a plain block whose constructor builds all of its properties from a BlockInfo, and keeps
 * the given color string and the info's name on the instance.
 */
package net.privirex.moredyes.block;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.privirex.moredyes.utility.BlockInfo;

public class BasicBlock extends Block
{

  public String blockName;
  private String color;

  public BasicBlock(String blockColor, BlockInfo info)
  {
    // The light lambda ignores its argument and reads info.lightlevel each time it is called.
    super(AbstractBlock.Properties.func_200945_a(info.blockMaterial)
        .func_200948_a(info.hardness, info.resistance).harvestLevel(info.harvestLevel)
        .harvestTool(info.harvestTool).func_235861_h_().func_200947_a(info.sound)
        .func_235838_a_((value) -> info.lightlevel));

    this.color = blockColor;
    this.blockName = info.blockName;
  }
}
