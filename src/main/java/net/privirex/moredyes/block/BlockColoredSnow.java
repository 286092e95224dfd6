/*
 * A colored snow block that drops like vanilla snow: four snowballs, whatever its shade.
 */
package net.privirex.moredyes.block;

import java.util.Random;

import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.privirex.moredyes.utility.BlockInfo;

public class BlockColoredSnow extends BlockColored {
  public BlockColoredSnow(BlockInfo info, int group){
    super(info, group);
  }

  @Override
  public Item func_180660_a(IBlockState state, Random rand, int fortune) {
    return Items.field_151126_ay;
  }
  
  @Override
  public int func_149745_a(Random random) {
    // The count is fixed at four and never depends on the random source.
    return 4;
  }
  
  @Override
  public int func_180651_a(IBlockState state){
    // Snowballs carry no shade, so the drop always has damage 0.
    return 0;
  }
}
