/*
 * Client-side rendering setup and message handling. preInit gives one shared item renderer to the
 * bed, banner and, when it exists, shulker box items, and subscribes this proxy to the event bus
 * so that onModelRegister runs. init runs once entity renderers exist; it adds the dyed llama
 * decor layer and swaps the wolf's collar layer. The two setters receive network colors and apply
 * them on the main thread.
 */
package net.privirex.moredyes.proxy;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.client.renderer.entity.RenderLivingBase;
import net.minecraft.client.renderer.entity.RenderLlama;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.client.renderer.entity.RenderWolf;
import net.minecraft.client.renderer.entity.layers.LayerRenderer;
import net.minecraft.client.renderer.entity.layers.LayerWolfCollar;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.Entity;
import net.minecraft.entity.passive.EntityLlama;
import net.minecraft.entity.passive.EntityWolf;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.ObfuscationReflectionHelper;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.privirex.moredyes.MoreDyes;
import net.privirex.moredyes.block.MDBlock;
import net.privirex.moredyes.client.DyedFurnishingItemRenderer;
import net.privirex.moredyes.client.LayerDyedLlamaDecor;
import net.privirex.moredyes.client.LayerDyedWolfCollar;
import net.privirex.moredyes.entity.LlamaCarpets;
import net.privirex.moredyes.handler.DyedCollarHandler;
import net.privirex.moredyes.item.MDItem;

/**
 * Client-side proxy class
 */
public class ClientProxy extends CommonProxy {

    @Override
    public void preInit() {
        // One renderer draws the bed, banner and shulker box items from a tile entity.
        DyedFurnishingItemRenderer furnishings = new DyedFurnishingItemRenderer();
        MDItem.bed.setTileEntityItemStackRenderer(furnishings);
        MDItem.banner.setTileEntityItemStackRenderer(furnishings);
        // MDBlock.shulkerBox may be null, in which case no item gets the renderer.
        if (MDBlock.shulkerBox != null) Item.func_150898_a(MDBlock.shulkerBox).setTileEntityItemStackRenderer(furnishings);
        MinecraftForge.EVENT_BUS.register(this);
    }

    @Override
    public void init() {
        RenderManager renderManager = Minecraft.func_71410_x().func_175598_ae();
        // The casts fail if the renderer map holds another class for these entities.
        RenderLlama llama = (RenderLlama) renderManager.field_78729_o.get(EntityLlama.class);
        llama.func_177094_a(new LayerDyedLlamaDecor(llama));
        // The dyed collar layer draws the vanilla collar itself when the wolf has no mod color.
        RenderWolf wolf = (RenderWolf) renderManager.field_78729_o.get(EntityWolf.class);
        // The layer list is private, so it is read by reflection. Removing every LayerWolfCollar
        // keeps the vanilla collar from drawing under the dyed one.
        List<LayerRenderer<EntityWolf>> layers = ObfuscationReflectionHelper.getPrivateValue(RenderLivingBase.class, wolf, "field_177097_h");
        layers.removeIf(layer -> layer instanceof LayerWolfCollar);
        wolf.func_177094_a(new LayerDyedWolfCollar(wolf));
    }

    /** Every item the mod's tabs list gets its inventory model, for each metadata listed. */
    @SubscribeEvent
    public void onModelRegister(ModelRegistryEvent event) {
        // Models come from what the tabs list: every metadata a tab shows gets the inventory model
        // named after its item's registry name, and items absent from both tabs get none.
        for (CreativeTabs tab : new CreativeTabs[] {MoreDyes.tabBlocks, MoreDyes.tabShapes}) {
            NonNullList<ItemStack> stacks = NonNullList.func_191196_a();
            tab.func_78018_a(stacks);
            for (ItemStack stack : stacks) {
                Item item = stack.func_77973_b();
                ModelLoader.setCustomModelResourceLocation(item, stack.func_77960_j(), new ModelResourceLocation(item.getRegistryName(), "inventory"));
            }
        }
    }

    // Messages arrive on the network thread: the entity is looked up on the client's main thread,
    // after the packets before it, such as the one spawning the entity, were handled.
    @Override
    public void setSheepColor(int entityId, int color) {
        Minecraft.func_71410_x().func_152344_a(() -> {
            // A null or non-wolf result, such as an entity already gone, is ignored.
            Entity entity = Minecraft.func_71410_x().field_71441_e.func_73045_a(entityId);
            if (entity instanceof EntityWolf) DyedCollarHandler.storeColor((EntityWolf) entity, color);
        });
    }

    @Override
    public void setLlamaCarpet(int entityId, int color) {
        Minecraft.func_71410_x().func_152344_a(() -> {
            // Same lookup as setSheepColor, but only llamas are updated.
            Entity entity = Minecraft.func_71410_x().field_71441_e.func_73045_a(entityId);
            if (entity instanceof EntityLlama) LlamaCarpets.store((EntityLlama) entity, color);
        });
    }
}
