// Stand-in for Minecraft 1.12.2's WorldProvider: only what the mod calls.
package net.minecraft.world;

// One provider per dimension id: -1 the Nether (water vaporizes), 0 the overworld, 1 the End.
public class WorldProvider {
    private final int dimension;

    public WorldProvider(int dimension) {
        this.dimension = dimension;
    }

    public int getDimension() {
        return dimension;
    }

    public boolean func_177500_n() {
        return dimension == -1;
    }

    public boolean func_191066_m() {
        return dimension == 0;
    }
}
