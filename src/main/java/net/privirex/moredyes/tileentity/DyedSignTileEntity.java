/*
 * Sign block entity that differs from its parent only by reporting ModTileEntities.SIGN as its
 * type.
 */
package net.privirex.moredyes.tileentity;

import net.minecraft.tileentity.SignTileEntity;
import net.minecraft.tileentity.TileEntityType;

public class DyedSignTileEntity extends SignTileEntity {
	
	@Override
	public TileEntityType<?> func_200662_C() {
		return ModTileEntities.SIGN.get();
	}
}
