/*
 * Draws placed dyed iron shulker boxes from their block state and the tile entity's lid progress,
 * through a static render method that the item renderer also calls. Each box is two passes of one
 * shared shulker model: the tier's generated shell texture tinted with the dye colour, then its
 * trim texture with a white tint so it keeps its own colours.
 */
package net.privirex.moredyes.compat.ironshulkerbox.client;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;
import com.progwml6.ironshulkerbox.common.block.GenericIronShulkerBlock;

import net.minecraft.block.BlockState;
import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.model.ShulkerModel;
import net.minecraft.client.renderer.tileentity.TileEntityRenderer;
import net.minecraft.client.renderer.tileentity.TileEntityRendererDispatcher;
import net.minecraft.util.Direction;
import net.minecraft.util.math.vector.Vector3f;
import net.privirex.moredyes.client.ColorHandlers;
import net.privirex.moredyes.compat.ironshulkerbox.DyedIronShulkerBoxBlock;
import net.privirex.moredyes.compat.ironshulkerbox.DyedIronShulkerBoxTileEntity;
import net.privirex.moredyes.compat.ironshulkerbox.IronShulkerBoxCompat;
import net.privirex.moredyes.reference.ColorStrings;

/**
 * Draws a dyed iron shulker box in two passes: the shell texture tinted by the dye colour,
 * then the trim texture untinted.
 */
public class DyedIronShulkerBoxRenderer extends TileEntityRenderer<DyedIronShulkerBoxTileEntity> {

    /**
     * One model instance serves every box and item; only its two parts are drawn.
     */
    private static final ShulkerModel<?> MODEL = new ShulkerModel<>();

    public DyedIronShulkerBoxRenderer(TileEntityRendererDispatcher dispatcher) {
        super(dispatcher);
    }

    @Override
    public void func_225616_a_(DyedIronShulkerBoxTileEntity box, float partialTicks, MatrixStack matrix, IRenderTypeBuffer buffer, int light, int overlay) {
        BlockState state = box.func_195044_w();
        // A state whose block is not a DyedIronShulkerBoxBlock draws nothing.
        if (!(state.func_177230_c() instanceof DyedIronShulkerBoxBlock))
            return;
        render(box.tier(), state.func_177229_b(DyedIronShulkerBoxBlock.COLOR),
                state.func_177229_b(GenericIronShulkerBlock.FACING), box.getProgress(partialTicks), matrix, buffer, light, overlay);
    }

    public static void render(IronShulkerBoxCompat.Tier tier, int color, Direction facing, float progress, MatrixStack matrix, IRenderTypeBuffer buffer, int light, int overlay) {
        // The colour value indexes ColorStrings.ALL, whose entry is parsed as hexadecimal and
        // passed through vivid; the result is split into channels, so 0xFF8000 would give r 1.0, g
        // about 0.502 and b 0.
        int rgb = ColorHandlers.vivid(Integer.parseInt(ColorStrings.ALL[color], 16));
        float r = (rgb >> 16 & 255) / 255f;
        float g = (rgb >> 8 & 255) / 255f;
        float b = (rgb & 255) / 255f;

        // Shell first, then trim over it; both passes use the same transform, so the trim lines up
        // with the shell.
        draw(buffer.getBuffer(RenderType.func_228640_c_(DyedIronShulkerBoxTextures.shell(tier))), facing, progress, matrix, light, overlay, r, g, b);
        draw(buffer.getBuffer(RenderType.func_228640_c_(DyedIronShulkerBoxTextures.trim(tier))), facing, progress, matrix, light, overlay, 1f, 1f, 1f);
    }

    private static void draw(IVertexBuilder builder, Direction facing, float progress, MatrixStack matrix, int light, int overlay, float r, float g, float b) {
        // This is paired with func_227865_b_ at the end, so the caller's matrix is unchanged
        // afterwards.
        matrix.func_227860_a_();
        matrix.func_227861_a_(0.5D, 0.5D, 0.5D);
        matrix.func_227862_a_(0.9995F, 0.9995F, 0.9995F);
        matrix.func_227863_a_(facing.func_229384_a_());
        matrix.func_227862_a_(1.0F, -1.0F, -1.0F);
        matrix.func_227861_a_(0.0D, -1.0D, 0.0D);

        MODEL.func_205069_a().func_228309_a_(matrix, builder, light, overlay, r, g, b, 1f);
        // The base part is drawn before this offset, so only the lid moves: at progress 1 it is
        // shifted by -0.5 along Y and turned 270 degrees.
        matrix.func_227861_a_(0.0D, -progress * 0.5F, 0.0D);
        matrix.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_(270.0F * progress));
        MODEL.func_205068_b().func_228309_a_(matrix, builder, light, overlay, r, g, b, 1f);

        matrix.func_227865_b_();
    }
}
