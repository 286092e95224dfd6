package net.privirex.moredyes.world.gen;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.BlockBush;
import net.minecraft.block.state.IBlockState;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.chunk.IChunkProvider;
import net.minecraft.world.gen.IChunkGenerator;
import net.minecraftforge.fml.common.IWorldGenerator;
import net.privirex.moredyes.block.BlockColored;
import net.privirex.moredyes.block.MDBlock;
import net.privirex.moredyes.handler.ConfigHandler;
import net.privirex.moredyes.reference.ColorStrings;

public class FlowerGenerator implements IWorldGenerator {

	// TODO Make flowers generate in little clusters instead of just randomly.

	@Override
	public void generate(Random random, int chunkX, int chunkZ, World world,
			IChunkGenerator chunkGenerator, IChunkProvider chunkProvider) {

		int dimension = world.field_73011_w.getDimension();

		if (ConfigHandler.worldGenFlower) {

			// Skips flat worlds that don't allow decoration
			if (FlatWorlds.allowsDecoration(chunkGenerator)) {

				// Blacklists dimensions
				if (dimension != -1 && dimension != 1) {

					// Whitelists dimensions
					if (world.field_73011_w.func_191066_m()) {

						// All three calls draw from the same Random, so reordering them changes
						// where flowers land for a given seed.
						generateFlowers(MDBlock.tulip, random, chunkX, chunkZ, world);
						generateFlowers(MDBlock.cornflower, random, chunkX, chunkZ, world);
						generateFlowers(MDBlock.lilyOfTheValley, random, chunkX, chunkZ, world);

					}
				}
			}
		}
	}

	private static void generateFlowers(Block[] flowers, Random random, int chunkX, int chunkZ, World world) {

		// Each color rolls on its own, so one chunk can get several colors or none. nextInt(100)
		// <= 5 passes on 0 through 5, a 6 in 100 chance.
		for (int color = 0; color < ColorStrings.ALL.length; color++) {

			// Small chance for each color to spawn once per chunk
			if (random.nextInt(100) <= 5) {

				// Picks a random X and Z
				int x = chunkX * 16 + 8 + random.nextInt(16);
				// The +8 offset puts the spot outside the chunk's own square. For chunkX = 2, x
				// falls in 40..55.
				int z = chunkZ * 16 + 8 + random.nextInt(16);
				BlockPos blockPos = world.func_175672_r(new BlockPos(x, 0, z));
				// Each flowers array needs a BlockBush entry for every group index that groupOf
				// returns, or this cast or index fails.
				BlockBush currentFlower = (BlockBush) flowers[ColorStrings.groupOf(color)];
				IBlockState flowerState = currentFlower.func_176223_P().func_177226_a(BlockColored.SHADE, ColorStrings.shadeOf(color));

				// Checks if block below is valid
				if (blockPos.func_177956_o() < 255 && world.func_175623_d(blockPos) && currentFlower.func_180671_f(world, blockPos, flowerState)) {

					world.func_180501_a(blockPos, flowerState, 2);

				}
			}
		}
	}
}
