// Stand-in for Iron Chests (1.12)'s mod class: its id and instance.
package cpw.mods.ironchest;

public class IronChest {
    public static final String MOD_ID = "ironchest";
    public static final IronChest instance = new IronChest();
}
