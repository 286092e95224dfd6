/*
 * Constructs chest block entities by passing ModTileEntities.CHEST, the position and the state to
 * the superclass constructor.
 */
package net.privirex.moredyes.tileentity;

import net.minecraft.class_2338;
import net.minecraft.class_2595;
import net.minecraft.class_2680;

public class MDChestTileEntity extends class_2595 {
   public MDChestTileEntity(class_2338 pos, class_2680 state) {
      super(ModTileEntities.CHEST, pos, state);
   }
}
