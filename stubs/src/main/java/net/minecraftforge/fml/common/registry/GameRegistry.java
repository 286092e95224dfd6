// Stand-in for Forge 1.12.2's GameRegistry: world generators and tile entity ids.
package net.minecraftforge.fml.common.registry;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;
import net.minecraft.world.chunk.IChunkProvider;
import net.minecraft.world.gen.IChunkGenerator;
import net.minecraftforge.fml.common.IWorldGenerator;

public class GameRegistry {
    private static final List<IWorldGenerator> GENERATORS = new ArrayList<>();
    private static final Map<IWorldGenerator, Integer> WEIGHTS = new LinkedHashMap<>();
    private static final Map<ResourceLocation, Class<? extends TileEntity>> TILE_ENTITIES = new LinkedHashMap<>();

    public static void registerWorldGenerator(IWorldGenerator generator, int weight) {
        if (WEIGHTS.containsKey(generator)) return;
        WEIGHTS.put(generator, weight);
        GENERATORS.add(generator);
        GENERATORS.sort((a, b) -> Integer.compare(WEIGHTS.get(a), WEIGHTS.get(b)));
    }

    public static void registerTileEntity(Class<? extends TileEntity> type, ResourceLocation key) {
        if (TILE_ENTITIES.containsKey(key)) {
            throw new IllegalArgumentException("Duplicate tile entity id " + key);
        }
        TILE_ENTITIES.put(key, type);
        TileEntity.func_190560_a(key.toString(), type);
    }

    /** Host: runs every generator for a new chunk, lightest weight first, each with the chunk's own random. */
    public static void generateWorld(long worldSeed, int chunkX, int chunkZ, World world, IChunkGenerator generator, IChunkProvider provider) {
        // Forge derives the chunk seed from random longs drawn from the world seed. This simpler
        // formula gives each chunk other random numbers than Forge would.
        long chunkSeed = (worldSeed * 31 + chunkX) * 31 + chunkZ;
        for (IWorldGenerator g : GENERATORS) {
            g.generate(new Random(chunkSeed), chunkX, chunkZ, world, generator, provider);
        }
    }

    /** Host: what was registered, for the loader's report and tests. */
    public static List<IWorldGenerator> worldGenerators() {
        return GENERATORS;
    }

    public static Map<ResourceLocation, Class<? extends TileEntity>> tileEntities() {
        return TILE_ENTITIES;
    }

    public static void reset() {
        GENERATORS.clear();
        WEIGHTS.clear();
        TILE_ENTITIES.clear();
    }
}
