// Stand-in for Iron Chests (1.12)'s IronChestType: the chest tiers and their inventory sizes (the ordinal is the GUI id).
package cpw.mods.ironchest.common.blocks.chest;

public enum IronChestType {
    IRON(54),
    GOLD(81),
    DIAMOND(108),
    COPPER(45),
    SILVER(72),
    CRYSTAL(108),
    OBSIDIAN(108);

    public final int size;

    IronChestType(int size) {
        this.size = size;
    }
}
