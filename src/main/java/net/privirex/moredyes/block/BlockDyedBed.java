/*
 * A bed block whose color is stored in TileEntityDyedBed. The drop and the pick-block stack both
 * read the stack stored there. Only the head half drops an item, so breaking a bed yields one bed
 * item.
 */
package net.privirex.moredyes.block;

import net.minecraft.block.BlockBed;
import net.minecraft.block.SoundType;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.privirex.moredyes.item.MDItem;
import net.privirex.moredyes.tileentity.TileEntityDyedBed;

public class BlockDyedBed extends BlockBed {
  public BlockDyedBed(){
    func_149672_a(SoundType.field_185848_a);
    func_149711_c(0.2F);
    func_149649_H();
    setRegistryName("moredyes", "bed");
    func_149663_c("moredyes.bed");
  }
  
  public TileEntity func_149915_a(World world, int meta){
    return new TileEntityDyedBed();
  }
  
  @Override
  public boolean isBed(
    IBlockState state,
    IBlockAccess world,
    BlockPos pos,
    Entity player
  ){
    // Reports a bed for every state, position and entity, so the sleeping logic accepts this
    // block.
    return true;
  }
  
  
  
  /**
   * For the foot half, the position moves one step along the bed's facing to reach the head, and
   * the head's tile entity supplies the stack. If no TileEntityDyedBed is found there, a plain
   * MDItem.bed stack is used instead.
   */
  private static ItemStack stack(
    IBlockAccess world,
    BlockPos pos,
    IBlockState state
  ){
    pos =
      (state.func_177229_b(field_176472_a) == BlockBed.EnumPartType.FOOT)
      ? pos.func_177972_a(state.func_177229_b(field_185512_D))
      : pos;
    TileEntity tile = world.func_175625_s(pos);
    return
      (tile instanceof TileEntityDyedBed)
      ? ((TileEntityDyedBed) tile).func_193049_f()
      : new ItemStack(MDItem.bed);
  }
  
  @Override
  public void func_180653_a(
    World world,
    BlockPos pos,
    IBlockState state,
    float chance,
    int fortune
  ){
    // The foot half drops nothing, which stops a second item from appearing when both halves
    // break.
    if(state.func_177229_b(field_176472_a) == BlockBed.EnumPartType.HEAD){
      func_180635_a(world, pos, stack(world, pos, state));
    }
  }
    
  public ItemStack func_185473_a(
    World world,
    BlockPos pos,
    IBlockState state
  ){
    return stack(world, pos, state);
  }
}
