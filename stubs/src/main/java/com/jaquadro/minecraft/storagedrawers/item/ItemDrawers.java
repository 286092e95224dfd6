// Stand-in for Storage Drawers (1.12)'s ItemDrawers: the item of a drawer block, its metadata the
// drawer size; placed, the drawers take the contents it carries under "tile".
package com.jaquadro.minecraft.storagedrawers.item;

import com.jaquadro.minecraft.storagedrawers.block.tile.TileEntityDrawers;
import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class ItemDrawers extends ItemBlock {
    public ItemDrawers(Block block) {
        super(block);
    }

    @Override
    public int func_77647_b(int damage) {
        return damage;
    }

    @Override
    public boolean placeBlockAt(ItemStack stack, EntityPlayer player, World world, BlockPos pos, EnumFacing side,
                                float hitX, float hitY, float hitZ, IBlockState newState) {
        if (!super.placeBlockAt(stack, player, world, pos, side, hitX, hitY, hitZ, newState)) return false;
        TileEntityDrawers tile = (TileEntityDrawers) world.func_175625_s(pos);
        NBTTagCompound contents = stack.func_179543_a("tile");
        if (tile != null && contents != null) tile.readFromPortableNBT(contents);
        return true;
    }
}
