// Stand-in for a banner ad from the ad service: a blank 320x50 image and a click URL.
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
        return Image.createImage(320, 50);
    }
}
