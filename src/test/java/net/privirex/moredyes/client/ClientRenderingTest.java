/*
 * Checks the mod's client drawing. The first test renders furnishing items and expects them to
 * reach a tile entity renderer as dyed tiles carrying the stack's metadata as color index, then
 * draws a llama and a wolf to check the bound texture and GL color. The second checks that the
 * wolf renderer holds the mod's collar layer in place of the vanilla one. The third composites
 * banner textures from PNG files written under the temporary directory. Each test first starts the
 * mod on the client side through start.
 */
package net.privirex.moredyes.client;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.image.BufferedImage;
import java.io.File;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.core.LogEvent;
import org.apache.logging.log4j.core.Logger;
import org.apache.logging.log4j.core.appender.AbstractAppender;
import org.apache.logging.log4j.core.config.Property;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.RenderItem;
import net.minecraft.client.renderer.entity.RenderLlama;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.client.renderer.entity.RenderLivingBase;
import net.minecraft.client.renderer.entity.RenderWolf;
import net.minecraft.client.renderer.entity.layers.LayerWolfCollar;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.client.renderer.texture.TextureUtil;
import net.minecraft.client.renderer.tileentity.TileEntityRendererDispatcher;
import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.passive.EntityLlama;
import net.minecraft.entity.passive.EntityWolf;
import net.minecraft.item.EnumDyeColor;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.NonNullList;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.fml.StandInLoader;
import net.minecraftforge.fml.common.ObfuscationReflectionHelper;
import net.minecraftforge.fml.relauncher.Side;
import net.privirex.moredyes.MoreDyes;
import net.privirex.moredyes.block.MDBlock;
import net.privirex.moredyes.entity.LlamaCarpets;
import net.privirex.moredyes.handler.DyedCollarHandler;
import net.privirex.moredyes.item.MDItem;
import net.privirex.moredyes.reference.ColorStrings;
import net.privirex.moredyes.tileentity.IDyedTile;
import net.privirex.moredyes.tileentity.TileEntityDyedBanner;
import net.privirex.moredyes.tileentity.TileEntityDyedBed;
import net.privirex.moredyes.tileentity.TileEntityDyedShulkerBox;
import net.privirex.moredyes.utility.ColorUtil;

/** On the client the furnishing items, llamas, wolves and banner textures draw through the mod. */
class ClientRenderingTest {

    /**
     * Passed to the loader as its directory, and also the root under which png writes the images
     * that load serves as resources.
     */
    @TempDir
    Path dir;

    private RenderManager renderers;

    @BeforeEach
    void start() {
        // Must run before the next line, which reads the renderer manager from the client this
        // load sets up.
        StandInLoader.load(MoreDyes.class.getName(), Side.CLIENT, dir.toFile());
        renderers = Minecraft.func_71410_x().func_175598_ae();
    }

    /**
     * Turns a palette entry into the RGBA floats the GL color is compared against, with alpha
     * fixed at 1; an entry of 0x804020 would give {128/255, 64/255, 32/255, 1}.
     */
    private static float[] rgb(int color) {
        int rgb = ColorUtil.fromHex(ColorStrings.ALL[color]);
        return new float[] {(rgb >> 16 & 255) / 255f, (rgb >> 8 & 255) / 255f, (rgb & 255) / 255f, 1f};
    }

    @Test
    void itemsLlamasAndWolvesDrawThroughTheMod() {
        List<TileEntity> drawn = new ArrayList<>();
        // Registered under TileEntity.class so tiles handed over by the item renderer are recorded
        // in order instead of drawn; the finally block removes it again.
        TileEntityRendererDispatcher.field_147556_a.field_147559_m.put(TileEntity.class, new TileEntitySpecialRenderer<TileEntity>() {
            @Override
            public void func_192841_a(TileEntity te, double x, double y, double z, float partialTicks, int destroyStage, float alpha) {
                drawn.add(te);
            }
        });
        try {
            // Their registered models are built-in entity models, which hand them to the mod's renderer.
            RenderItem items = Minecraft.func_71410_x().func_175599_af();
            items.func_180450_b(new ItemStack(MDItem.bed, 1, 3), 0, 0);
            items.func_180450_b(new ItemStack(MDItem.banner, 1, 5), 0, 0);
            items.func_180450_b(new ItemStack(MDBlock.shulkerBox, 1, 7), 0, 0);
            // The stone stack is drawn too, but the list of indices allows only the three
            // furnishing tiles, so it must not reach a tile renderer.
            items.func_180450_b(new ItemStack(MDBlock.stone[0], 1, 1), 0, 0);
        } finally {
            TileEntityRendererDispatcher.field_147556_a.field_147559_m.remove(TileEntity.class);
        }
        assertInstanceOf(TileEntityDyedBed.class, drawn.get(0));
        assertInstanceOf(TileEntityDyedBanner.class, drawn.get(1));
        assertInstanceOf(TileEntityDyedShulkerBox.class, drawn.get(2));
        assertEquals(List.of(3, 5, 7), drawn.stream().map(te -> ((IDyedTile) te).getColorIndex()).toList());
        // Every stack each tab lists needs a model registered for its item and metadata; the
        // stack's text is the failure message.
        for (CreativeTabs tab : List.of(MoreDyes.tabBlocks, MoreDyes.tabShapes)) {
            NonNullList<ItemStack> stacks = NonNullList.func_191196_a();
            tab.func_78018_a(stacks);
            for (ItemStack stack : stacks) assertNotNull(ModelLoader.model(stack.func_77973_b(), stack.func_77960_j()), stack.toString());
        }

        EntityLlama llama = new EntityLlama(Minecraft.func_71410_x().field_71441_e);
        // With carpet color 4 stored, drawing must leave the mod's dyed stripes decor as the last
        // bound texture.
        LlamaCarpets.store(llama, 4);
        ((RenderLlama) renderers.field_78729_o.get(EntityLlama.class)).draw(llama, 0f);
        assertEquals(new ResourceLocation("moredyes", "textures/entity/llama/decor/dyed_stripes.png"), Minecraft.func_71410_x().func_110434_K().bound());

        EntityWolf wolf = new EntityWolf(Minecraft.func_71410_x().field_71441_e);
        wolf.func_70903_f(true);
        // With collar color 9 stored by the handler, the draw must leave the GL color at palette
        // entry 9 as computed by rgb.
        DyedCollarHandler.storeColor(wolf, 9);
        ((RenderWolf) renderers.field_78729_o.get(EntityWolf.class)).draw(wolf, 0f);
        assertArrayEquals(rgb(9), GlStateManager.color());
    }

    @Test
    void wolfCollarLayerReplacesVanillaAndDrawsItWithoutModColor() {
        RenderWolf renderer = (RenderWolf) renderers.field_78729_o.get(EntityWolf.class);
        // The layer list is private to RenderLivingBase and read by reflection; it must hold one
        // LayerWolfCollar, and that one must be the mod's subclass.
        List<?> layers = ObfuscationReflectionHelper.getPrivateValue(RenderLivingBase.class, renderer, "field_177097_h");
        List<?> collars = layers.stream().filter(l -> l instanceof LayerWolfCollar).toList();
        assertEquals(1, collars.size());
        assertInstanceOf(LayerDyedWolfCollar.class, collars.get(0));

        EntityWolf wolf = new EntityWolf(Minecraft.func_71410_x().field_71441_e);
        wolf.func_70903_f(true);
        wolf.func_175547_a(EnumDyeColor.BLUE);
        // Sets the GL color to black first, so the check below passes only if the draw itself set
        // vanilla blue.
        GlStateManager.func_179124_c(0f, 0f, 0f);
        renderer.draw(wolf, 0f);
        float[] blue = EnumDyeColor.BLUE.func_193349_f();
        assertArrayEquals(new float[] {blue[0], blue[1], blue[2], 1f}, GlStateManager.color());
    }

    /**
     * Log4j appender keeping the formatted message of every event passed to it, whatever its
     * level; started in the constructor so it runs once attached.
     */
    private static final class Captured extends AbstractAppender {
        final List<String> errors = new ArrayList<>();

        Captured() {
            super("captured", null, null, true, Property.EMPTY_ARRAY);
            start();
        }

        @Override
        public void append(LogEvent event) {
            errors.add(event.getMessage().getFormattedMessage());
        }
    }

    /** A square image: one color at (0, 0), another everywhere else. */
    private void png(String path, int size, int corner, int rest) throws Exception {
        // TYPE_4BYTE_ABGR keeps alpha, so a rest color of 0 stays fully transparent.
        BufferedImage image = new BufferedImage(size, size, BufferedImage.TYPE_4BYTE_ABGR);
        // Index i maps to (i % size, i / size); only i = 0 gets corner.
        for (int i = 0; i < size * size; i++) image.setRGB(i % size, i / size, i == 0 ? corner : rest);
        File file = dir.resolve("assets/minecraft/" + path).toFile();
        file.getParentFile().mkdirs();
        ImageIO.write(image, "png", file);
    }

    /** Loads a banner texture with the client's texture manager, serving the images under dir. */
    private BufferedImage load(DyedBannerTexture texture) throws Exception {
        // Swaps the context class loader for one over dir alone, with no parent, so only images
        // written by png are found; restored in finally.
        ClassLoader old = Thread.currentThread().getContextClassLoader();
        try (URLClassLoader images = new URLClassLoader(new URL[] {dir.toUri().toURL()}, null)) {
            Thread.currentThread().setContextClassLoader(images);
            TextureManager textures = Minecraft.func_71410_x().func_110434_K();
            assertTrue(textures.func_110579_a(new ResourceLocation("moredyes", "test_banner"), texture));
            return TextureUtil.uploaded(texture.func_110552_b());
        } finally {
            Thread.currentThread().setContextClassLoader(old);
        }
    }

    @Test
    void bannerTextureTintsLayersSkipsOtherSizesAndReportsMissingOnes() throws Exception {
        // Base is 4x4 grey 0x80; the stripe mask is opaque red at (0, 0) only; small is 2x2, a
        // different size from the base.
        png("textures/entity/banner_base.png", 4, 0xFF808080, 0xFF808080);
        png("textures/entity/banner/stripe.png", 4, 0xFFFF0000, 0); // mask: full red at (0, 0) only
        png("textures/entity/banner/small.png", 2, 0xFFFF0000, 0xFFFF0000);
        BufferedImage image = load(new DyedBannerTexture(
                List.of("textures/entity/banner/stripe.png", "textures/entity/banner/small.png"), new int[] {0x00FF40, 0xFF0000}));
        // Each base channel is scaled by the stripe's color 0x00FF40: red 0x80·0x00/255 = 0, green
        // 0x80·0xFF/255 = 0x80, blue 0x80·0x40/255 ≈ 0x20.
        assertEquals(0xFF008020, image.getRGB(0, 0), "base times the first color; the smaller layer is skipped");
        assertEquals(0xFF808080, image.getRGB(1, 1));

        Captured log = new Captured();
        Logger logger = (Logger) LogManager.getLogger("moredyes");
        logger.addAppender(log);
        try {
            // A single layer with no file makes the texture yield no image, and exactly one logged
            // message must name that file.
            assertNull(load(new DyedBannerTexture(List.of("textures/entity/banner/missing.png"), new int[] {0xFFFFFF})));
        } finally {
            logger.removeAppender(log);
        }
        assertEquals(1, log.errors.size());
        assertTrue(log.errors.get(0).contains("missing.png"), log.errors.get(0));
    }
}
