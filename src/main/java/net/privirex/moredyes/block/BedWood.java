/*
 * Maps a planks block id to one of a fixed set of bed wood kinds, each serialized as its constant
 * name in lowercase.
 */
package net.privirex.moredyes.block;

import java.util.Locale;

import net.minecraft.resources.Identifier;
import net.minecraft.util.StringRepresentable;

import org.jspecify.annotations.Nullable;

public enum BedWood implements StringRepresentable {
    OAK, SPRUCE, BIRCH, JUNGLE, ACACIA, DARK_OAK, MANGROVE, CHERRY, PALE_OAK, BAMBOO, CRIMSON, WARPED, DYED;

    private final String name = name().toLowerCase(Locale.ROOT);

    @Override
    public String getSerializedName() {
        return this.name;
    }

    /**
     * Null gives OAK. A non-minecraft id, or one not ending in _planks, gives DYED for the
     * moredyes namespace and OAK otherwise. Example: minecraft:dark_oak_planks strips to dark_oak
     * and matches DARK_OAK.
     */
    public static BedWood of(@Nullable Identifier planks) {
        if (planks == null) {
            return OAK;
        }
        if (!"minecraft".equals(planks.getNamespace()) || !planks.getPath().endsWith("_planks")) {
            return planks.getNamespace().equals("moredyes") ? DYED : OAK;
        }
        String wood = planks.getPath().substring(0, planks.getPath().length() - "_planks".length());
        for (BedWood value : values()) {
            // DYED is excluded, so minecraft:dyed_planks falls through to OAK.
            if (value != DYED && value.name.equals(wood)) {
                return value;
            }
        }
        return OAK;
    }
}
