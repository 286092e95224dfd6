/*
 * Places a two-block colored bed from a stack whose metadata selects the color, and names and
 * lists those stacks by that metadata. Placement works out a foot position and a head position one
 * step along the player's yaw, checks both spots and the blocks under them, and only then sets
 * both halves. After both halves exist, it copies the stack into each half's TileEntityDyedBed and
 * notifies neighbours using the blocks that were there before.
 */
package net.privirex.moredyes.item;

import net.minecraft.advancements.CriteriaTriggers;
import net.minecraft.block.BlockBed;
import net.minecraft.block.SoundType;
import net.minecraft.block.state.IBlockState;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.EnumDyeColor;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.NonNullList;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.text.translation.I18n;
import net.minecraft.world.World;
import net.privirex.moredyes.MoreDyes;
import net.privirex.moredyes.block.MDBlock;
import net.privirex.moredyes.block.TileColor;
import net.privirex.moredyes.reference.ColorStrings;
import net.privirex.moredyes.tileentity.TileEntityDyedBed;

/**
 * Colored beds
 */
public class ItemDyedBed extends Item {

    public ItemDyedBed() {
        func_77625_d(1);
        func_77656_e(0);
        func_77627_a(true);
        setRegistryName("moredyes", "bed");
        func_77655_b("moredyes.bed");
        func_77637_a(MoreDyes.tabBlocks);
    }

    @Override
    public String func_77653_i(ItemStack stack) {
        // A non-negative result means the stack matches a vanilla bed color, so the vanilla bed
        // name key for that color is used. Any other stack gets its metadata clamped into
        // ColorStrings.ALL.
        int vanilla = TileEntityDyedBed.vanillaColorOf(stack);
        if (vanilla >= 0) {
            return I18n.func_74838_a("item.bed." + EnumDyeColor.func_176764_b(vanilla).func_176762_d() + ".name");
        }
        return ItemBlockColored.coloredName(ColorStrings.ALL[TileColor.clamp(stack.func_77960_j())], func_77658_a() + ".name");
    }

    @Override
    public void func_150895_a(CreativeTabs tab, NonNullList<ItemStack> items) {
        if (func_194125_a(tab)) {
            // Adds one stack per color name, with metadata equal to its index in ColorStrings.ALL.
            for (int i = 0; i < ColorStrings.ALL.length; i++) {
                items.add(new ItemStack(this, 1, i));
            }
        }
    }

    @Override
    public EnumActionResult func_180614_a(EntityPlayer player, World world, BlockPos pos, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ) {
        // This branch returns SUCCESS before any checks and changes nothing in the world.
        if (world.field_72995_K) {
            return EnumActionResult.SUCCESS;
        }
        if (facing != EnumFacing.UP) {
            return EnumActionResult.FAIL;
        }
        // When the clicked block is replaceable, the foot goes into it; otherwise the foot moves
        // off the clicked block.
        boolean replaceable = world.func_180495_p(pos).func_177230_c().func_176200_f(world, pos);
        if (!replaceable) {
            pos = pos.func_177984_a();
        }
        // Maps yaw onto a horizontal index from 0 to 3; the mask wraps negative values. For yaw
        // 90, 90*4/360+0.5 = 1.5 floors to 1; for yaw -90, -0.5 floors to -1 and -1 & 3 = 3.
        EnumFacing direction = EnumFacing.func_176731_b(MathHelper.func_76128_c(player.field_70177_z * 4.0f / 360.0f + 0.5d) & 0x3);
        BlockPos head = pos.func_177972_a(direction);
        ItemStack stack = player.func_184586_b(hand);
        if (player.func_175151_a(pos, facing, stack) && player.func_175151_a(head, facing, stack)) {
            IBlockState headWas = world.func_180495_p(head);
            // replaceable was measured at the clicked block, so after pos moved, the foot relies
            // on the second check instead.
            boolean footFree = replaceable || world.func_175623_d(pos);
            boolean headFree = headWas.func_177230_c().func_176200_f(world, head) || world.func_175623_d(head);
            // The block under the foot and the block under the head must both pass the same test
            // before anything is placed.
            if (footFree && headFree && world.func_180495_p(pos.func_177977_b()).func_185896_q()
                    && world.func_180495_p(head.func_177977_b()).func_185896_q()) {
                IBlockState footWas = world.func_180495_p(pos);
                // The head half is built from this same state with only the part changed, so both
                // halves share facing and the false value.
                IBlockState foot = MDBlock.bed.func_176223_P().func_177226_a(BlockBed.field_176471_b, false)
                        .func_177226_a(BlockBed.field_185512_D, direction).func_177226_a(BlockBed.field_176472_a, BlockBed.EnumPartType.FOOT);
                world.func_180501_a(pos, foot, 10);
                world.func_180501_a(head, foot.func_177226_a(BlockBed.field_176472_a, BlockBed.EnumPartType.HEAD), 10);
                SoundType sound = MDBlock.bed.getSoundType(foot, world, pos, player);
                // Volume is raised halfway toward 1 and pitch is lowered. For example, volume 0.6
                // gives 0.8, and pitch 1.0 gives 0.8.
                world.func_184133_a(null, pos, sound.func_185841_e(), SoundCategory.BLOCKS, (sound.func_185843_a() + 1.0f) / 2.0f,
                        sound.func_185847_b() * 0.8f);
                // Runs only after both halves are set, so each position can hold the bed's tile
                // entity to receive the stack data.
                setValues(world, head, stack);
                setValues(world, pos, stack);
                // footWas and headWas were read before placement, so neighbours are told about the
                // blocks that were replaced.
                world.func_175722_b(pos, footWas.func_177230_c(), false);
                world.func_175722_b(head, headWas.func_177230_c(), false);
                if (player instanceof EntityPlayerMP) {
                    CriteriaTriggers.field_193137_x.func_193173_a((EntityPlayerMP) player, pos, stack);
                }
                // One item is consumed only on this path; every FAIL return leaves the stack
                // untouched.
                stack.func_190918_g(1);
                return EnumActionResult.SUCCESS;
            }
            return EnumActionResult.FAIL;
        } else {
            return EnumActionResult.FAIL;
        }
    }

    /**
     * Copies the stack into the tile entity at pos and re-sends the unchanged block state. It does
     * nothing when that tile is not a TileEntityDyedBed.
     */
    private static void setValues(World world, BlockPos pos, ItemStack stack) {
        TileEntity tile = world.func_175625_s(pos);
        if (tile instanceof TileEntityDyedBed) {
            ((TileEntityDyedBed) tile).func_193051_a(stack);
            IBlockState state = world.func_180495_p(pos);
            world.func_184138_a(pos, state, state, 3);
        }
    }
}
