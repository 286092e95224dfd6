/*
 * Builds a server world and a client world installed as Minecraft's current world, an owner, and a
 * tamed wolf tied to that owner with a client copy of the same id. It then posts entity-interact
 * and start-tracking events. Colors are indices into ColorStrings.ALL, and -1 means no mod color.
 * Server changes are read on the client copy after runScheduledTasks, and drawnCollar renders that
 * copy to read the color the renderer set.
 */
package net.privirex.moredyes.handler;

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
import net.minecraft.client.renderer.entity.RenderWolf;
import net.minecraft.entity.passive.EntityWolf;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Items;
import net.minecraft.item.EnumDyeColor;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumHand;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.fml.StandInLoader;
import net.minecraftforge.fml.relauncher.Side;
import net.privirex.moredyes.MoreDyes;
import net.privirex.moredyes.item.MDItem;

/** Dyed wolf collars, sent to the clients and drawn there. */
class DyedCollarTest {

    @TempDir
    Path config;
    World server;
    World client;
    EntityPlayerMP owner;
    EntityWolf wolf;
    EntityWolf clientWolf;

    @BeforeEach
    void start() {
        // An integrated server runs the client proxy.
        StandInLoader.load(MoreDyes.class.getName(), Side.CLIENT, config.toFile());
        server = new World(false);
        client = new World(true);
        Minecraft.func_71410_x().field_71441_e = client;
        owner = new EntityPlayerMP(server, "owner");
        server.func_72838_d(owner);
        wolf = new EntityWolf(server);
        wolf.func_70903_f(true);
        // Ties the wolf to the owner. The stranger in the second test has no such tie and is
        // refused.
        wolf.func_184754_b(owner.func_110124_au());
        server.func_72838_d(wolf);
        clientWolf = copy(wolf);
    }

    /** The client's copy of a server wolf, with the same id and tameness. */
    EntityWolf copy(EntityWolf wolf) {
        EntityWolf copy = new EntityWolf(client);
        // The copy uses the server wolf's id so that messages from the server find it, and it
        // takes the same tameness.
        copy.func_145769_d(wolf.func_145782_y());
        copy.func_70903_f(wolf.func_70909_n());
        client.func_72838_d(copy);
        return copy;
    }

    boolean click(EntityPlayer player, EntityWolf target, ItemStack held) {
        player.func_184611_a(EnumHand.MAIN_HAND, held);
        // The bus returns true when a handler canceled the event, meaning the mod took the click.
        return MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.EntityInteract(player, EnumHand.MAIN_HAND, target));
    }

    static float[] rgb(int color) {
        // Turns a palette index into the RGBA floats the renderer should set: the hex string is
        // parsed in base 16, each 8-bit channel is divided by 255, and alpha is 1. For example,
        // 336699 gives 0.2, 0.4, 0.6, 1.
        int rgb = Integer.parseInt(net.privirex.moredyes.reference.ColorStrings.ALL[color], 16);
        return new float[] {(rgb >> 16 & 255) / 255f, (rgb >> 8 & 255) / 255f, (rgb & 255) / 255f, 1f};
    }

    float[] drawnCollar() {
        RenderWolf renderer = (RenderWolf) Minecraft.func_71410_x().func_175598_ae().field_78729_o.get(EntityWolf.class);
        // The color is zeroed first so the returned array is what the draw set, not what an
        // earlier call left.
        GlStateManager.func_179131_c(0f, 0f, 0f, 0f);
        renderer.draw(clientWolf, 0f);
        return GlStateManager.color();
    }

    @Test
    void ownerDyesTheCollarAndTheTrackingClientDrawsIt() {
        // Dye of color 7, three of them: the owner's click sets 7 on the server wolf and uses one,
        // leaving 2.
        ItemStack dye = MDItem.dyeStack(7, 3);
        assertTrue(click(owner, wolf, dye));
        assertEquals(7, DyedCollarHandler.getColor(wolf));
        assertEquals(2, dye.func_190916_E());
        Minecraft.func_71410_x().runScheduledTasks();
        assertEquals(7, DyedCollarHandler.getColor(clientWolf), "sent through SheepColorMessage");
        assertArrayEquals(rgb(7), drawnCollar());
    }

    @Test
    void sameColorOtherOwnersAndWildWolvesChangeNothing() {
        // With the wolf already at 7, the same dye is not taken and the stack stays at 3.
        DyedCollarHandler.setColor(wolf, 7);
        ItemStack dye = MDItem.dyeStack(7, 3);
        assertFalse(click(owner, wolf, dye), "the same color leaves the click to vanilla");
        assertEquals(3, dye.func_190916_E());

        EntityPlayerMP stranger = new EntityPlayerMP(server, "stranger");
        server.func_72838_d(stranger);
        // A player who is not the owner and an untamed wolf both leave the click alone, so the
        // colors stay 7 and -1.
        assertFalse(click(stranger, wolf, MDItem.dyeStack(2, 1)));
        assertEquals(7, DyedCollarHandler.getColor(wolf));

        EntityWolf wild = new EntityWolf(server);
        server.func_72838_d(wild);
        assertFalse(click(owner, wild, MDItem.dyeStack(2, 1)));
        assertEquals(-1, DyedCollarHandler.getColor(wild));
    }

    @Test
    void vanillaDyeGivesBackTheVanillaCollarAndCreativeKeepsTheDye() {
        ItemStack red = new ItemStack(Items.field_151100_aR, 2, EnumDyeColor.RED.func_176767_b());
        assertFalse(click(owner, wolf, red), "a wolf without a mod color is vanilla's");

        // Once the wolf has a mod color, a vanilla dye is taken by the mod. It clears the color to
        // -1 on both sides, leaves the wolf's vanilla collar color as BLUE and uses one dye, 2 to
        // 1.
        DyedCollarHandler.setColor(wolf, 7);
        ItemStack blue = new ItemStack(Items.field_151100_aR, 2, EnumDyeColor.BLUE.func_176767_b());
        assertTrue(click(owner, wolf, blue));
        assertEquals(-1, DyedCollarHandler.getColor(wolf));
        Minecraft.func_71410_x().runScheduledTasks();
        assertEquals(-1, DyedCollarHandler.getColor(clientWolf));
        assertEquals(EnumDyeColor.BLUE, wolf.func_175546_cu());
        assertEquals(1, blue.func_190916_E());

        // In creative the mod dye sets color 3 and the held count stays at 1.
        owner.field_71075_bZ.field_75098_d = true;
        ItemStack dye = MDItem.dyeStack(3, 1);
        assertTrue(click(owner, wolf, dye));
        assertEquals(3, DyedCollarHandler.getColor(wolf));
        assertEquals(1, dye.func_190916_E());
    }

    @Test
    void aPlayerWhoStartsTrackingTheWolfIsSentItsColor() {
        // The color comes before the client has spawned the wolf, and is applied after it.
        EntityWolf seen = new EntityWolf(server);
        seen.func_70903_f(true);
        server.func_72838_d(seen);
        // The color is stored directly on the server wolf without a click. The tracking event then
        // sends it before the client copy exists, and it is applied once the queue runs.
        DyedCollarHandler.storeColor(seen, 5);
        EntityPlayerMP watcher = new EntityPlayerMP(server, "watcher");
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.StartTracking(watcher, seen));
        clientWolf = copy(seen);
        Minecraft.func_71410_x().runScheduledTasks();
        assertEquals(5, DyedCollarHandler.getColor(clientWolf));

        // A wolf without a mod color sends nothing; the client draws the vanilla collar.
        EntityWolf plain = new EntityWolf(server);
        plain.func_70903_f(true);
        server.func_72838_d(plain);
        clientWolf = copy(plain);
        // The client copy is given 2 first. A wolf without a mod color sends nothing, so 2 is
        // still there after the queue runs.
        DyedCollarHandler.storeColor(clientWolf, 2);
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.StartTracking(watcher, plain));
        Minecraft.func_71410_x().runScheduledTasks();
        assertEquals(2, DyedCollarHandler.getColor(clientWolf));
        DyedCollarHandler.storeColor(clientWolf, -1);
        // Back at -1 the renderer draws the vanilla collar, using RED's components with alpha 1.
        float[] red = EnumDyeColor.RED.func_193349_f();
        assertArrayEquals(new float[] {red[0], red[1], red[2], 1f}, drawnCollar());
    }
}
