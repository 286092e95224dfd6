/*
 * Intercepts right-clicks on the vanilla pot block so that items whose block
 * BlockDyedFlowerPot.Plant.of recognizes can be planted in an empty pot. The held stack, the plant
 * lookup, the TileEntityFlowerPot and its empty content are checked in turn. When all pass, the
 * event is cancelled with SUCCESS so the default pot handling never runs. Only when field_72995_K
 * is false does it call BlockDyedFlowerPot.pot, and only if that returns true does it award the
 * stat and take one item unless field_75098_d is set.
 */
package net.privirex.moredyes.handler;

import net.minecraft.block.Block;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.stats.StatList;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.tileentity.TileEntityFlowerPot;
import net.minecraft.util.EnumActionResult;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.privirex.moredyes.block.BlockDyedFlowerPot;

/**
 * This is the handler for creating custom flower pots.
 */
public class FlowerPotHandler {

	@SubscribeEvent
	public void onRightClickBlock(PlayerInteractEvent.RightClickBlock event) {
		// Make sure the event is happening for a flower pot.
		if (event.getWorld().func_180495_p(event.getPos()).func_177230_c() != Blocks.field_150457_bL)
			return;
		
		ItemStack stackPlant = event.getItemStack();
		Block plant = Block.func_149634_a(stackPlant.func_77973_b());
		if (!stackPlant.func_190926_b() && BlockDyedFlowerPot.Plant.of(plant) != null) {
			TileEntity tileEntity = event.getWorld().func_175625_s(event.getPos());
			if (tileEntity instanceof TileEntityFlowerPot) {
				TileEntityFlowerPot tileFlowerPot = (TileEntityFlowerPot) tileEntity;
				if (tileFlowerPot.func_184403_b().func_190926_b()) {
					// Cancelling happens on both sides and before pot is tried, so the click is
					// consumed even when pot returns false.
					event.setCanceled(true);
					event.setCancellationResult(EnumActionResult.SUCCESS);
					
					if (!event.getWorld().field_72995_K &&
							BlockDyedFlowerPot.pot(event.getWorld(), event.getPos(), plant, stackPlant.func_77960_j())) {
						event.getEntityPlayer().func_71029_a(StatList.field_188088_V);
						if (!event.getEntityPlayer().field_71075_bZ.field_75098_d)
							stackPlant.func_190918_g(1);
					}
				}
			}
		}
	}

}
