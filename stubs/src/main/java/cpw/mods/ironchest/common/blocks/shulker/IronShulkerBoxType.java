// Stand-in for Iron Chests (1.12)'s IronShulkerBoxType: the tiers (the ordinal is the item metadata).
package cpw.mods.ironchest.common.blocks.shulker;

public enum IronShulkerBoxType {
    IRON(54, "_iron.png", false),
    GOLD(81, "_gold.png", false),
    DIAMOND(108, "_diamond.png", false),
    COPPER(45, "_copper.png", false),
    SILVER(72, "_silver.png", false),
    CRYSTAL(108, "_crystal.png", false),
    OBSIDIAN(108, "_obsidian.png", true),
    VANILLA(27, ".png", false);

    public final int size;
    public final String modelTexture;
    private final boolean explosionResistant;

    IronShulkerBoxType(int size, String modelTexture, boolean explosionResistant) {
        this.size = size;
        this.modelTexture = modelTexture;
        this.explosionResistant = explosionResistant;
    }

    public boolean isExplosionResistant() {
        return explosionResistant;
    }
}
