/*
 * register reads two JSON files bundled on the classpath. Each file has a "values" object keyed by
 * item id. values skips left-out ids, resolves the rest to items and fails on any unknown id. Burn
 * times are collected up front and added to the builder each time the fuel build event fires,
 * while compost chances are added immediately.
 */
package net.privirex.moredyes.registry;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

import net.fabricmc.fabric.api.registry.CompostableRegistry;
import net.fabricmc.fabric.api.registry.FuelValueEvents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.Item;
import net.privirex.moredyes.toggle.Toggles;

/**
 * Registers the furnace fuels and compostables listed in the data map files bundled with the mod,
 * leaving out items that are toggled off.
 */
public final class DataMaps {

	private DataMaps() {
	}

	public static void register() {
		Map<Item, Integer> fuels = new LinkedHashMap<>();
		// burn_time is read here, so a malformed entry fails during registration rather than
		// inside the event.
		values("furnace_fuels.json").forEach((item, value) -> fuels.put(item, value.get("burn_time").getAsInt()));
		// The listener replays the same map each time the event fires.
		FuelValueEvents.BUILD.register((builder, context) -> fuels.forEach(builder::add));

		Map<Item, JsonObject> compostables = values("compostables.json");
		compostables.forEach((item, value) -> CompostableRegistry.INSTANCE.add(item, value.get("chance").getAsFloat()));
	}

	/**
	 * The entries of the bundled data map file, by item.
	 */
	private static Map<Item, JsonObject> values(String file) {
		// Keeps the file's order, and a later entry for the same item replaces an earlier one.
		Map<Item, JsonObject> values = new LinkedHashMap<>();
		for (Map.Entry<String, JsonElement> entry : read(file).getAsJsonObject("values").entrySet()) {
			// The key is checked before it is parsed, so a left-out id never has to be present in
			// the item registry.
			if (Toggles.isLeftOut(entry.getKey())) {
				// The item is toggled off, so it is not registered.
				continue;
			}
			Item item = BuiltInRegistries.ITEM.getOptional(Identifier.parse(entry.getKey()))
				.orElseThrow(() -> new IllegalStateException("Unknown item " + entry.getKey() + " in " + file));
			values.put(item, entry.getValue().getAsJsonObject());
		}
		return values;
	}

	public static JsonObject read(String file) {
		// An absolute classpath path, resolved from the jar root.
		String path = "/moredyes/fabric/" + file;
		try (
			InputStream in = DataMaps.class.getResourceAsStream(path);
		) {
			if (in == null) {
				throw new IllegalStateException("Missing " + path + " in the More Dyes jar");
			}
			try (
				Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8);
			) {
				// Gson's getAsJsonObject throws if the top-level value is not an object.
				return JsonParser.parseReader(reader).getAsJsonObject();
			}
		} catch (IOException e) {
			throw new IllegalStateException("Could not read " + path, e);
		}
	}
}
