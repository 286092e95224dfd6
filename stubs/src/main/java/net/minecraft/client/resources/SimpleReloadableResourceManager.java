// Stand-in for Minecraft 1.12.2's SimpleReloadableResourceManager: serves assets/<namespace>/<path>
// from the classpath and tells its listeners when resources reload.
package net.minecraft.client.resources;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.util.ResourceLocation;

public class SimpleReloadableResourceManager implements IReloadableResourceManager {
    private final List<IResourceManagerReloadListener> listeners = new ArrayList<>();

    @Override
    public IResource func_110536_a(ResourceLocation location) throws IOException {
        String path = "assets/" + location.func_110624_b() + "/" + location.func_110623_a();
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        InputStream in = (loader != null ? loader : getClass().getClassLoader()).getResourceAsStream(path);
        if (in == null) throw new FileNotFoundException(location.toString());
        return new IResource() {
            @Override
            public InputStream func_110527_b() {
                return in;
            }

            @Override
            public void close() throws IOException {
                in.close();
            }
        };
    }

    /** Registering a listener also runs it once, as the first load. */
    @Override
    public void func_110542_a(IResourceManagerReloadListener listener) {
        listeners.add(listener);
        listener.func_110549_a(this);
    }

    /** Host: a resource reload (e.g. F3+T). */
    public void reload() {
        for (IResourceManagerReloadListener listener : listeners) listener.func_110549_a(this);
    }
}
