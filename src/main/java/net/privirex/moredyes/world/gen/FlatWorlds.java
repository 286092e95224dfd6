package net.privirex.moredyes.world.gen;

import net.minecraft.world.gen.ChunkGeneratorFlat;
import net.minecraft.world.gen.IChunkGenerator;
import net.minecraftforge.fml.common.ObfuscationReflectionHelper;

/**
 * Flat-world checks for the world generators.
 */
public final class FlatWorlds {

    private FlatWorlds() {}

    /** False only for a flat world whose preset leaves out "decoration". */
    public static boolean allowsDecoration(IChunkGenerator generator) {
        return !(generator instanceof ChunkGeneratorFlat)
                || ObfuscationReflectionHelper.<Boolean, ChunkGeneratorFlat>getPrivateValue(
                        ChunkGeneratorFlat.class, (ChunkGeneratorFlat) generator, "field_82697_h");
    }
}
