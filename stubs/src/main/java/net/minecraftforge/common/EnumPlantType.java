// Stand-in for Forge 1.12.2's EnumPlantType: only what the mod calls.
package net.minecraftforge.common;

public enum EnumPlantType {
    Plains, Desert, Beach, Cave, Water, Nether, Crop
}
