/*
 * Checks that DataFilter removes references to a block id marked as left out through Toggles.
 * applies accepts a tag .json under data/ and rejects a model path and a .txt file. filter takes a
 * namespace, a path and JSON text. It strips single references from tags and from choice lists in
 * recipes and loot tables. It gives null when a recipe or worldgen file cannot stand without the
 * id, and it returns broken or unaffected text exactly as given.
 */
package net.privirex.moredyes.toggle;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.google.gson.JsonParser;

/** Data files lose what refers to blocks left out in Toggles. */
class DataFilterTest {

    /**
     * Runs once before all tests, so every test sees "gone_stairs" left out whatever order they
     * run in.
     */
    @BeforeAll
    static void leaveOut() {
        Toggles.leftOut("gone_stairs");
    }

    /**
     * Swaps single quotes for double, then parses and re-serializes with Gson. Expected and actual
     * texts then compare in the same compact form, with no whitespace.
     */
    private static String json(String text) {
        return JsonParser.parseString(text.replace('\'', '"')).toString();
    }

    @Test
    void tagLosesReferencesToLeftOutIds() {
        assertTrue(DataFilter.applies("data/moredyes/tags/blocks/stairs.json"));
        assertFalse(DataFilter.applies("models/block/gone_stairs.json"));
        assertFalse(DataFilter.applies("data/moredyes/tags/blocks/stairs.txt"));
        assertEquals(json("{'values':['moredyes:kept_stairs']}"),
                DataFilter.filter("moredyes", "tags/blocks/stairs.json", json("{'values':['moredyes:kept_stairs','moredyes:gone_stairs']}")));
        // The spaces make this differ from Gson's compact form, so an equal result shows that a
        // file with nothing to remove comes back as given rather than re-serialized.
        String untouched = "{ \"values\": [\"moredyes:kept_stairs\"] }";
        assertEquals(untouched, DataFilter.filter("moredyes", "tags/blocks/stairs.json", untouched));
    }

    @Test
    void choiceListsLoseSingleEntries() {
        // "#" and the inner ingredient list hold alternatives, so losing one entry leaves the
        // other and the recipe survives.
        String recipe = "{'key':{'#':[{'item':'moredyes:gone_stairs'},{'item':'minecraft:oak_stairs'}]},"
                + "'ingredients':[[{'item':'moredyes:gone_stairs'},{'item':'minecraft:stick'}]]}";
        assertEquals(json("{'key':{'#':[{'item':'minecraft:oak_stairs'}]},'ingredients':[[{'item':'minecraft:stick'}]]}"),
                DataFilter.filter("moredyes", "recipes/x.json", json(recipe)));
        assertEquals(json("{'pools':[{'entries':[{'name':'minecraft:stick'}]}]}"), DataFilter.filter("moredyes", "loot_tables/x.json",
                json("{'pools':[{'entries':[{'name':'moredyes:gone_stairs'},{'name':'minecraft:stick'}]}]}")));
    }

    @Test
    void requiredReferenceDropsTheWholeFile() {
        // Here "ingredients" is a flat list of separate ingredients rather than a nested choice
        // list, so losing one drops the whole recipe.
        assertNull(DataFilter.filter("moredyes", "recipes/y.json",
                json("{'ingredients':[{'item':'moredyes:gone_stairs'},{'item':'minecraft:stick'}],'result':{'item':'minecraft:stick'}}")));
        assertNull(DataFilter.filter("moredyes", "recipes/z.json", json("{'result':{'item':'moredyes:gone_stairs'}}")));
        // A dropped worldgen file of the mod is left out in turn, so what refers to it goes too.
        assertNull(DataFilter.filter("moredyes", "worldgen/configured_feature/gone_tree.json", json("{'state':'moredyes:gone_stairs'}")));
        // This depends on the call above having run first within this test, since that call is
        // what left "moredyes:gone_tree" out.
        assertNull(DataFilter.filter("moredyes", "worldgen/placed_feature/gone_tree.json", json("{'feature':'moredyes:gone_tree'}")));
    }

    @Test
    void brokenJsonComesBackUnchanged() {
        // The closing brackets are missing, and the same string comes back rather than null or an
        // exception.
        String broken = "{\"values\": [\"moredyes:gone_stairs\"";
        assertEquals(broken, DataFilter.filter("moredyes", "tags/blocks/stairs.json", broken));
    }
}
