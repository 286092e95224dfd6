// Stand-in for Minecraft 1.12.2's BlockShulkerBox: only what the mod calls.
package net.minecraft.block;

import java.util.EnumMap;
import java.util.Map;
import java.util.Objects;
import java.util.Random;

import net.minecraft.block.material.EnumPushReaction;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.PropertyDirection;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.item.EnumDyeColor;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.tileentity.TileEntityShulkerBox;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

// The box drops itself with its contents when broken (breakBlock), never through the usual drops.
public class BlockShulkerBox extends BlockContainer {
    public static final PropertyDirection field_190957_a = PropertyDirection.func_177714_a("facing");

    private static final Map<EnumDyeColor, BlockShulkerBox> BY_COLOR = new EnumMap<>(EnumDyeColor.class);

    private final EnumDyeColor color;

    public BlockShulkerBox(EnumDyeColor color) {
        super(Material.field_151576_e);
        this.color = color;
        func_180632_j(field_176227_L.func_177621_b().func_177226_a(field_190957_a, EnumFacing.UP));
        if (getClass() == BlockShulkerBox.class) BY_COLOR.put(color, this);
    }

    // The vanilla box of that colour (made with the other vanilla blocks).
    public static BlockShulkerBox func_190952_a(EnumDyeColor color) {
        Objects.requireNonNull(Blocks.field_150350_a);
        // A null colour gives null here; vanilla returns the purple box for it.
        return BY_COLOR.get(color);
    }

    @Override
    public TileEntity func_149915_a(World world, int meta) {
        return new TileEntityShulkerBox(color);
    }

    @Override
    public IBlockState func_180642_a(World world, BlockPos pos, EnumFacing facing, float hitX, float hitY, float hitZ, int meta, EntityLivingBase placer) {
        return func_176223_P().func_177226_a(field_190957_a, facing);
    }

    @Override
    public void func_180633_a(World world, BlockPos pos, IBlockState state, EntityLivingBase placer, ItemStack stack) {
        TileEntity te = world.func_175625_s(pos);
        if (stack.func_82837_s() && te instanceof TileEntityShulkerBox) ((TileEntityShulkerBox) te).func_190575_a(stack.func_82833_r());
    }

    @Override
    public void func_176208_a(World world, BlockPos pos, IBlockState state, EntityPlayer player) {
        TileEntity te = world.func_175625_s(pos);
        if (te instanceof TileEntityShulkerBox) ((TileEntityShulkerBox) te).func_190579_a(player.field_71075_bZ.field_75098_d);
    }

    @Override
    public void func_180663_b(World world, BlockPos pos, IBlockState state) {
        TileEntity te = world.func_175625_s(pos);
        if (te instanceof TileEntityShulkerBox) {
            TileEntityShulkerBox box = (TileEntityShulkerBox) te;
            if (!box.func_190590_r() && box.func_190582_F()) {
                ItemStack stack = new ItemStack(this);
                NBTTagCompound contents = box.func_190580_f(new NBTTagCompound());
                if (!contents.func_82582_d()) stack.func_77983_a("BlockEntityTag", contents);
                if (box.func_145818_k_()) stack.func_151001_c(box.func_70005_c_());
                func_180635_a(world, pos, stack);
            }
            world.func_175666_e(pos, state.func_177230_c());
        }
        super.func_180663_b(world, pos, state);
    }

    @Override
    public void func_180653_a(World world, BlockPos pos, IBlockState state, float chance, int fortune) {
    }

    @Override
    public int func_149745_a(Random random) {
        return 0;
    }

    @Override
    public EnumPushReaction func_149656_h(IBlockState state) {
        return EnumPushReaction.DESTROY;
    }

    @Override
    public boolean func_149662_c(IBlockState state) {
        return false;
    }

    @Override
    public boolean func_176214_u(IBlockState state) {
        return true;
    }

    @Override
    protected BlockStateContainer func_180661_e() {
        return new BlockStateContainer(this, field_190957_a);
    }

    @Override
    public IBlockState func_176203_a(int meta) {
        return func_176223_P().func_177226_a(field_190957_a, EnumFacing.func_82600_a(meta));
    }

    @Override
    public int func_176201_c(IBlockState state) {
        return state.func_177229_b(field_190957_a).func_176745_a();
    }
}
