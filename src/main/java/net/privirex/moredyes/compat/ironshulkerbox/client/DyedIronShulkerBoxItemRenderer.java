/*
 * Draws dyed iron shulker box items by handing their tier and stack colour to the static render
 * method of the block renderer, so items and placed boxes share one drawing path.
 */
package net.privirex.moredyes.compat.ironshulkerbox.client;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.model.ItemCameraTransforms;
import net.minecraft.client.renderer.tileentity.ItemStackTileEntityRenderer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.Direction;
import net.privirex.moredyes.compat.ironshulkerbox.DyedIronShulkerBoxItem;
import net.privirex.moredyes.compat.ironshulkerbox.IronShulkerBoxCompat;

public class DyedIronShulkerBoxItemRenderer extends ItemStackTileEntityRenderer {

    @Override
    public void func_239207_a_(ItemStack stack, ItemCameraTransforms.TransformType transform, MatrixStack matrix,
                               IRenderTypeBuffer buffer, int light, int overlay) {
        // Stacks of any other item draw nothing.
        if (!(stack.func_77973_b() instanceof DyedIronShulkerBoxItem))
            return;
        // Facing UP with progress 0 gives an upright box with its lid shut.
        DyedIronShulkerBoxRenderer.render(((DyedIronShulkerBoxItem) stack.func_77973_b()).tier(), IronShulkerBoxCompat.colorOf(stack), Direction.UP, 0f, matrix, buffer, light, overlay);
    }
}
