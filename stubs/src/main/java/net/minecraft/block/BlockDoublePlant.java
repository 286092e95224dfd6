// Stand-in for Minecraft 1.12.2's BlockDoublePlant: only what the mod calls.
package net.minecraft.block;

import net.minecraft.block.properties.PropertyEnum;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.util.IStringSerializable;

public class BlockDoublePlant extends BlockBush {
    /**
     * The half is the only property here, unlike Minecraft's double plant, which also stores a
     * variant and a facing, so the low three meta bits are dropped.
     */
    public static final PropertyEnum<EnumBlockHalf> field_176492_b = PropertyEnum.func_177709_a("half", EnumBlockHalf.class);

    public BlockDoublePlant() {
        func_180632_j(field_176227_L.func_177621_b().func_177226_a(field_176492_b, EnumBlockHalf.LOWER));
    }

    @Override
    protected BlockStateContainer func_180661_e() {
        return new BlockStateContainer(this, field_176492_b);
    }

    @Override
    public IBlockState func_176203_a(int meta) {
        return func_176223_P().func_177226_a(field_176492_b, (meta & 8) != 0 ? EnumBlockHalf.UPPER : EnumBlockHalf.LOWER);
    }

    @Override
    public int func_176201_c(IBlockState state) {
        return state.func_177229_b(field_176492_b) == EnumBlockHalf.UPPER ? 8 : 0;
    }

    public enum EnumBlockHalf implements IStringSerializable {
        UPPER, LOWER;

        @Override
        public String func_176610_l() {
            return this == UPPER ? "upper" : "lower";
        }
    }
}
