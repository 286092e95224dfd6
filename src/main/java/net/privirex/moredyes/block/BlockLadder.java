/*
 * Wraps LadderBlock and passes the caller's properties straight through, with no BlockInfo or
 * color.
 */
package net.privirex.moredyes.block;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.LadderBlock;

public class BlockLadder extends LadderBlock
{
  public BlockLadder(AbstractBlock.Properties builder)
  {
    super(builder);
  }
}
