/*
 * Defines a RedstoneBlock subclass that keeps RedstoneBlock's behavior but takes its properties
 * from the fields of a BlockInfo.
 */
package net.privirex.moredyes.block;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.RedstoneBlock;
import net.privirex.moredyes.utility.BlockInfo;

public class PoweredBlock extends RedstoneBlock
{
  public String color;

  public PoweredBlock(String blockColor, BlockInfo info)
  {
    super(AbstractBlock.Properties.func_200945_a(info.blockMaterial).func_200948_a(info.hardness, info.resistance)
        .harvestLevel(info.harvestLevel).harvestTool(info.harvestTool).func_235861_h_().func_200947_a(info.sound)
        .func_235838_a_((value) -> info.lightlevel));
    // color is public and mutable, unlike the final color fields in the other classes here.
    this.color = blockColor;
  }
}
