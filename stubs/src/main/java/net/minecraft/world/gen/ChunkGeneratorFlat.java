// Stand-in for Minecraft 1.12.2's ChunkGeneratorFlat: only what the mod calls.
package net.minecraft.world.gen;

import net.minecraft.world.World;

// Keeps whether the preset ("version;layers;biome;features") lists the "decoration" feature.
public class ChunkGeneratorFlat implements IChunkGenerator {
    private final boolean field_82697_h;

    public ChunkGeneratorFlat(World world, long seed, boolean generateStructures, String preset) {
        String[] parts = preset.split(";");
        boolean decoration = false;
        if (parts.length > 3) {
            for (String feature : parts[3].split(",")) {
                if (feature.split("\\(")[0].equals("decoration")) decoration = true;
            }
        }
        field_82697_h = decoration;
    }
}
