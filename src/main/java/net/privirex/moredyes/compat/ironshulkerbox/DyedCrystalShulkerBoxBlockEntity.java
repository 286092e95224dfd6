/*
 * Adds the crystal tier to the dyed shulker box entity, with an eight-entry topStacks list and two
 * flags. Both inventory overrides set inventoryTouched. The static tick runs the base tick first.
 * Then, when the flag is set and level.f_46443_ is false, it clears the flag and calls
 * sortTopStacks, so many touches between ticks lead to a single call. receiveMessageFromServer
 * replaces topStacks outright, and getTopItems returns that same list.
 */
package net.privirex.moredyes.compat.ironshulkerbox;

import com.progwml6.ironshulkerbox.common.block.entity.AbstractIronShulkerBoxBlockEntity;
import com.progwml6.ironshulkerbox.common.block.entity.ICrystalShulkerBox;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.NonNullList;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class DyedCrystalShulkerBoxBlockEntity extends DyedIronShulkerBoxBlockEntity implements ICrystalShulkerBox {
    /**
     * Starts as eight copies of ItemStack.f_41583_; getTopItems returns this instance, so a caller
     * still holding the old list after receiveMessageFromServer will not see the new one.
     */
    private NonNullList<ItemStack> topStacks = NonNullList.m_122780_(8, ItemStack.f_41583_);
    private boolean inventoryTouched;
    private boolean hadStuff;

    public DyedCrystalShulkerBoxBlockEntity(BlockPos pos, BlockState state) {
        super(IronShulkerBoxCompat.Tier.CRYSTAL, pos, state);
    }

    public static void tick(Level level, BlockPos pos, BlockState state, AbstractIronShulkerBoxBlockEntity shulker) {
        AbstractIronShulkerBoxBlockEntity.tick(level, pos, state, shulker);
        // Only this class carries the flag, so other shulker entities get just the base tick.
        if (shulker instanceof DyedCrystalShulkerBoxBlockEntity crystal) {
            if (!level.f_46443_ && crystal.inventoryTouched) {
                crystal.inventoryTouched = false;
                crystal.sortTopStacks();
            }
        }
    }

    @Override
    public void m_6520_(NonNullList<ItemStack> items) {
        super.m_6520_(items);
        this.inventoryTouched = true;
    }

    @Override
    public ItemStack m_8020_(int index) {
        this.inventoryTouched = true;
        return super.m_8020_(index);
    }

    @Override
    public NonNullList<ItemStack> getTopItems() {
        return this.topStacks;
    }

    @Nullable
    public Level getChestLevel() {
        return this.f_58857_;
    }

    public BlockPos getChestWorldPosition() {
        return this.f_58858_;
    }

    public void receiveMessageFromServer(NonNullList<ItemStack> items) {
        this.topStacks = items;
    }

    public NonNullList<ItemStack> getCurrentItems() {
        return this.m_7086_();
    }

    public void setHadStuff(boolean hadStuff) {
        this.hadStuff = hadStuff;
    }

    public boolean getHadStuff() {
        return this.hadStuff;
    }
}
