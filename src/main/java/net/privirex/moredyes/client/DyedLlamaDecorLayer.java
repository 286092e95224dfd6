/*
 * Draws a tinted carpet on a llama wearing one of the dyed carpets, using its own decor model. The
 * worn stack is checked first. The parent renderer's model state and the llama's pose are then
 * applied, and the model is drawn twice: a tinted carpet pass, then an untinted stripes pass over
 * it.
 */
package net.privirex.moredyes.client;

import net.minecraft.class_1501;
import net.minecraft.class_1799;
import net.minecraft.class_1921;
import net.minecraft.class_2248;
import net.minecraft.class_2577;
import net.minecraft.class_2960;
import net.minecraft.class_3883;
import net.minecraft.class_3887;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_4608;
import net.minecraft.class_5599;
import net.minecraft.class_5602;
import net.minecraft.class_578;

/**
 * Dyed carpets worn by llamas and traders' llamas.
 *
 * The carpet is drawn with a shared texture tinted by the carpet item's
 * colour, plus an untinted stripes overlay.
 */
public class DyedLlamaDecorLayer extends class_3887<class_1501, class_578<class_1501>> {
    private static final class_2960 CARPET =
            class_2960.method_60655("moredyes", "textures/entity/llama/decor/dyed.png");
    private static final class_2960 STRIPES =
            class_2960.method_60655("moredyes", "textures/entity/llama/decor/dyed_stripes.png");

    private final class_578<class_1501> model;

    public DyedLlamaDecorLayer(class_3883<class_1501, class_578<class_1501>> renderer, class_5599 models) {
        super(renderer);
        model = new class_578<>(models.method_32072(class_5602.field_27611));
    }

    @Override
    public void method_4199(class_4587 matrices, class_4597 buffers, int light, class_1501 llama,
                            float limbSwing, float limbSwingAmount, float partialTick,
                            float ageInTicks, float netHeadYaw, float headPitch) {
        class_1799 carpet = llama.method_56676();
        int tint = Tints.itemTint(carpet.method_7909());
        // Both checks are needed. -1 is the value meaning the item has no tint, and the block test
        // rules out tinted items that are not carpet blocks, so other decor is left to the
        // existing layers.
        if (tint == -1 || !(class_2248.method_9503(carpet.method_7909()) instanceof class_2577)) {
            // not one of the dyed carpets
            return;
        }
        // The state is copied before the pose is set so the carpet follows the body model it is
        // drawn over.
        method_17165().method_17081(model);
        model.method_22962(llama, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
        model.method_2828(matrices,
                buffers.getBuffer(class_1921.method_23578(CARPET)), light, class_4608.field_21444, tint);
        // Drawn after the carpet and with no tint argument, so the stripes keep their texture
        // colours on top of the tinted base.
        model.method_60879(matrices,
                buffers.getBuffer(class_1921.method_23578(STRIPES)), light, class_4608.field_21444);
    }
}
