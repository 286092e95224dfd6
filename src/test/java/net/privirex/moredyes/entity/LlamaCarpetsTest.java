package net.privirex.moredyes.entity;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Path;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.entity.RenderLlama;
import net.minecraft.entity.passive.EntityLlama;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.fml.StandInLoader;
import net.minecraftforge.fml.relauncher.Side;
import net.privirex.moredyes.MoreDyes;
import net.privirex.moredyes.block.MDBlock;
import net.privirex.moredyes.reference.ColorStrings;

/** J20: a llama's dyed carpet reaches every client that sees it. */
class LlamaCarpetsTest {

    @TempDir
    Path config;
    World server;
    World client;
    EntityLlama llama;
    EntityLlama clientLlama;

    @BeforeEach
    void start() {
        StandInLoader.load(MoreDyes.class.getName(), Side.CLIENT, config.toFile());
        server = new World(false);
        client = new World(true);
        Minecraft.func_71410_x().field_71441_e = client;
        server.func_72838_d(new EntityPlayerMP(server, "watcher"));
        llama = new EntityLlama(server);
        server.func_72838_d(llama);
        clientLlama = new EntityLlama(client);
        clientLlama.func_145769_d(llama.func_145782_y());
        client.func_72838_d(clientLlama);
    }

    static int rgb(int group, int shade) {
        return Integer.parseInt(ColorStrings.GROUPS[group][shade], 16);
    }

    @Test
    void aDyedCarpetShowsOnTheClientAndTakingItOffClearsIt() {
        llama.setDecor(new ItemStack(MDBlock.carpet[1], 1, 3));
        server.tick();
        assertEquals(rgb(1, 3), LlamaCarpets.clientColor(clientLlama));

        RenderLlama renderer = (RenderLlama) Minecraft.func_71410_x().func_175598_ae().field_78729_o.get(EntityLlama.class);
        GlStateManager.func_179131_c(0f, 0f, 0f, 0f);
        renderer.draw(clientLlama, 0f);
        assertEquals(new ResourceLocation("moredyes", "textures/entity/llama/decor/dyed_stripes.png"),
                Minecraft.func_71410_x().func_110434_K().bound());
        assertArrayEquals(new float[] {1f, 1f, 1f, 1f}, GlStateManager.color());

        llama.setDecor(ItemStack.field_190927_a);
        server.tick();
        assertEquals(-1, LlamaCarpets.clientColor(clientLlama));
        GlStateManager.func_179131_c(0f, 0f, 0f, 0f);
        renderer.draw(clientLlama, 0f);
        assertArrayEquals(new float[] {0f, 0f, 0f, 0f}, GlStateManager.color(), "nothing drawn without a carpet");
    }

    @Test
    void aPlayerWhoStartsSeeingTheLlamaIsSentItsCarpet() {
        llama.setDecor(new ItemStack(MDBlock.carpet[0], 1, 2));
        EntityPlayerMP newcomer = new EntityPlayerMP(server, "newcomer");
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.StartTracking(newcomer, llama));
        assertEquals(rgb(0, 2), LlamaCarpets.clientColor(clientLlama));

        // Anything but the mod's carpet in the slot counts as none and sends nothing.
        LlamaCarpets.store(clientLlama, 5);
        llama.setDecor(new ItemStack(MDBlock.stone[0], 1, 2));
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.StartTracking(newcomer, llama));
        assertEquals(rgb(1, 1), LlamaCarpets.clientColor(clientLlama));
    }
}
