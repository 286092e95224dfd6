// Stand-in for Minecraft 1.12.2's Minecraft: the client's world, resources, textures and renderers.
package net.minecraft.client;

import java.util.ArrayDeque;
import java.util.Queue;
import java.util.concurrent.Executors;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.ListenableFutureTask;

import net.minecraft.client.renderer.RenderItem;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.client.resources.IResourceManager;
import net.minecraft.client.resources.SimpleReloadableResourceManager;
import net.minecraft.world.World;

public class Minecraft {
    private static Minecraft instance;

    public World field_71441_e;
    private final SimpleReloadableResourceManager resources = new SimpleReloadableResourceManager();
    private final TextureManager textures = new TextureManager(resources);
    private final RenderManager renderManager = new RenderManager(textures);
    private final RenderItem renderItem = new RenderItem();
    private final Queue<ListenableFutureTask<Object>> scheduledTasks = new ArrayDeque<>();

    private Minecraft() {
        field_71441_e = new World(true);
    }

    public static Minecraft func_71410_x() {
        if (instance == null) instance = new Minecraft();
        return instance;
    }

    public IResourceManager func_110442_L() {
        return resources;
    }

    public TextureManager func_110434_K() {
        return textures;
    }

    public RenderManager func_175598_ae() {
        return renderManager;
    }

    public RenderItem func_175599_af() {
        return renderItem;
    }

    /** Queues a task for the client's main thread, which runs it at its next frame. */
    public synchronized ListenableFuture<Object> func_152344_a(Runnable task) {
        ListenableFutureTask<Object> future = ListenableFutureTask.create(Executors.callable(task));
        scheduledTasks.add(future);
        return future;
    }

    /** Host: one frame of the client's main thread runs the tasks scheduled so far. */
    public synchronized void runScheduledTasks() {
        for (Runnable task; (task = scheduledTasks.poll()) != null; ) task.run();
    }

    /** Host: a fresh client (the loader starts each run with one). */
    public static void reset() {
        instance = null;
    }
}
