/*
 * Wraps an LCDUI Image, made from a resource path or an existing Image. It gives the image's size,
 * draws it by its top-left corner and scales it into a new image.
 */
import java.io.IOException;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class UiImage {
    private final Image image;

    private UiImage(Image image) {
        this.image = image;
    }

    public static UiImage createImage(String resource) throws IOException {
        return new UiImage(Image.createImage(resource));
    }

    public static UiImage createImage(Image image) {
        return new UiImage(image);
    }

    public UiImage scaled(int w, int h) {
        int sw = image.getWidth(), sh = image.getHeight();
        int[] src = new int[sw * sh], dst = new int[w * h];
        image.getRGB(src, 0, sw, 0, 0, sw, sh);
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                // Nearest neighbour: each target pixel copies the source pixel at the proportional
                // position, multiplying before dividing. Shrinking 512 columns to 256 reads every
                // second one.
                dst[y * w + x] = src[(y * sh / h) * sw + x * sw / w];
            }
        }
        return new UiImage(Image.createRGBImage(dst, w, h, true));
    }

    public boolean isAnimated() {
        return false;
    }

    public boolean isOpaque() {
        return false;
    }

    public int getWidth() {
        return image.getWidth();
    }

    public int getHeight() {
        return image.getHeight();
    }

    void draw(Graphics g, int x, int y) {
        g.drawImage(image, x, y, Graphics.TOP | Graphics.LEFT);
    }
}
