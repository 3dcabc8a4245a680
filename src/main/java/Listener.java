/**
 * Receives the ScreenPairBase transition that has just finished.
 */
public interface Listener {
    void finished(ScreenPairBase transition);
}
