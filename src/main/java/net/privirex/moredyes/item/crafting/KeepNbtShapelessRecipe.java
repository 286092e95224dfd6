/*
 * Builds a shapeless recipe whose crafted stack keeps the NBT of one ingredient. The serializer
 * lets the base shapeless serializer parse the JSON or buffer, and the constructor then rebuilds
 * the recipe from the base's parts with a result that carries any tag from result.nbt. When
 * crafting, method_17729 takes the superclass result and finds the first filled slot that the
 * first ingredient accepts. It then lays the result's own tag over that slot's tag. Over the
 * network only the base format is written and read.
 */
package net.privirex.moredyes.item.crafting;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.class_1799;
import net.minecraft.class_1856;
import net.minecraft.class_1865;
import net.minecraft.class_1867;
import net.minecraft.class_2487;
import net.minecraft.class_2522;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_3518;
import net.minecraft.class_5455;
import net.minecraft.class_8566;

import org.jetbrains.annotations.Nullable;

/**
 * A shapeless recipe whose result copies the NBT of the first stack matching
 * the first ingredient, with the result's own NBT (including any NBT the
 * recipe declares) merged on top.
 */
public class KeepNbtShapelessRecipe extends class_1867 {

    /**
     * ModRecipes registers this under moredyes:crafting_shapeless_keep_nbt, and method_8119
     * returns it so the recipe is written with this serializer.
     */
    public static final class_1865<KeepNbtShapelessRecipe> SERIALIZER = new Serializer();
    public static final String ID = "crafting_shapeless_keep_nbt";

    /**
     * Every part of the parsed base recipe is reused except its result, which is swapped for the
     * one built below with the declared tag.
     */
    public KeepNbtShapelessRecipe(class_1867 base, @Nullable class_2487 resultTag) {
        super(base.method_8114(), base.method_8112(), base.method_45441(),
                result(base, resultTag), base.method_8117());
    }

    /** The vanilla result item with the recipe-declared NBT set on it. */
    private static class_1799 result(class_1867 base, @Nullable class_2487 tag) {
        class_1799 result = base.method_8110(class_5455.field_40585).method_7972();
        // Without a declared tag, the base result is used as it is.
        if (tag != null) {
            result.method_7980(tag);
        }
        return result;
    }

    @Override
    public class_1799 method_17729(class_8566 container, class_5455 registryAccess) {
        class_1799 result = super.method_17729(container, registryAccess);
        // The first slot the ingredient accepts supplies the NBT.
        class_1856 source = this.method_8117().get(0);
        // Slots are scanned in index order and only ingredient 0 is tested, so when two slots
        // match, the lower-numbered one supplies the NBT.
        for (int i = 0; i < container.method_5439(); i++) {
            class_1799 stack = container.method_5438(i);
            if (!stack.method_7960() && source.method_8093(stack)) {
                if (stack.method_7969() != null) {
                    class_2487 tag = stack.method_7969().method_10553();
                    if (result.method_7969() != null) {
                        // The result's tag is merged into the slot's tag, so result keys win: a
                        // slot tag {Color:1,Name:a} and a result tag {Color:2} give
                        // {Color:2,Name:a}.
                        tag.method_10543(result.method_7969());
                    }
                    result.method_7980(tag);
                }
                // The scan stops at the first match even when that stack has no tag, which leaves
                // the result's own NBT untouched.
                break;
            }
        }
        return result;
    }

    @Override
    public class_1865<?> method_8119() {
        return SERIALIZER;
    }

    private static final class Serializer implements class_1865<KeepNbtShapelessRecipe> {

        @Override
        public KeepNbtShapelessRecipe method_8121(class_2960 id, JsonObject json) {
            return new KeepNbtShapelessRecipe(class_1865.field_9031.method_8121(id, json),
                    resultTag(json));
        }

        /** Reads an optional {@code result.nbt} field, string or object form. */
        @Nullable
        private static class_2487 resultTag(JsonObject json) {
            JsonObject result = class_3518.method_15296(json, "result");
            // A missing nbt field yields null, which the constructor treats as no extra tag.
            if (!result.has("nbt")) {
                return null;
            }
            JsonElement nbt = result.get("nbt");
            try {
                // An object is turned back into JSON text and a string is taken as it is; both are
                // then parsed by method_10718.
                return class_2522.method_10718(nbt.isJsonObject()
                        ? nbt.toString() : class_3518.method_15287(nbt, "nbt"));
            } catch (CommandSyntaxException e) {
                throw new JsonSyntaxException("Invalid result nbt: " + e.getMessage());
            }
        }

        @Override
        public KeepNbtShapelessRecipe method_8122(class_2960 id, class_2540 buffer) {
            return new KeepNbtShapelessRecipe(class_1865.field_9031.method_8122(id, buffer),
                    null); // the merged result already travelled with the base recipe
        }

        @Override
        public void method_8124(class_2540 buffer, KeepNbtShapelessRecipe recipe) {
            // Only the base format is written, which matches method_8122 reading it back with the
            // base serializer.
            class_1865.field_9031.method_8124(buffer, recipe);
        }
    }
}
