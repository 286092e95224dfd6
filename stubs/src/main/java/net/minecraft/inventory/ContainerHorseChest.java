// Stand-in for Minecraft 1.12.2's ContainerHorseChest: only what the mod calls.
package net.minecraft.inventory;

public class ContainerHorseChest extends InventoryBasic {
    public ContainerHorseChest(String title, int size) {
        super(title, false, size);
    }
}
