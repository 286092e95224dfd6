// Stand-in for Minecraft 1.12.2's TileEntityPiston: only what the mod calls.
package net.minecraft.tileentity;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.ITickable;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

// A block on the move: after two ticks (or when cleared) the carried state is placed here.
public class TileEntityPiston extends TileEntity implements ITickable {
    private IBlockState pistonState;
    private EnumFacing pistonFacing;
    private boolean extending;
    private boolean shouldHeadBeRendered;
    private int progress; // ticks moved, done at 2

    public TileEntityPiston() {
    }

    public TileEntityPiston(IBlockState pistonState, EnumFacing facing, boolean extending, boolean shouldHeadBeRendered) {
        this.pistonState = pistonState;
        this.pistonFacing = facing;
        this.extending = extending;
        this.shouldHeadBeRendered = shouldHeadBeRendered;
    }

    public boolean func_145868_b() {
        return extending;
    }

    public EnumFacing func_174930_e() {
        return pistonFacing;
    }

    public void func_145866_f() {
        if (progress < 2 && field_145850_b != null) {
            progress = 2;
            finish();
        }
    }

    @Override
    public void func_73660_a() {
        if (progress >= 2) {
            finish();
            return;
        }
        // Only counts ticks here; the real piston also pushes entities in its path on each tick.
        progress++;
    }

    private void finish() {
        if (field_145850_b == null || func_145837_r()) return;
        field_145850_b.func_175713_t(field_174879_c);
        func_145843_s();
        if (field_145850_b.func_180495_p(field_174879_c).func_177230_c() == Blocks.field_180384_M) {
            field_145850_b.func_180501_a(field_174879_c, pistonState, 3);
            field_145850_b.func_190524_a(field_174879_c, pistonState.func_177230_c(), field_174879_c);
        }
    }

    @Override
    public void func_145839_a(NBTTagCompound compound) {
        super.func_145839_a(compound);
        // "blockId" is a registry name string here; the real piston saves and reads a numeric
        // block id.
        Block block = ForgeRegistries.BLOCKS.getValue(new ResourceLocation(compound.func_74779_i("blockId")));
        pistonState = block != null ? block.func_176203_a(compound.func_74762_e("blockData")) : Blocks.field_150350_a.func_176223_P();
        // An out-of-range index throws here; the real lookup wraps it into range.
        pistonFacing = EnumFacing.values()[compound.func_74762_e("facing")];
        // Progress is a whole tick count (0 to 2) here; the real piston stores a float fraction.
        progress = compound.func_74762_e("progress");
        extending = compound.func_74767_n("extending");
        shouldHeadBeRendered = compound.func_74767_n("source");
    }

    @Override
    public NBTTagCompound func_189515_b(NBTTagCompound compound) {
        super.func_189515_b(compound);
        compound.func_74778_a("blockId", String.valueOf(pistonState.func_177230_c().getRegistryName()));
        compound.func_74768_a("blockData", pistonState.func_177230_c().func_176201_c(pistonState));
        compound.func_74768_a("facing", pistonFacing.func_176745_a());
        compound.func_74768_a("progress", progress);
        compound.func_74757_a("extending", extending);
        compound.func_74757_a("source", shouldHeadBeRendered);
        return compound;
    }
}
