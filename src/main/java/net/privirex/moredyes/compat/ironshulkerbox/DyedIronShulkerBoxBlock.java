/*
 * Block for one dyed iron shulker box tier, which keeps its colour as a blockstate property beside
 * the parent's properties and makes a tile entity for its own tier. The stack method builds the
 * item form from the tier, the state's colour, and the tile entity's saved data and custom name.
 * Loot drops, the creative break path and pick-block all go through it, so they yield the same
 * item.
 */
package net.privirex.moredyes.compat.ironshulkerbox;

import com.progwml6.ironshulkerbox.common.block.GenericIronShulkerBlock;

import java.util.Collections;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.loot.LootContext;
import net.minecraft.loot.LootParameters;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.state.IntegerProperty;
import net.minecraft.state.StateContainer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.World;
import net.privirex.moredyes.reference.ColorStrings;

/// Generic Iron-Shulker-Box block for one dyed tier.
public class DyedIronShulkerBoxBlock extends GenericIronShulkerBlock {
    /// Colour of the box as an ordinal into {@link ColorStrings#ALL}.
    ///
    /// Stored as a blockstate property so that Iron-Shulker-Box upgrades can preserve the
    /// colour when converting tier.
    public static final IntegerProperty COLOR = IntegerProperty.func_177719_a(
            "color", 0, ColorStrings.ALL.length - 1
    );

    /**
     * Fixed per block instance; it decides which tile entity is made, which item stack is built
     * and which upgrades accept this box.
     */
    private final IronShulkerBoxCompat.Tier tier;

    public DyedIronShulkerBoxBlock(IronShulkerBoxCompat.Tier tier, AbstractBlock.Properties properties) {
        super(null, properties, tier.type);
        this.tier = tier;
    }

    public IronShulkerBoxCompat.Tier tier() {
        return this.tier;
    }

    @Override
    protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder) {
        super.func_206840_a(builder);
        // Adding COLOR after the parent's properties gives every state of this block a colour from
        // 0 to ColorStrings.ALL.length - 1.
        builder.func_206894_a(COLOR);
    }

    @Override
    public TileEntity createTileEntity(BlockState state, IBlockReader world) {
        // Each placed block gets a new tile entity bound to this block's tier, so the tile
        // entity's type, container and block always match the block.
        return new DyedIronShulkerBoxTileEntity(this.tier);
    }

    /**
     * Starts from the tier's dyed stack with the state's colour, then, when the tile entity is a
     * dyed box, copies its saved data under BlockEntityTag (skipped if the save is empty) and its
     * custom name. A null or different tile entity gives the bare coloured stack; for example,
     * colour 5 gives the tier's item with "5" in its BlockStateTag.
     */
    public ItemStack stack(BlockState state, @Nullable TileEntity tileEntity) {
        ItemStack stack = IronShulkerBoxCompat.stack(this.tier, state.func_177229_b(COLOR));

        if (tileEntity instanceof DyedIronShulkerBoxTileEntity) {
            DyedIronShulkerBoxTileEntity boxEntity = (DyedIronShulkerBoxTileEntity) tileEntity;

            CompoundNBT tag = boxEntity.saveToNbt(new CompoundNBT());
            if (!tag.isEmpty()) {
                stack.func_77983_a("BlockEntityTag", tag);
            }
            if (boxEntity.func_145818_k_()) {
                stack.func_200302_a(boxEntity.func_200201_e());
            }
        }

        return stack;
    }

    // Drops the dyed stack carrying the box's contents and custom name.
    @Override
    public List<ItemStack> func_220076_a(BlockState state, LootContext.Builder builder) {
        // The tile entity read from the loot builder may be null, which stack accepts, and the
        // drop is then the coloured item without contents.
        return Collections.singletonList(this.stack(state, builder.func_216019_b(LootParameters.field_216288_h)));
    }

    @Override
    public void func_176208_a(World world, BlockPos pos, BlockState state, PlayerEntity player) {
        TileEntity tile = world.func_175625_s(pos);

        // When these checks pass, the box drops as an item entity at the block centre (0.5 added
        // on each axis) that carries the contents. The inventory is then cleared before the
        // parent's handling, so the contents leave only inside that stack.
        if (!world.field_72995_K && player.func_184812_l_() && tile instanceof DyedIronShulkerBoxTileEntity && !((DyedIronShulkerBoxTileEntity) tile).func_191420_l()) {
            ItemEntity itemEntity = new ItemEntity(world, pos.func_177958_n() + 0.5D, pos.func_177956_o() + 0.5D, pos.func_177952_p() + 0.5D, this.stack(state, tile));
            itemEntity.func_174869_p();
            world.func_217376_c(itemEntity);
            ((DyedIronShulkerBoxTileEntity) tile).func_174888_l();
        }

        // The parent's handling runs in every case, after any drop made above.
        super.func_176208_a(world, pos, state, player);
    }

    @Override
    public ItemStack func_185473_a(IBlockReader world, BlockPos pos, BlockState state) {
        // Gives the same stack as the drops, built from whatever tile entity is at the position,
        // which may be none.
        return this.stack(state, world.func_175625_s(pos));
    }
}
