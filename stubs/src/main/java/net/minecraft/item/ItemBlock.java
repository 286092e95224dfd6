// Stand-in for Minecraft 1.12.2's ItemBlock (with Forge's placeBlockAt): only what the mod and the host call.
package net.minecraft.item;

import javax.annotation.Nullable;

import net.minecraft.advancements.CriteriaTriggers;
import net.minecraft.block.Block;
import net.minecraft.block.SoundType;
import net.minecraft.block.state.IBlockState;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.NonNullList;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class ItemBlock extends Item {
    protected final Block field_150939_a;

    public ItemBlock(Block block) {
        this.field_150939_a = block;
        BLOCK_TO_ITEM.put(block, this);
    }

    public Block func_179223_d() {
        return field_150939_a;
    }

    @Override
    public EnumActionResult func_180614_a(EntityPlayer player, World world, BlockPos pos, EnumHand hand,
                                          EnumFacing facing, float hitX, float hitY, float hitZ) {
        if (!world.func_180495_p(pos).func_177230_c().func_176200_f(world, pos)) {
            pos = pos.func_177972_a(facing);
        }
        ItemStack stack = player.func_184586_b(hand);
        if (stack.func_190926_b() || !player.func_175151_a(pos, facing, stack) || !mayPlace(world, pos)) {
            return EnumActionResult.FAIL;
        }
        int meta = func_77647_b(stack.func_77960_j());
        IBlockState state = field_150939_a.getStateForPlacement(world, pos, facing, hitX, hitY, hitZ, meta, player, hand);
        if (placeBlockAt(stack, player, world, pos, facing, hitX, hitY, hitZ, state)) {
            state = world.func_180495_p(pos);
            SoundType sound = state.func_177230_c().getSoundType(state, world, pos, player);
            world.func_184133_a(player, pos, sound.func_185841_e(), SoundCategory.BLOCKS,
                    (sound.func_185843_a() + 1.0F) / 2.0F, sound.func_185847_b() * 0.8F);
            stack.func_190918_g(1);
        }
        return EnumActionResult.SUCCESS;
    }

    /**
     * Checks only that the spot is replaceable and passes the block's func_176196_c. Minecraft's
     * placement check also refuses a spot where an entity is in the way of the block's collision
     * box, and it asks the block about the side it is placed against.
     */
    private boolean mayPlace(World world, BlockPos pos) {
        return world.func_180495_p(pos).func_177230_c().func_176200_f(world, pos) && field_150939_a.func_176196_c(world, pos);
    }

    public boolean func_179222_a(World world, BlockPos pos, EnumFacing side, EntityPlayer player, ItemStack stack) {
        if (!world.func_180495_p(pos).func_177230_c().func_176200_f(world, pos)) {
            pos = pos.func_177972_a(side);
        }
        return mayPlace(world, pos);
    }

    public boolean placeBlockAt(ItemStack stack, EntityPlayer player, World world, BlockPos pos, EnumFacing side,
                                float hitX, float hitY, float hitZ, IBlockState newState) {
        if (!world.func_180501_a(pos, newState, 11)) {
            return false;
        }
        IBlockState state = world.func_180495_p(pos);
        if (state.func_177230_c() == field_150939_a) {
            func_179224_a(world, player, pos, stack);
            field_150939_a.func_180633_a(world, pos, state, player, stack);
            if (player instanceof EntityPlayerMP) {
                CriteriaTriggers.field_193137_x.func_193173_a((EntityPlayerMP) player, pos, stack);
            }
        }
        return true;
    }

    // Copies the stack's "BlockEntityTag" onto the tile at pos; true when the tile changed.
    public static boolean func_179224_a(World world, @Nullable EntityPlayer player, BlockPos pos, ItemStack stack) {
        // Minecraft returns false when the world has no server, and it does not write tiles that
        // only operators may set for a player who cannot use command blocks. This stub makes
        // neither check.
        NBTTagCompound sub = stack.func_179543_a("BlockEntityTag");
        TileEntity tile = sub == null ? null : world.func_175625_s(pos);
        if (tile == null) {
            return false;
        }
        NBTTagCompound current = tile.func_189515_b(new NBTTagCompound());
        NBTTagCompound before = current.func_74737_b();
        current.func_179237_a(sub);
        current.func_74768_a("x", pos.func_177958_n());
        current.func_74768_a("y", pos.func_177956_o());
        current.func_74768_a("z", pos.func_177952_p());
        if (current.equals(before)) {
            return false;
        }
        tile.func_145839_a(current);
        tile.func_70296_d();
        return true;
    }

    @Override
    public String func_77667_c(ItemStack stack) {
        return field_150939_a.func_149739_a();
    }

    @Override
    public String func_77658_a() {
        return field_150939_a.func_149739_a();
    }

    @Override
    public CreativeTabs func_77640_w() {
        return field_150939_a.func_149708_J();
    }

    @Override
    public void func_150895_a(CreativeTabs tab, NonNullList<ItemStack> items) {
        if (func_194125_a(tab)) {
            field_150939_a.func_149666_a(tab, items);
        }
    }
}
