/*
 * Defines a log block whose properties come from a BlockInfo; the color argument is accepted but
 * not stored.
 */
package net.privirex.moredyes.block;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.WoodType;
import net.privirex.moredyes.utility.BlockInfo;

public class BlockLog extends Block
{
  public BlockLog(String color, BlockInfo info)
  {
    super(AbstractBlock.Properties.func_200945_a(info.blockMaterial).func_200948_a(info.hardness, info.resistance)
        .harvestLevel(info.harvestLevel)
        .harvestTool(info.harvestTool).func_235861_h_().func_200947_a(info.sound)
        .func_235838_a_((value) -> info.lightlevel));
    // Runs on every construction, passing a WoodType constant to a static WoodType method whatever
    // the color and info.
    WoodType.func_227047_a_(WoodType.field_227038_a_);
  }
}
