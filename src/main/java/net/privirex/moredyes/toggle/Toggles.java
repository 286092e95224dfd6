package net.privirex.moredyes.toggle;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;

public final class Toggles {
    public static boolean stairs = true;
    public static boolean slabs = true;
    public static boolean walls = true;
    public static boolean fences = true;
    public static boolean panes = true;
    /** Whether the Iron Chests blocks are enabled. */
    public static boolean ironChests = true;

    /** Whether the Storage Drawers blocks are enabled. */
    public static boolean storageDrawers = true;

    /**
     * Holds short names only, such as "red_stairs", never "moredyes:red_stairs".
     */
    private static final Set<String> disabledTypes = new HashSet<>();

    /** Every type seen this run, so the config can warn about typos. */
    private static final Set<String> knownTypes = Collections.synchronizedSet(new TreeSet<>());

    /** Full ids, with namespace, of everything left out. */
    private static final Set<String> disabledIds = ConcurrentHashMap.newKeySet();

    private Toggles() {}

    /** Stores the configured types lowercased, without the moredyes: prefix and without a trailing _rrggbb. */
    public static void setDisabledTypes(Collection<? extends String> types) {
        disabledTypes.clear();
        for (String type : types) {
            String name = type.trim().toLowerCase(Locale.ROOT);
            if (name.startsWith("moredyes:")) {
                name = name.substring("moredyes:".length());
            }
            // For example, " Moredyes:Red_Stairs_FF0000" becomes "red_stairs"; only an ending of
            // exactly six hex digits is cut.
            name = name.replaceFirst("_[0-9a-f]{6}$", "");
            // Blank entries, or a bare "moredyes:", are ignored.
            if (!name.isEmpty()) {
                disabledTypes.add(name);
            }
        }
    }

    public static boolean typeEnabled(String type) {
        // Disabled types are recorded too, so unknownTypes lists only entries that were never
        // asked about.
        knownTypes.add(type);
        return !disabledTypes.contains(type);
    }

    /** Record that moredyes:<shortName> is left out. */
    public static void leftOut(String shortName) {
        // Takes the name without its namespace; leftOutId takes it with one.
        disabledIds.add("moredyes:" + shortName);
    }

    /** Record a full id as left out. */
    static void leftOutId(String id) {
        disabledIds.add(id);
    }

    /** Whether this id is left out. */
    public static boolean isLeftOut(String id) {
        return disabledIds.contains(id);
    }

    /** Is there anything at all to filter on? */
    public static boolean anythingLeftOut() {
        return !disabledIds.isEmpty();
    }

    /** How much was found to leave out; a change means another reading pass would see more. */
    static int leftOutCount() {
        // Nothing in this class removes ids, so the count only rises.
        return disabledIds.size();
    }

    /** Types written into the config that nothing in the game answers to. */
    public static List<String> unknownTypes() {
        List<String> unknown = new ArrayList<>();
        for (String type : disabledTypes) {
            if (!knownTypes.contains(type)) {
                unknown.add(type);
            }
        }
        return unknown;
    }

    public static String knownTypes() {
        // Iterating a synchronized set needs its lock, and String.join iterates over it.
        synchronized (knownTypes) {
            return String.join(", ", knownTypes);
        }
    }
}
