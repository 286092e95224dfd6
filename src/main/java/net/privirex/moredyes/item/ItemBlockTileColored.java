package net.privirex.moredyes.item;

import net.minecraft.advancements.CriteriaTriggers;
import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.privirex.moredyes.block.TileColor;
import net.privirex.moredyes.reference.ColorStrings;

/**
 * The base block item for colorized blocks that use TileEntity for color.
 */
public class ItemBlockTileColored extends ItemBlock {

    public ItemBlockTileColored(Block block) {
        super(block);
        // Item damage carries the color index, not wear; every use of it goes through
        // TileColor.clamp.
        func_77656_e(0);
        func_77627_a(true);
    }

    /**
     * Convert the given item damage value into the metadata of the placed block.
     */
    public int func_77647_b(int damage) {
        // Placed block metadata is always 0, because the color is kept in TileColor rather than in
        // metadata.
        return 0;
    }

    @Override
    public String func_77653_i(ItemStack stack) {
        return ItemBlockColored.coloredName(ColorStrings.ALL[TileColor.clamp(stack.func_77960_j())],
                field_150939_a.func_149739_a() + ".name");
    }

    /**
     * Called to actually place the block, after the location is determined and all permission checks have been made.
     */
    @Override
    public boolean placeBlockAt(ItemStack stack, EntityPlayer player, World world, BlockPos pos,
                                EnumFacing side, float hitX, float hitY, float hitZ, IBlockState newState) {
        // If the state cannot be set, nothing else runs and the placement reports failure.
        if (!world.func_180501_a(pos, newState, 11))
            return false;

        IBlockState state = world.func_180495_p(pos);
        // The state is re-read, so color and callbacks are applied only if this block actually
        // ended up at pos. True is still returned otherwise.
        if (state.func_177230_c() == field_150939_a) {
            // Color is stored before the remaining calls, so any of them reading TileColor at pos
            // sees the stack's color.
            TileColor.set(world, pos, stack.func_77960_j());
            func_179224_a(world, player, pos, stack);
            field_150939_a.func_180633_a(world, pos, state, player, stack);

            if (player instanceof EntityPlayerMP)
                CriteriaTriggers.field_193137_x.func_193173_a((EntityPlayerMP) player, pos, stack);
        }

        return true;
    }

}
