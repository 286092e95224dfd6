/*
 * Chest block whose block-entity supplier returns ModTileEntities.CHEST and whose factory creates
 * an MDChestTileEntity at each position.
 */
package net.privirex.moredyes.block;

import net.minecraft.class_2281;
import net.minecraft.class_2338;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_4970;
import net.privirex.moredyes.tileentity.MDChestTileEntity;
import net.privirex.moredyes.tileentity.ModTileEntities;

public class BlockChest extends class_2281 {
    public BlockChest(class_4970.class_2251 settings) {
        // The supplier is a lambda, so ModTileEntities.CHEST is read each time it is called rather
        // than at construction.
        super(settings, () -> ModTileEntities.CHEST);
    }

    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        return new MDChestTileEntity(pos, state);
    }
}
