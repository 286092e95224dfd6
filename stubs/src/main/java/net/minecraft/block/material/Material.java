// Stand-in for Minecraft 1.12.2's Material: only what the mod calls.
package net.minecraft.block.material;

public class Material {
    public static final Material field_151579_a = new Material(false, false, true, EnumPushReaction.NORMAL); // air
    public static final Material field_151577_b = new Material(true, false, false, EnumPushReaction.NORMAL); // grass
    public static final Material field_151578_c = new Material(true, false, false, EnumPushReaction.NORMAL); // ground
    public static final Material field_151575_d = new Material(true, false, false, EnumPushReaction.NORMAL); // wood
    public static final Material field_151576_e = new Material(true, false, false, EnumPushReaction.NORMAL); // rock
    public static final Material field_151573_f = new Material(true, false, false, EnumPushReaction.NORMAL); // iron
    public static final Material field_151586_h = new Material(false, true, true, EnumPushReaction.DESTROY); // water
    public static final Material field_151587_i = new Material(false, true, true, EnumPushReaction.DESTROY); // lava
    public static final Material field_151584_j = new Material(true, false, false, EnumPushReaction.DESTROY); // leaves
    public static final Material field_151585_k = new Material(false, false, false, EnumPushReaction.DESTROY); // plants
    public static final Material field_151580_n = new Material(true, false, false, EnumPushReaction.NORMAL); // cloth
    public static final Material field_151595_p = new Material(true, false, false, EnumPushReaction.NORMAL); // sand
    public static final Material field_151594_q = new Material(false, false, false, EnumPushReaction.DESTROY); // circuits
    public static final Material field_151593_r = new Material(false, false, false, EnumPushReaction.DESTROY); // carpet
    public static final Material field_151592_s = new Material(true, false, false, EnumPushReaction.NORMAL); // glass
    public static final Material field_151591_t = new Material(true, false, false, EnumPushReaction.NORMAL); // redstone light
    public static final Material field_151588_w = new Material(true, false, false, EnumPushReaction.NORMAL); // ice
    public static final Material field_151598_x = new Material(true, false, false, EnumPushReaction.NORMAL); // packed ice
    public static final Material field_151597_y = new Material(false, false, true, EnumPushReaction.DESTROY); // snow layer
    public static final Material field_151596_z = new Material(true, false, false, EnumPushReaction.NORMAL); // crafted snow
    public static final Material field_76233_E = new Material(true, false, false, EnumPushReaction.BLOCK); // piston

    private final boolean solid;
    private final boolean liquid;
    private final boolean replaceable;
    private final EnumPushReaction pushReaction;

    /**
     * Vanilla's constructor takes a map colour and sets these traits through builder calls and
     * subclasses. This stub takes the four traits directly and has no colour, burning, opacity or
     * tool flags.
     */
    public Material(boolean solid, boolean liquid, boolean replaceable, EnumPushReaction pushReaction) {
        this.solid = solid;
        this.liquid = liquid;
        this.replaceable = replaceable;
        this.pushReaction = pushReaction;
    }

    public boolean func_76224_d() {
        return liquid;
    }

    public boolean func_76220_a() {
        return solid;
    }

    public boolean func_76230_c() {
        return solid;
    }

    public boolean func_76222_j() {
        return replaceable;
    }

    public EnumPushReaction func_186274_m() {
        return pushReaction;
    }
}
