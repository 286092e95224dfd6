package net.privirex.moredyes.world;

import java.util.function.Predicate;

import net.fabricmc.fabric.api.biome.v1.BiomeModifications;
import net.fabricmc.fabric.api.biome.v1.BiomeSelectionContext;
import net.fabricmc.fabric.api.biome.v1.BiomeSelectors;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.levelgen.GenerationStep;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;
import net.privirex.moredyes.toggle.Toggles;

/** Registers biome placement modifications for the mod's worldgen features. */
public final class ModWorldGen {
    private ModWorldGen() {
    }

    /**
     * Adds the mod's placed features to overworld land biomes during vegetal
     * decoration, unless their toggle leaves them out.
     */
    public static void register() {
        BiomeModifications.addFeature(
                overworldLand().and(kept("dye_trees")),
                GenerationStep.Decoration.VEGETAL_DECORATION,
                placed("dye_trees"));
        BiomeModifications.addFeature(
                overworldLand().and(kept("tulips")),
                GenerationStep.Decoration.VEGETAL_DECORATION,
                placed("tulips"));
    }

    /** Selector predicate that keeps a feature unless its toggle leaves it out. */
    private static Predicate<BiomeSelectionContext> kept(String name) {
        // The toggle is read each time the selector is tested, not when register() runs. Its id is
        // "moredyes:" plus the same name placed() uses.
        return ctx -> !Toggles.isLeftOut("moredyes:" + name);
    }

    /** Overworld biomes that are not aquatic, beach, desert, badlands, icy, mushroom or cave. */
    private static Predicate<BiomeSelectionContext> overworldLand() {
        // negate() covers the whole or-chain, so a biome in any one excluded tag is dropped even
        // when it is tagged overworld.
        return BiomeSelectors.tag(tag("is_overworld"))
                .and(BiomeSelectors.tag(tag("is_aquatic")).or(BiomeSelectors.tag(tag("is_beach")))
                        .or(BiomeSelectors.tag(tag("is_desert"))).or(BiomeSelectors.tag(tag("is_badlands")))
                        .or(BiomeSelectors.tag(tag("is_icy"))).or(BiomeSelectors.tag(tag("is_mushroom")))
                        .or(BiomeSelectors.tag(tag("is_cave"))).negate());
    }

    private static TagKey<Biome> tag(String path) {
        // Tags in the shared "c" namespace, so biomes from other mods are matched when they carry
        // these tags.
        return TagKey.create(Registries.BIOME, Identifier.fromNamespaceAndPath("c", path));
    }

    private static ResourceKey<PlacedFeature> placed(String name) {
        // Only builds the key. The feature itself must exist in data under this id.
        return ResourceKey.create(Registries.PLACED_FEATURE, Identifier.fromNamespaceAndPath("moredyes", name));
    }
}
