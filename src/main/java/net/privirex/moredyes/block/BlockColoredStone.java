/*
 * A colored stone that drops the cobblestone block of its own color group instead of itself, as
 * vanilla stone does.
 */
package net.privirex.moredyes.block;

import java.util.Random;

import net.minecraft.block.state.IBlockState;
import net.minecraft.item.Item;
import net.privirex.moredyes.utility.BlockInfo;

public class BlockColoredStone extends BlockColored {
  public BlockColoredStone(BlockInfo info, int group){
    super(info, group);
  }
  
  public Item func_180660_a(IBlockState state, Random rand, int fortune){
    // The group indexes MDBlock.cobble directly, so that array needs an entry for every group.
    return Item.func_150898_a(MDBlock.cobble[this.group]);
  }
}
