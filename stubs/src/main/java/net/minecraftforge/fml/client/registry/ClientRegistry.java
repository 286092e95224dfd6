// Stand-in for Forge 1.12.2's ClientRegistry.
package net.minecraftforge.fml.client.registry;

import net.minecraft.client.renderer.tileentity.TileEntityRendererDispatcher;
import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer;
import net.minecraft.tileentity.TileEntity;

public class ClientRegistry {
    public static <T extends TileEntity> void bindTileEntitySpecialRenderer(Class<T> type, TileEntitySpecialRenderer<? super T> renderer) {
        TileEntityRendererDispatcher.field_147556_a.field_147559_m.put(type, renderer);
        renderer.func_147497_a(TileEntityRendererDispatcher.field_147556_a);
    }
}
