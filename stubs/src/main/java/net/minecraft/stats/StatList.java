// Stand-in for Minecraft 1.12.2's StatList: only the stats the mod names.
package net.minecraft.stats;

public class StatList {
    public static final StatBase field_188088_V = new StatBase("stat.flowerPotted");
}
