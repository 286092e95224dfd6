package net.privirex.moredyes.toggle;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.WeakHashMap;

import net.minecraft.resources.Identifier;
import net.minecraft.server.packs.resources.Resource;
import net.minecraft.server.packs.resources.ResourceManager;
import net.privirex.moredyes.MoreDyes;

/** Leaves recipes, loot tables and so on of blocks behind turned-off dyes out of the game. */
public final class FilteredResources {
    /** Managers already swept for leftovers once, or busy being swept. */
    private static final Set<ResourceManager> PREPARED = Collections.newSetFromMap(new WeakHashMap<>());
    /**
     * True while prepareWorldGen lists through the manager itself, so that nested listing passes
     * through unfiltered instead of recursing.
     */
    private static final ThreadLocal<Boolean> BUSY = ThreadLocal.withInitial(() -> false);

    private FilteredResources() {}

    /**
     * Before worldgen or neoforge data is listed, read every worldgen file of the manager once, so the
     * worldgen entries that end up left out are known before anything refers to them.
     */
    private static void prepareWorldGen(ResourceManager delegate, String path) {
        // Both worldgen and neoforge listings need the left-out worldgen entries to be known
        // first.
        if (!path.startsWith("worldgen") && !path.startsWith("neoforge")) {
            return;
        }
        // Other threads wait here until the sweep ends, so none filters against a half-built set
        // of left-out ids.
        synchronized (PREPARED) {
            // The set holds managers weakly, so entries vanish along with their managers.
            if (!PREPARED.add(delegate)) {
                return;
            }
            BUSY.set(true);
            try {
                Map<Identifier, Resource> all = delegate.listResources("worldgen",
                        location -> location.getPath().endsWith(".json"));
                // A dropped file can make others refer to a left-out entry: keep reading until
                // no more are found.
                int leftOut;
                // The left-out ids only ever grow, so a pass that adds none ends the loop.
                do {
                    leftOut = Toggles.leftOutCount();
                    for (Map.Entry<Identifier, Resource> entry : all.entrySet()) {
                        // The result is ignored; the call is made only to record worldgen entries
                        // that get dropped.
                        filter(entry.getKey(), entry.getValue());
                    }
                } while (Toggles.leftOutCount() != leftOut);
            } finally {
                BUSY.set(false);
            }
        }
    }

    /**
     * Returns the same map when nothing is turned off or during the sweep; otherwise a new sorted
     * map.
     */
    public static Map<Identifier, Resource> filter(ResourceManager delegate, String directory,
                                                   Map<Identifier, Resource> resources) {
        if (BUSY.get() || !Toggles.anythingLeftOut()) {
            return resources;
        }
        prepareWorldGen(delegate, directory);
        // What this directory keeps depends on what the files read before it keep: repeat until that
        // stops changing, so any of them may come first.
        Map<Identifier, Resource> kept;
        int leftOut;
        do {
            leftOut = Toggles.leftOutCount();
            // A fresh map on each pass, so a file kept early but dropped on a later pass does not
            // linger.
            kept = new TreeMap<>();
            for (Map.Entry<Identifier, Resource> entry : resources.entrySet()) {
                Resource resource = filter(entry.getKey(), entry.getValue());
                if (resource != null) {
                    kept.put(entry.getKey(), resource);
                }
            }
        } while (Toggles.leftOutCount() != leftOut);
        // Counts only whole files left out, not files that were rewritten.
        report(directory, resources.size() - kept.size());
        return kept;
    }

    public static Map<Identifier, List<Resource>> filterStacks(ResourceManager delegate, String directory,
                                                               Map<Identifier, List<Resource>> stacks) {
        if (BUSY.get() || !Toggles.anythingLeftOut()) {
            return stacks;
        }
        prepareWorldGen(delegate, directory);
        Map<Identifier, List<Resource>> kept;
        int leftOut;
        do {
            leftOut = Toggles.leftOutCount();
            kept = new TreeMap<>();
            for (Map.Entry<Identifier, List<Resource>> entry : stacks.entrySet()) {
                List<Resource> stack = new ArrayList<>();
                for (Resource resource : entry.getValue()) {
                    Resource file = filter(entry.getKey(), resource);
                    if (file != null) {
                        stack.add(file);
                    }
                }
                // An id goes only when every pack's version of it was dropped.
                if (!stack.isEmpty()) {
                    kept.put(entry.getKey(), stack);
                }
            }
        } while (Toggles.leftOutCount() != leftOut);
        // Counts ids left out, not single pack versions.
        report(directory, stacks.size() - kept.size());
        return kept;
    }

    private static void report(String directory, int dropped) {
        if (dropped > 0) {
            MoreDyes.LOGGER.info("Left out {} files in {} for blocks turned off in the More Dyes config", dropped, directory);
        }
    }

    /** The file with every reference to a turned-off block removed, or null when the file is left out. */
    private static Resource filter(Identifier location, Resource resource) {
        if (!DataFilter.applies(location.getPath())) {
            return resource;
        }
        String json;
        // The file is read in full again on every pass.
        try (InputStream in = resource.open()) {
            json = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException exception) {
            // Unreadable files pass through unchanged.
            MoreDyes.LOGGER.debug("Couldn't read {} to check it for turned-off blocks", location, exception);
            return resource;
        }
        String kept = DataFilter.filter(location.getNamespace(), location.getPath(), json);
        if (kept == null) {
            return null;
        }
        byte[] bytes = kept.getBytes(StandardCharsets.UTF_8);
        // The bytes are captured once and each open() gets a fresh stream, so the file can be read
        // more than once; metadata still comes from the original.
        return new Resource(resource.source(), () -> new ByteArrayInputStream(bytes), resource::metadata);
    }
}
