// Stand-in for the banner ad service's listener interface.
public interface AdListener {
    void showAd(Ad ad);
}
