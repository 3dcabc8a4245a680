/**
 * Immutable rounded outline: corner arc width and height plus line colour, read directly when a
 * Component paints.
 */
public class Border {
    final int arcW, arcH, color;

    private Border(int arcW, int arcH, int color) {
        this.arcW = arcW;
        this.arcH = arcH;
        this.color = color;
    }

    public static Border createRoundBorder(int arcW, int arcH, int color) {
        return new Border(arcW, arcH, color);
    }
}
