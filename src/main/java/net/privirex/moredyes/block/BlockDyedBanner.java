/*
 * Holds the standing and wall variants of the dyed banner block. Each variant keeps its data in a
 * TileEntityDyedBanner and drops MDItem.banner instead of a vanilla banner. A shared helper gives
 * both variants the same hardness and translation key but different registry names. The private
 * constructor means the holder itself is never instantiated.
 */
package net.privirex.moredyes.block;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.BlockBanner;
import net.minecraft.block.SoundType;
import net.minecraft.block.state.IBlockState;
import net.minecraft.item.Item;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;
import net.privirex.moredyes.item.MDItem;
import net.privirex.moredyes.tileentity.TileEntityDyedBanner;

public final class BlockDyedBanner {
  private BlockDyedBanner(){}
  
  /**
   * Both variants use the key "moredyes.banner", so they show one name; only the registry name
   * tells them apart.
   */
  private static void apply(Block block, String name){
    block.func_149711_c(1.0F);
    block.setRegistryName("moredyes", name);
    block.func_149663_c("moredyes.banner");
  }
  
  public static class Standing extends BlockBanner.BlockBannerStanding {
    public Standing(){
      apply(this, "standing_banner");
      func_149672_a(SoundType.field_185848_a);
    }
    
    /**
     * Each placed banner gets its own TileEntityDyedBanner for its pattern data.
     */
    public TileEntity func_149915_a(World world, int meta){
      return new TileEntityDyedBanner();
    }
    
    public Item func_180660_a(IBlockState state, Random rand, int fortune){
      return MDItem.banner;
    }
  }
  
  public static class Wall extends BlockBanner.BlockBannerHanging {
    public Wall(){
      apply(this, "wall_banner");
      func_149672_a(SoundType.field_185848_a);
    }
    
    public TileEntity func_149915_a(World world, int meta){
      return new TileEntityDyedBanner();
    }
    
    public Item func_180660_a(IBlockState state, Random rand, int fortune){
      return MDItem.banner;
    }
  }
}
