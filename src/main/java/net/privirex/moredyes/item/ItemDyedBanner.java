/*
 * A single banner item whose stack damage selects a color from ColorStrings.ALL. That color is
 * used for the displayed name and, on placement, is stored through TileColor.set. On use, the item
 * rejects invalid faces and targets, and returns SUCCESS early when field_72995_K is true.
 * Otherwise it places either MDBlock.standingBanner with a 16-step rotation or MDBlock.wallBanner
 * with the clicked facing. It then copies the stack into the TileEntityBanner, fires the placement
 * criteria trigger and removes one item.
 */
package net.privirex.moredyes.item;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.advancements.CriteriaTriggers;
import net.minecraft.block.BlockBanner;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBanner;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.tileentity.TileEntityBanner;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.NonNullList;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;
import net.privirex.moredyes.MoreDyes;
import net.privirex.moredyes.block.MDBlock;
import net.privirex.moredyes.block.TileColor;
import net.privirex.moredyes.reference.ColorStrings;

public class ItemDyedBanner extends Item {

    public ItemDyedBanner() {
        super();
        func_77625_d(16);
        func_77656_e(0);
        func_77627_a(true);

        setRegistryName("moredyes", "banner");
        func_77655_b("moredyes.banner");
        func_77637_a(MoreDyes.tabBlocks);
    }

    @Override
    public String func_77653_i(ItemStack stack) {
        return ItemBlockColored.coloredName(ColorStrings.ALL[TileColor.clamp(stack.func_77960_j())],
                func_77658_a() + ".name");
    }

    @SideOnly(Side.CLIENT)
    @Override
    public void func_77624_a(ItemStack stack, @Nullable World worldIn, List<String> tooltip, ITooltipFlag flagIn) {
        ItemBanner.func_185054_a(stack, tooltip);
    }

    @Override
    public void func_150895_a(CreativeTabs tab, NonNullList<ItemStack> items) {
        if (func_194125_a(tab)) {
            // Adds one stack per ColorStrings.ALL entry, with damage 0 up to length minus one, so
            // each color appears in the tab.
            for (int i = 0; i < ColorStrings.ALL.length; i++)
                items.add(new ItemStack(this, 1, i));
        }
    }

    @Override
    public EnumActionResult func_180614_a(EntityPlayer player, World world, BlockPos pos, EnumHand hand,
                                          EnumFacing facing, float hitX, float hitY, float hitZ) {
        IBlockState state = world.func_180495_p(pos);
        boolean replaceable = state.func_177230_c().func_176200_f(world, pos);

        // Fails for a DOWN face, for a target whose material is not func_76220_a and which is not
        // replaceable, and for a replaceable target clicked on any face other than UP.
        if (facing == EnumFacing.DOWN || !(state.func_185904_a().func_76220_a() || replaceable) ||
                (replaceable && facing != EnumFacing.UP))
            return EnumActionResult.FAIL;

        pos = pos.func_177972_a(facing);

        ItemStack stack = player.func_184586_b(hand);
        // Both the permission test and the standing banner's func_176196_c test use the shifted
        // position, even when a wall banner will be placed.
        if (!player.func_175151_a(pos, facing, stack) || !MDBlock.standingBanner.func_176196_c(world, pos))
            return EnumActionResult.FAIL;
        else if (world.field_72995_K)
            return EnumActionResult.SUCCESS;
        else {
            // Replaceable targets only reach this point with facing UP, so the standing branch
            // below always handles them.
            if (replaceable)
                pos = pos.func_177977_b();

            if (facing == EnumFacing.UP) {
                // The result wraps into 0 to 15: a field_70177_z of 0 gives 8.5, floored to 8; a
                // value of 270 gives 20.5, floored to 20, and 20 & 15 is 4.
                int rotation = MathHelper.func_76128_c((player.field_70177_z + 180.0F) * 16.0F / 360.0F + 0.5) & 15;
                world.func_180501_a(pos, MDBlock.standingBanner.func_176223_P().func_177226_a(
                        BlockBanner.field_176448_b, rotation), 3);
            }
            else
                world.func_180501_a(pos, MDBlock.wallBanner.func_176223_P().func_177226_a(
                        BlockBanner.field_176449_a, facing), 3);

            TileEntity te = world.func_175625_s(pos);
            if (te instanceof TileEntityBanner)
                ((TileEntityBanner) te).func_175112_a(stack, false);

            // The color is stored only after the banner block has been set at pos.
            TileColor.set(world, pos, stack.func_77960_j());

            if (player instanceof EntityPlayerMP)
                CriteriaTriggers.field_193137_x.func_193173_a((EntityPlayerMP) player, pos, stack);

            stack.func_190918_g(1);

            return EnumActionResult.SUCCESS;
        }
    }

}
