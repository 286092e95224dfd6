// Stand-in for Iron Chests (1.12)'s ItemShulkerBoxChanger: an upgrade item of one changer type.
package cpw.mods.ironchest.common.items.shulker;

import cpw.mods.ironchest.common.items.ShulkerBoxChangerType;
import net.minecraft.item.Item;

public class ItemShulkerBoxChanger extends Item {
    public final ShulkerBoxChangerType type;

    public ItemShulkerBoxChanger(ShulkerBoxChangerType type) {
        this.type = type;
    }
}
