/*
 * Displays one ad image in a focusable banner. requestAd starts an AdRequest with the banner as
 * its listener. showAd decodes the ad image, shrinks it on displays narrower than 300 pixels and
 * swaps it in for the child at index 0. FIRE or an undragged tap then opens the stored ad's click
 * URL through the MIDlet. Until an ad is shown, the only child is a blank placeholder label.
 */
import java.util.Timer;

import javax.microedition.io.ConnectionNotFoundException;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

public final class AdBanner extends Container implements AdListener {
   private Label adBox;
   private Ad currentAd = null;
   private AdRequest adRequest;
   private int refreshIntervalMs = 60000;
   private Timer refreshTimer = new Timer();
   private boolean adLoaded = false;
   private MIDlet midlet;

   public AdBanner(MIDlet midlet) {
      this.setUIID("Ads");
      this.setLayout(new BorderLayout());
      this.setFocusable(true);
      // Placeholder at index 0; showAd replaces whatever child sits at that index.
      this.adBox = new Label(" ");
      this.adBox.setPreferredSize(new Dimension(300, 25));
      this.adBox.getStyle().setTransparency(0);
      this.addComponent("Center", this.adBox);
      this.midlet = midlet;
   }

   protected final void registerListeners() {
      this.getComponentForm().registerAnimated(this);
   }

   public final boolean isFocusable() {
      return super.isFocusable();
   }

   public final void keyPressed(int keyCode) {
      if (Display.getInstance().getGameAction(keyCode) == Canvas.FIRE) {
         this.openAdLink();
      }

   }

   public final void pointerPressed(int x, int y) {
      if (!this.isDragged()) {
         this.openAdLink();
      }

   }

   public final void requestAd() {
      this.adRequest = AdRequest.create(this.midlet);
      this.adRequest.setListener(this);
      // The fetch argument is the refresh interval plus four seconds, so 64000 with the default
      // 60000.
      this.adRequest.fetch(this.refreshIntervalMs + 4000);
      System.out.println("fetching...");
   }

   private void openAdLink() {
      // adLoaded becomes true only once an ad with a click URL has been stored. A failed platform
      // request is only printed.
      if (this.adLoaded && this.getComponentAt(0) instanceof Label) {
         try {
            if (this.currentAd.getClickUrl() != null) {
               this.midlet.platformRequest(this.currentAd.getClickUrl());
            }
         } catch (ConnectionNotFoundException e) {
            e.printStackTrace();
         }

      }
   }

   public final synchronized void showAd(Ad ad) {
      try {
         this.currentAd = ad;
         if (ad.getClickUrl() != null) {
            // adLoaded is never reset, so after a later ad without a click URL the null check
            // below still prevents a request.
            this.adLoaded = true;
         }

         Image image = Image.createImage(ad.getImageData());
         // Nearest-neighbour downscale to 80% on narrow screens
         if (Display.getInstance().getDisplayWidth() < 300) {
            float scale = 0.8F;
            // Adding 0.5 before truncating rounds to the nearest pixel, so a 200x50 image becomes
            // 160x40.
            int targetWidth = (int)(scale * image.getWidth() + 0.5);
            int targetHeight = (int)(scale * image.getHeight() + 0.5);
            int[] source = new int[image.getHeight() * image.getWidth()];
            image.getRGB(source, 0, image.getWidth(), 0, 0, image.getWidth(), image.getHeight());
            int[] scaled = new int[targetWidth * targetHeight];
            // The column pass advances exactly one source row, so rowSkip adds only whole extra
            // rows. For 50 source rows to 40 it is 1*200-200 = 0.
            int rowSkip = image.getHeight() / targetHeight * image.getWidth() - image.getWidth();
            int rowRemainder = image.getHeight() % targetHeight;
            int columnStep = image.getWidth() / targetWidth;
            int columnRemainder = image.getWidth() % targetWidth;
            int targetIndex = 0;
            int sourceIndex = 0;
            int rowError = 0;

            for(int row = targetHeight; row > 0; --row) {
               int columnError = 0;

               for(int column = targetWidth; column > 0; --column) {
                  scaled[targetIndex++] = source[sourceIndex];
                  sourceIndex += columnStep;
                  // The carry spreads the leftover columns. With step 1 and remainder 40 of 160,
                  // every fourth pixel skips one more source pixel, so 160 targets cover 200
                  // sources.
                  if ((columnError += columnRemainder) >= targetWidth) {
                     columnError -= targetWidth;
                     ++sourceIndex;
                  }
               }

               sourceIndex += rowSkip;
               // Rows use the same carry. Remainder 10 reaches 40 every fourth row and skips a
               // source row, so 40 target rows span 50.
               if ((rowError += rowRemainder) >= targetHeight) {
                  rowError -= targetHeight;
                  sourceIndex += image.getWidth();
               }
            }

            image = Image.createRGBImage(scaled, targetWidth, targetHeight, true);
         }

         UiImage adImage = UiImage.createImage(image);
         Label adLabel = new Label(adImage);
         adLabel.setAlignment(4);
         // The new label slides in only after the banner is initialized; otherwise it is swapped
         // in without animation.
         if (this.isInitialized()) {
            ScreenPairBase transition = CommonTransitions.createSlide(0, false, 500);
            this.replace(this.getComponentAt(0), adLabel, transition);
         } else {
            this.replace(this.getComponentAt(0), adLabel, null);
         }

      } catch (Exception e) {
         // On failure, currentAd and adLoaded may already hold the new ad while the previous child
         // stays shown.
         e.printStackTrace();
      }
   }

   public final void stopRefresh() {
      this.refreshTimer.cancel();
   }
}
