/*
 * Places a colored standing or wall sign from a stack whose metadata selects the color. Display
 * name and creative-tab listing come from that same metadata. Placement validates the clicked face
 * and target, then sets the block and stores the color through TileColor. After that it may hand
 * the sign tile to the player, then consumes one item.
 */
package net.privirex.moredyes.item;

import net.minecraft.advancements.CriteriaTriggers;
import net.minecraft.block.BlockStandingSign;
import net.minecraft.block.BlockWallSign;
import net.minecraft.block.state.IBlockState;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.tileentity.TileEntitySign;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.NonNullList;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.world.World;
import net.privirex.moredyes.MoreDyes;
import net.privirex.moredyes.block.MDBlock;
import net.privirex.moredyes.block.TileColor;
import net.privirex.moredyes.reference.ColorStrings;

/**
 * Colored signs
 */
public class ItemDyedSign extends Item {

    public ItemDyedSign() {
        func_77625_d(16);
        func_77656_e(0);
        func_77627_a(true);
        setRegistryName("moredyes", "sign");
        func_77655_b("moredyes.sign");
        func_77637_a(MoreDyes.tabBlocks);
    }

    @Override
    public String func_77653_i(ItemStack stack) {
        // Clamps the metadata so any value indexes ColorStrings.ALL.
        return ItemBlockColored.coloredName(ColorStrings.ALL[TileColor.clamp(stack.func_77960_j())], func_77658_a() + ".name");
    }

    @Override
    public void func_150895_a(CreativeTabs tab, NonNullList<ItemStack> items) {
        if (func_194125_a(tab)) {
            // Adds one stack per color, with metadata equal to the color index.
            for (int i = 0; i < ColorStrings.ALL.length; i++) {
                items.add(new ItemStack(this, 1, i));
            }
        }
    }

    @Override
    public EnumActionResult func_180614_a(EntityPlayer player, World world, BlockPos pos, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ) {
        IBlockState clicked = world.func_180495_p(pos);
        boolean replaceable = clicked.func_177230_c().func_176200_f(world, pos);
        // Rejects the bottom face. It also rejects a clicked block that is neither solid nor
        // replaceable, and a replaceable block clicked on any face but the top.
        if (facing == EnumFacing.DOWN || (!clicked.func_185904_a().func_76220_a() && !replaceable)
                || (replaceable && facing != EnumFacing.UP)) {
            return EnumActionResult.FAIL;
        }
        // The target is the neighbour on the clicked face; for a replaceable block, a later step
        // moves it back down into that block.
        pos = pos.func_177972_a(facing);
        ItemStack stack = player.func_184586_b(hand);
        if (!player.func_175151_a(pos, facing, stack) || !MDBlock.standingSign.func_176196_c(world, pos))  {
            return EnumActionResult.FAIL;
        }
        // Comes after validation, so this SUCCESS is only returned where placement would pass the
        // checks.
        if (world.field_72995_K) {
            return EnumActionResult.SUCCESS;
        }
        pos = replaceable ? pos.func_177977_b() : pos;
        if (facing == EnumFacing.UP) {
            // Turns yaw into one of 16 rotations, offset by half a turn so the sign faces the
            // player. For example, yaw 0 gives 180*16/360+0.5 = 8.5, which floors to 8.
            int rotation = MathHelper.func_76128_c((player.field_70177_z + 180.0f) * 16.0f / 360.0f + 0.5) & 15;
            world.func_180501_a(pos, MDBlock.standingSign.func_176223_P().func_177226_a(BlockStandingSign.field_176413_a, rotation), 11);
        } else {
            // A wall sign takes the clicked face as its facing.
            world.func_180501_a(pos, MDBlock.wallSign.func_176223_P().func_177226_a(BlockWallSign.field_176412_a, facing), 11);
        }
        // Passes the raw metadata, unclamped, as the color.
        TileColor.set(world, pos, stack.func_77960_j());
        TileEntity tile = world.func_175625_s(pos);
        // The tile is passed to the player only when the ItemBlock check returns false.
        if (tile instanceof TileEntitySign && !ItemBlock.func_179224_a(world, player, pos, stack)) {
            player.func_175141_a((TileEntitySign) tile);
        }
        if (player instanceof EntityPlayerMP) {
            CriteriaTriggers.field_193137_x.func_193173_a((EntityPlayerMP) player, pos, stack);
        }
        stack.func_190918_g(1);
        return EnumActionResult.SUCCESS;
    }
}
