/*
 * Defines a glass block built from a BlockInfo plus a translucency flag, and exposes its color
 * string through two getters and a fixed color count.
 */
package net.privirex.moredyes.block;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.AbstractGlassBlock;
import net.minecraft.item.ItemStack;
import net.privirex.moredyes.utility.BlockInfo;

public class BlockGlass extends AbstractGlassBlock
{
  private boolean translucent;
  private final String color;
  public String blockName;

  public BlockGlass(String blockColor, BlockInfo info, boolean translucent)
  {
    // Unlike the other constructors here, the property chain ends with two more argument-free
    // calls after the light setting.
    super(AbstractBlock.Properties.func_200945_a(info.blockMaterial).func_200948_a(info.hardness, info.resistance)
        .harvestLevel(info.harvestLevel).harvestTool(info.harvestTool).func_235861_h_().func_200947_a(info.sound)
        .func_235838_a_((value) -> info.lightlevel).func_226896_b_().func_208770_d());
    this.color = blockColor;
    this.blockName = info.blockName;
    this.translucent = translucent;
  }

  public String getColor()
  {
    return color;
  }

  /**
   * Returns the same constant for every instance, whatever its color.
   */
  public int getColorCount()
  {
    return 118;
  }

  /**
   * The stack argument is ignored, so the result always equals getColor().
   */
  public String getColorName(ItemStack stack)
  {
    return color;
  }

}
