/*
 * Runs a server world and a client world side by side, with a llama on the server and a client
 * copy that shares its entity id. It checks that dyed carpets, added by interact events or written
 * straight into the llama's chest, reach the client copy and its renderer. start() loads the mod
 * for the client side, makes the client world Minecraft's current world and spawns both llamas
 * before each test. Client-side values are read only after tick() or runScheduledTasks has run the
 * client's queued tasks.
 */
package net.privirex.moredyes.entity;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.entity.RenderLlama;
import net.minecraft.entity.passive.AbstractHorse;
import net.minecraft.entity.passive.EntityLlama;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.inventory.ContainerHorseChest;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumHand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.fml.StandInLoader;
import net.minecraftforge.fml.common.ObfuscationReflectionHelper;
import net.minecraftforge.fml.relauncher.Side;
import net.privirex.moredyes.MoreDyes;
import net.privirex.moredyes.block.MDBlock;
import net.privirex.moredyes.reference.ColorStrings;

/** A llama's dyed carpet reaches every client that sees it. */
class LlamaCarpetsTest {

    @TempDir
    Path config;
    World server;
    World client;
    EntityPlayerMP player;
    EntityLlama llama;
    EntityLlama clientLlama;

    @BeforeEach
    void start() {
        // Every test reloads the mod from its own temporary config directory on the client side,
        // as the collar test does for an integrated server.
        StandInLoader.load(MoreDyes.class.getName(), Side.CLIENT, config.toFile());
        server = new World(false);
        client = new World(true);
        // The client world is installed on the Minecraft instance so that work done on the client
        // side finds the copy there.
        Minecraft.func_71410_x().field_71441_e = client;
        player = new EntityPlayerMP(server, "rider");
        server.func_72838_d(player);
        llama = new EntityLlama(server);
        // This call is made on the main llama only. The wild llama in the second test skips it and
        // is refused the carpet.
        llama.func_110234_j(true);
        server.func_72838_d(llama);
        clientLlama = spawnOnClient(llama);
    }

    EntityLlama spawnOnClient(EntityLlama llama) {
        EntityLlama copy = new EntityLlama(client);
        // The copy takes the server llama's entity id, which lets a message from the server find
        // it in the client world.
        copy.func_145769_d(llama.func_145782_y());
        client.func_72838_d(copy);
        return copy;
    }

    static int rgb(int group, int shade) {
        // Reads a palette entry, chosen by group and shade, as a base-16 number. For example
        // rgb(1, 3) is GROUPS[1][3] parsed that way, which is the form clientColor returns.
        return Integer.parseInt(ColorStrings.GROUPS[group][shade], 16);
    }

    boolean click(EntityLlama target, ItemStack held) {
        player.func_184611_a(EnumHand.MAIN_HAND, held);
        // The bus returns true when a handler canceled the event, so true means the mod took the
        // click.
        return MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.EntityInteract(player, EnumHand.MAIN_HAND, target));
    }

    /** The llama's decor slot, as its inventory screen reaches it. */
    static ContainerHorseChest chest(EntityLlama llama) {
        // Reads the private field of AbstractHorse by its field name through reflection. Slot 1 of
        // this container is where the tests put or clear the carpet directly.
        return ObfuscationReflectionHelper.getPrivateValue(AbstractHorse.class, llama, "field_110296_bG");
    }

    /** A server tick, then a frame of the client's main thread. */
    void tick() {
        server.tick();
        Minecraft.func_71410_x().runScheduledTasks();
    }

    @Test
    void aPlayerPutsOnADyedCarpetTheClientDrawsItAndTakingItOffClearsIt() {
        // Two carpets of group 1 with metadata 3: the click uses one and leaves 1, and after a
        // tick the client copy holds the RGB of GROUPS[1][3].
        ItemStack carpets = new ItemStack(MDBlock.carpet[1], 2, 3);
        assertTrue(click(llama, carpets));
        assertEquals(1, carpets.func_190916_E());
        tick();
        assertEquals(rgb(1, 3), LlamaCarpets.clientColor(clientLlama));

        RenderLlama renderer = (RenderLlama) Minecraft.func_71410_x().func_175598_ae().field_78729_o.get(EntityLlama.class);
        // The GL color is zeroed before each draw so the assertion shows what the renderer set.
        // With a carpet on, that is white at full alpha with the mod's stripe texture bound.
        GlStateManager.func_179131_c(0f, 0f, 0f, 0f);
        renderer.draw(clientLlama, 0f);
        assertEquals(new ResourceLocation("moredyes", "textures/entity/llama/decor/dyed_stripes.png"),
                Minecraft.func_71410_x().func_110434_K().bound());
        assertArrayEquals(new float[] {1f, 1f, 1f, 1f}, GlStateManager.color());

        // Clearing slot 1 directly on the server, without an interact event, still reaches the
        // client after a tick as -1, meaning no carpet. The next draw then leaves the zeroed color
        // untouched.
        chest(llama).func_70299_a(1, ItemStack.field_190927_a);
        tick();
        assertEquals(-1, LlamaCarpets.clientColor(clientLlama));
        GlStateManager.func_179131_c(0f, 0f, 0f, 0f);
        renderer.draw(clientLlama, 0f);
        assertArrayEquals(new float[] {0f, 0f, 0f, 0f}, GlStateManager.color(), "nothing drawn without a carpet");
    }

    @Test
    void aWornCarpetGoesBackCreativeUsesNoneAndWildLlamasOrOtherItemsAreLeftToVanilla() {
        // The llama first wears group 0 shade 2. A creative click then swaps in group 1 shade 4
        // without shrinking the held stack, and the old carpet turns up somewhere in the main
        // inventory.
        click(llama, new ItemStack(MDBlock.carpet[0], 1, 2));
        player.field_71075_bZ.field_75098_d = true;
        ItemStack carpets = new ItemStack(MDBlock.carpet[1], 1, 4);
        assertTrue(click(llama, carpets));
        assertEquals(1, carpets.func_190916_E(), "creative uses none");
        // On the server the stored value is the palette index from ColorStrings.index, whereas
        // clientColor yields the RGB number.
        assertEquals(ColorStrings.index(1, 4), LlamaCarpets.carpetColor(llama));
        assertTrue(player.field_71071_by.field_70462_a.stream().anyMatch(s -> s.func_77973_b() == Item.func_150898_a(MDBlock.carpet[0]) && s.func_77960_j() == 2),
                "the carpet it wore goes back");

        EntityLlama wild = new EntityLlama(server);
        server.func_72838_d(wild);
        // The wild llama refuses the carpet and keeps -1. A stone block in hand is also not taken
        // and leaves the worn color as it was.
        assertFalse(click(wild, carpets));
        assertEquals(-1, LlamaCarpets.carpetColor(wild));
        assertFalse(click(llama, new ItemStack(MDBlock.stone[0], 1, 2)));
        assertEquals(ColorStrings.index(1, 4), LlamaCarpets.carpetColor(llama));
    }

    @Test
    void aPlayerWhoStartsSeeingTheLlamaIsSentItsCarpet() {
        // The colour comes before the client has spawned the llama, and is applied after it.
        EntityLlama seen = new EntityLlama(server);
        server.func_72838_d(seen);
        // The carpet goes straight into the slot, and the tracking event is posted before the
        // client copy exists. The queued message is therefore applied only by runScheduledTasks,
        // after spawnOnClient.
        chest(seen).func_70299_a(1, new ItemStack(MDBlock.carpet[0], 1, 2));
        EntityPlayerMP newcomer = new EntityPlayerMP(server, "newcomer");
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.StartTracking(newcomer, seen));
        EntityLlama clientSeen = spawnOnClient(seen);
        Minecraft.func_71410_x().runScheduledTasks();
        assertEquals(rgb(0, 2), LlamaCarpets.clientColor(clientSeen));

        // Anything but the mod's carpet in the slot counts as none and sends nothing.
        LlamaCarpets.store(clientSeen, 5);
        chest(seen).func_70299_a(1, new ItemStack(MDBlock.stone[0], 1, 2));
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.StartTracking(newcomer, seen));
        Minecraft.func_71410_x().runScheduledTasks();
        assertEquals(rgb(1, 1), LlamaCarpets.clientColor(clientSeen));
    }
}
