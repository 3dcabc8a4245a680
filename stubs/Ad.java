// Stand-in for a banner ad from the ad service: a blank 320x50 image and a click URL.
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class Ad {
    private final String clickUrl;

    Ad(String clickUrl) {
        this.clickUrl = clickUrl;
    }

    public final String getClickUrl() {
        return clickUrl;
    }

    public final Image getImageData() {
        // Light grey, so the banner can be seen on a white form.
        Image image = Image.createImage(320, 50);
        Graphics g = image.getGraphics();
        g.setColor(0xDDDDDD);
        g.fillRect(0, 0, 320, 50);
        return image;
    }
}
