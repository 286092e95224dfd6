// Stand-in for Minecraft 1.12.2's StatBase: only what the mod and the host call.
package net.minecraft.stats;

public class StatBase {
    public final String field_75975_e;

    public StatBase(String id) {
        this.field_75975_e = id;
    }

    @Override
    public String toString() {
        return field_75975_e;
    }
}
