// Stand-in for Minecraft 1.12.2's RenderItem: draws nothing of its own, but hands an item whose
// model is a built-in entity model ("parent": "builtin/entity") to its stack renderer, as Forge does.
package net.minecraft.client.renderer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;

import javax.annotation.Nullable;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.client.resources.IResource;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.model.ModelLoader;

public class RenderItem {
    public void func_180450_b(ItemStack stack, int x, int y) {
        if (isBuiltInEntity(ModelLoader.model(stack.func_77973_b(), stack.func_77960_j()))) {
            stack.func_77973_b().getTileEntityItemStackRenderer().func_192838_a(stack, 1.0F);
        }
    }

    // An item model is assets/<namespace>/models/item/<path>.json; one not set or not found is the
    // missing model, which this host draws as nothing.
    private static boolean isBuiltInEntity(@Nullable ModelResourceLocation model) {
        if (model == null) return false;
        ResourceLocation file = new ResourceLocation(model.func_110624_b(), "models/item/" + model.func_110623_a() + ".json");
        try (IResource resource = Minecraft.func_71410_x().func_110442_L().func_110536_a(file);
             Reader reader = new InputStreamReader(resource.func_110527_b(), StandardCharsets.UTF_8)) {
            JsonElement parent = JsonParser.parseReader(reader).getAsJsonObject().get("parent");
            return parent != null && "builtin/entity".equals(parent.getAsString());
        } catch (IOException e) {
            return false;
        }
    }
}
