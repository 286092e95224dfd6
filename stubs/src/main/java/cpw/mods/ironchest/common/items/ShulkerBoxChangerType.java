// Stand-in for Iron Chests (1.12)'s ShulkerBoxChangerType: which tier a changer upgrades to which.
package cpw.mods.ironchest.common.items;

import cpw.mods.ironchest.common.blocks.shulker.IronShulkerBoxType;

public enum ShulkerBoxChangerType {
    IRON_GOLD(IronShulkerBoxType.IRON, IronShulkerBoxType.GOLD),
    GOLD_DIAMOND(IronShulkerBoxType.GOLD, IronShulkerBoxType.DIAMOND),
    COPPER_SILVER(IronShulkerBoxType.COPPER, IronShulkerBoxType.SILVER),
    SILVER_GOLD(IronShulkerBoxType.SILVER, IronShulkerBoxType.GOLD),
    COPPER_IRON(IronShulkerBoxType.COPPER, IronShulkerBoxType.IRON),
    DIAMOND_CRYSTAL(IronShulkerBoxType.DIAMOND, IronShulkerBoxType.CRYSTAL),
    VANILLA_IRON(IronShulkerBoxType.VANILLA, IronShulkerBoxType.IRON),
    VANILLA_COPPER(IronShulkerBoxType.VANILLA, IronShulkerBoxType.COPPER),
    DIAMOND_OBSIDIAN(IronShulkerBoxType.DIAMOND, IronShulkerBoxType.OBSIDIAN);

    public final IronShulkerBoxType source;
    public final IronShulkerBoxType target;

    ShulkerBoxChangerType(IronShulkerBoxType source, IronShulkerBoxType target) {
        this.source = source;
        this.target = target;
    }

    public boolean canUpgrade(IronShulkerBoxType from) {
        return from == source;
    }
}
