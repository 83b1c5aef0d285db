/* Stand-in for the app's server (not served): the pictures it hands out - the captcha picture
 * (activity/dataVisualization.do) drawn from its text, and plain pictures for file URLs. */
package stubserver;

import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.Random;

final class Images {

    /** Digits 0-9 in a 3x5 grid, rows top to bottom. */
    private static final String[] FONT = {"111101101101111", "010110010010111", "111001111100111",
            "111001111001111", "101101111001001", "111100111001111", "111100111101111",
            "111001001001001", "111101111101111", "111101111001111"};
    private static final int CELL = 5;

    private Images() {
    }

    /** The digits of the text on a light background with some noise. */
    static byte[] captcha(String text) {
        Random r = new Random(text.hashCode());
        int w = text.length() * 4 * CELL + 2 * CELL, h = 9 * CELL;
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        fill(img, 0, 0, w, h, 0xEEF3FA);
        for (int i = 0; i < w * h / 12; i++) {
            img.setRGB(r.nextInt(w), r.nextInt(h), 0x9AA8C0);
        }
        for (int i = 0; i < text.length(); i++) {
            String glyph = FONT[text.charAt(i) - '0'];
            int x0 = CELL + i * 4 * CELL, y0 = 2 * CELL + r.nextInt(CELL) - CELL / 2;
            int color = 0x203060 + r.nextInt(0x60) * 0x10000;
            for (int g = 0; g < 15; g++) {
                if (glyph.charAt(g) == '1') {
                    fill(img, x0 + (g % 3) * CELL, y0 + (g / 3) * CELL, CELL, CELL, color);
                }
            }
        }
        return png(img);
    }

    /** A plain picture whose colour follows its name. */
    static byte[] placeholder(String name) {
        BufferedImage img = new BufferedImage(160, 120, BufferedImage.TYPE_INT_RGB);
        fill(img, 0, 0, 160, 120, name.hashCode() & 0x7F7F7F | 0x404040);
        return png(img);
    }

    private static void fill(BufferedImage img, int x, int y, int w, int h, int rgb) {
        for (int i = Math.max(0, x); i < Math.min(img.getWidth(), x + w); i++) {
            for (int j = Math.max(0, y); j < Math.min(img.getHeight(), y + h); j++) {
                img.setRGB(i, j, rgb);
            }
        }
    }

    private static byte[] png(BufferedImage img) {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            return out.toByteArray();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
