/*
 * Holds which planks a dyed bed was made from and carries that id between the world save, client
 * sync data and item data components. Oak planks are kept as null, so both setters turn oak into
 * null. Saving, component collection and item stacks then omit the value entirely, and reading
 * with no value gives null (oak) again. On the client, loading also triggers a block update so the
 * bed redraws with the wood it received.
 */
package net.privirex.moredyes.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.component.DataComponentGetter;
import net.minecraft.core.component.DataComponentMap;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;
import net.privirex.moredyes.registry.ModBlockEntities;
import net.privirex.moredyes.registry.ModComponents;

import org.jspecify.annotations.Nullable;

public class DyedBedBlockEntity extends BlockEntity {
    private static final String WOOD = "Wood";

    public static final Identifier OAK = Identifier.withDefaultNamespace("oak_planks");

    // null for oak planks, otherwise the planks' id.
    private @Nullable Identifier wood;

    public DyedBedBlockEntity(BlockPos pos, BlockState state) {
        super(ModBlockEntities.BED.get(), pos, state);
    }

    public @Nullable Identifier getWood() {
        return this.wood;
    }

    public void setWood(@Nullable Identifier wood) {
        // Normalizing here keeps oak and absent equivalent, so a bed from oak planks writes no
        // Wood tag and no component.
        this.wood = OAK.equals(wood) ? null : wood;
        this.setChanged();
    }

    @Override
    protected void loadAdditional(ValueInput input) {
        super.loadAdditional(input);
        // A missing Wood tag reads as null, meaning oak.
        this.wood = input.read(WOOD, Identifier.CODEC).orElse(null);
        // Runs only on the client, so a sync that changes the wood makes the block redraw; it is
        // skipped while the entity has no level.
        if (this.level != null && this.level.isClientSide()) {
            this.level.sendBlockUpdated(this.worldPosition, this.getBlockState(), this.getBlockState(), Block.UPDATE_ALL);
        }
    }

    @Override
    protected void saveAdditional(ValueOutput output) {
        super.saveAdditional(output);
        if (this.wood != null) {
            output.store(WOOD, Identifier.CODEC, this.wood);
        }
    }

    @Override
    public Packet<ClientGamePacketListener> getUpdatePacket() {
        return ClientboundBlockEntityDataPacket.create(this);
    }

    /**
     * The sync tag is the custom data that saveAdditional writes, so the client's loadAdditional
     * receives the wood id.
     */
    @Override
    public CompoundTag getUpdateTag(HolderLookup.Provider registries) {
        return this.saveCustomOnly(registries);
    }

    @Override
    protected void applyImplicitComponents(DataComponentGetter components) {
        super.applyImplicitComponents(components);
        // A stack without the component passes null, which resets this bed to oak.
        this.setWood(components.get(ModComponents.WOOD.get()));
    }

    @Override
    protected void collectImplicitComponents(DataComponentMap.Builder components) {
        super.collectImplicitComponents(components);
        if (this.wood != null) {
            components.set(ModComponents.WOOD.get(), this.wood);
        }
    }

    @Override
    public void removeComponentsFromTag(ValueOutput output) {
        super.removeComponentsFromTag(output);
        // The wood travels as an item component, so the raw Wood tag is dropped from the copied
        // data to avoid keeping it twice.
        output.discard(WOOD);
    }

    public static @Nullable Identifier woodOf(ItemStack stack) {
        return stack.get(ModComponents.WOOD.get());
    }

    /**
     * Same rule as the entity setter: null or oak removes the component instead of storing oak.
     */
    public static void setWood(ItemStack stack, @Nullable Identifier wood) {
        if (wood == null || OAK.equals(wood)) {
            stack.remove(ModComponents.WOOD.get());
            return;
        }
        stack.set(ModComponents.WOOD.get(), wood);
    }
}
