// Stand-in for Minecraft 1.12.2's TileEntityRendererDispatcher: renderers bound by tile entity class.
package net.minecraft.client.renderer.tileentity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.tileentity.TileEntity;

public class TileEntityRendererDispatcher {
    public static final TileEntityRendererDispatcher field_147556_a = new TileEntityRendererDispatcher();

    public final Map<Class<? extends TileEntity>, TileEntitySpecialRenderer<? extends TileEntity>> field_147559_m = new HashMap<>();

    /** The renderer bound for the tile's class or its nearest superclass, null if none. */
    @SuppressWarnings("unchecked")
    public <T extends TileEntity> TileEntitySpecialRenderer<T> func_147546_a(Class<? extends TileEntity> type) {
        for (Class<?> c = type; c != null && TileEntity.class.isAssignableFrom(c); c = c.getSuperclass()) {
            TileEntitySpecialRenderer<? extends TileEntity> renderer = field_147559_m.get(c);
            if (renderer != null) return (TileEntitySpecialRenderer<T>) renderer;
        }
        return null;
    }

    public void func_192855_a(TileEntity te, double x, double y, double z, float partialTicks, float alpha) {
        TileEntitySpecialRenderer<TileEntity> renderer = func_147546_a(te.getClass());
        if (renderer != null) renderer.func_192841_a(te, x, y, z, partialTicks, -1, alpha);
    }

    /** Host: unbinds every renderer. */
    public void reset() {
        field_147559_m.clear();
    }
}
