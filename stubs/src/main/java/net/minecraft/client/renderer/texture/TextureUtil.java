// Stand-in for Minecraft 1.12.2's TextureUtil: reads images with ImageIO; "uploading" keeps the
// image under its texture id so tests can look at it.
package net.minecraft.client.renderer.texture;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import javax.imageio.ImageIO;

public class TextureUtil {
    private static final Map<Integer, BufferedImage> UPLOADED = new HashMap<>();
    private static int nextId = 1;

    public static BufferedImage func_177053_a(InputStream in) throws IOException {
        try {
            BufferedImage image = ImageIO.read(in);
            if (image == null) throw new IOException("Not an image");
            return image;
        } finally {
            in.close();
        }
    }

    public static int func_110987_a(int textureId, BufferedImage image) {
        UPLOADED.put(textureId, image);
        return textureId;
    }

    public static int func_110996_a() {
        return nextId++;
    }

    public static void func_147942_a(int textureId) {
        UPLOADED.remove(textureId);
    }

    /** Host: the image last uploaded to a texture id, null if none. */
    public static BufferedImage uploaded(int textureId) {
        return UPLOADED.get(textureId);
    }
}
