// Stand-in for Minecraft 1.12.2's ModelBase: drawing is a no-op.
package net.minecraft.client.model;

import net.minecraft.entity.Entity;

public class ModelBase {
    public boolean field_78091_s = true;

    public void func_78088_a(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw,
            float headPitch, float scale) {
    }

    public void func_178686_a(ModelBase model) {
        field_78091_s = model.field_78091_s;
    }
}
