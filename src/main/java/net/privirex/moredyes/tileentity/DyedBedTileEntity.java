/*
 * Bed block entity that adds a wood type to the vanilla bed data, plus static helpers that keep
 * the same "Wood" key inside an item stack's "BlockEntityTag" compound. Oak is the default in both
 * places and is never written, so a missing key reads back as null. The NBT read and write methods
 * mirror each other, so a saved wood survives a reload. func_189517_E_ reuses the write path on a
 * fresh compound.
 */
package net.privirex.moredyes.tileentity;

import javax.annotation.Nullable;

import net.minecraft.block.BlockState;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.tileentity.BedTileEntity;
import net.minecraft.tileentity.TileEntityType;
import net.minecraft.util.ResourceLocation;

public class DyedBedTileEntity extends BedTileEntity {
	
	public static final String WOOD = "Wood";
	public static final ResourceLocation OAK = new ResourceLocation("oak_planks");
	private static final String BLOCK_ENTITY_TAG = "BlockEntityTag";
	
	@Nullable
	private ResourceLocation wood;
	
	@Override
	public TileEntityType<?> func_200662_C() {
		return ModTileEntities.BED.get();
	}
	
	@Nullable
	public ResourceLocation getWood() {
		return this.wood;
	}
	
	// Oak is the default and is stored as null
	public void setWood(@Nullable ResourceLocation wood) {
		this.wood = OAK.equals(wood) ? null : wood;
		this.func_70296_d();
	}
	
	@Override
	public void func_230337_a_(BlockState state, CompoundNBT nbt) {
		super.func_230337_a_(state, nbt);
		// An absent key resets wood to null, so reading into an existing instance never keeps an
		// earlier wood.
		this.wood = nbt.func_74764_b(WOOD) ? ResourceLocation.func_208304_a(nbt.func_74779_i(WOOD)) : null;
	}
	
	@Override
	public CompoundNBT func_189515_b(CompoundNBT nbt) {
		super.func_189515_b(nbt);
		if (this.wood != null) {
			nbt.func_74778_a(WOOD, this.wood.toString());
		}
		return nbt;
	}
	
	@Override
	public CompoundNBT func_189517_E_() {
		return this.func_189515_b(new CompoundNBT());
	}
	
	@Nullable
	public static ResourceLocation woodOf(ItemStack stack) {
		CompoundNBT beTag = stack.func_179543_a(BLOCK_ENTITY_TAG);
		return beTag != null && beTag.func_74764_b(WOOD) ? ResourceLocation.func_208304_a(beTag.func_74779_i(WOOD)) : null;
	}
	
	// Oak or null removes the wood entry, dropping the block entity tag once it is empty
	public static void setWood(ItemStack stack, @Nullable ResourceLocation wood) {
		if (wood != null && !OAK.equals(wood)) {
			stack.func_190925_c(BLOCK_ENTITY_TAG).func_74778_a(WOOD, wood.toString());
			return;
		}
		CompoundNBT beTag = stack.func_179543_a(BLOCK_ENTITY_TAG);
		if (beTag != null) {
			beTag.func_82580_o(WOOD);
			if (beTag.isEmpty()) {
				stack.func_196083_e(BLOCK_ENTITY_TAG);
			}
		}
	}
}
