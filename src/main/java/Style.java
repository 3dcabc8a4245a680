/*
 * Holds a component's colours, font, background image, type and alignment, padding, margin,
 * border, painter and transparency. Most setters compare the new value with the current one and
 * act only on a change: they OR a property bit into dirtyFlags and call notifyChanged.
 * notifyChanged drops cachedRef and forwards the property name to any registered StyleListeners.
 * clearDirty resets the bits. Padding and margin sit in four-slot arrays in top, left, bottom,
 * right order.
 */
import java.lang.ref.WeakReference;

public final class Style {
   private int fgColor = 0;
   private int bgColor = 16777215;
   private Font font;
   private UiImage bgImage;
   private int[] padding;
   private int[] margin;
   /**
    * Stored as a signed byte, so setTransparency(255) stores the default -1.
    */
   private byte transparency;
   private Painter painter;
   private byte bgType;
   private byte bgAlign;
   /**
    * Optional extra background parameters, read by position through the getValue getters, each
    * with its own fallback.
    */
   private Object[] values;
   private Border border;
   /**
    * Bits record which properties changed through the setters: 1 fgColor, 2 bgColor, 16 font, 32
    * bgImage, 128 transparency, 256 padding, 512 margin, 1024 border, 2048 bgType, 4096 bgAlign.
    */
   private short dirtyFlags;
   private EventDispatcher listeners;
   /**
    * Set to null by every change notification.
    */
   WeakReference cachedRef;

   public Style() {
      this.font = Font.getDefaultFont();
      this.padding = new int[4];
      this.margin = new int[4];
      this.transparency = -1;
      this.bgType = 1;
      this.bgAlign = -95;
      this.border = null;
      this.setPadding(3, 3, 3, 3);
      this.setMargin(2, 2, 2, 2);
      // setPadding and setMargin above set dirty bits, so the flags are reset to leave the
      // defaults of 3 and 2 unmarked.
      this.dirtyFlags = 0;
   }

   public Style(Style other) {
      // Goes through the private constructor with the effective transparency, so a source with an
      // opaque or animated background image yields -1 instead of its stored value. Painter and
      // listeners are not carried over.
      this(other.fgColor, other.bgColor, other.font, other.getEffectiveTransparency(), other.bgImage);
      // Slots 0, 2, 1 and 3 map the array back to setPadding's top, bottom, left, right parameter
      // order.
      this.setPadding(other.padding[0], other.padding[2], other.padding[1], other.padding[3]);
      this.setMargin(other.margin[0], other.margin[2], other.margin[1], other.margin[3]);
      this.setBorder(other.border);
      this.dirtyFlags = 0;
      this.bgType = other.bgType;
      this.bgAlign = other.bgAlign;
      if (other.values != null) {
      // The array is new, but its elements are shared with the source style.
      this.values = new Object[other.values.length];
         System.arraycopy(other.values, 0, this.values, 0, this.values.length);
      }

   }

   private Style(int fgColor, int bgColor, Font font, byte transparency, UiImage bgImage) {
      this();
      this.fgColor = fgColor;
      this.bgColor = bgColor;
      this.font = font;
      this.transparency = transparency;
      this.bgImage = bgImage;
   }

   public final int getBgColor() {
      return this.bgColor;
   }

   public final UiImage getBgImage() {
      return this.bgImage;
   }

   public final byte getBgType() {
      return this.bgType;
   }

   public final byte getBgAlign() {
      return this.bgAlign;
   }

   public final int getValueInt0() {
      // When values is null or too short, these getters return 16777215, 0, 0.5, 0.5 and 1.0 in
      // turn. An entry of the wrong boxed type throws ClassCastException.
      return this.values != null && this.values.length > 1 ? (Integer)this.values[0] : 16777215;
   }

   public final int getValueInt1() {
      return this.values != null && this.values.length > 1 ? (Integer)this.values[1] : 0;
   }

   public final float getValueFloat2() {
      return this.values != null && this.values.length > 2 ? (Float)this.values[2] : 0.5F;
   }

   public final float getValueFloat3() {
      return this.values != null && this.values.length > 3 ? (Float)this.values[3] : 0.5F;
   }

   public final float getValueFloat4() {
      return this.values != null && this.values.length > 4 ? (Float)this.values[4] : 1.0F;
   }

   public final int getFgColor() {
      return this.fgColor;
   }

   public final Font getFont() {
      return this.font;
   }

   public final void setBgColor(int color) {
      if (this.bgColor != color) {
         this.bgColor = color;
         this.dirtyFlags = (short)(this.dirtyFlags | 2);
         this.notifyChanged("bgColor");
      }

   }

   public final void setBgImage(UiImage image) {
      this.setBgImageFlagged(image, false);
   }

   public final void setBgType(byte type) {
      if (this.bgType != type) {
         this.bgType = type;
         this.dirtyFlags = (short)(this.dirtyFlags | 2048);
         this.notifyChanged("bgType");
      }

   }

   public final void setBgAlign(byte align) {
      if (this.bgAlign != align) {
         this.bgAlign = align;
         this.dirtyFlags = (short)(this.dirtyFlags | 4096);
         this.notifyChanged("bgAlign");
      }

   }

   public final void setFgColor(int color) {
      if (this.fgColor != color) {
         this.fgColor = color;
         this.dirtyFlags = (short)(this.dirtyFlags | 1);
         this.notifyChanged("fgColor");
      }

   }

   public final void setFont(Font newFont) {
      // Compared with equals. Passing null over a set font replaces it, while null over null
      // counts as no change.
      if (this.font == null && newFont != null || this.font != null && !this.font.equals(newFont)) {
         this.font = newFont;
         this.dirtyFlags = (short)(this.dirtyFlags | 16);
         this.notifyChanged("font");
      }

   }

   public final byte getEffectiveTransparency() {
      // An animated or opaque background image forces -1 whatever transparency is stored.
      return this.bgImage != null && (this.bgImage.isAnimated() || this.bgImage.isOpaque()) ? -1 : this.transparency;
   }

   public final void setTransparency(int value) {
      this.applyTransparency(value, false);
   }

   private void applyTransparency(int value, boolean override) {
      // The range is checked before the byte cast, so 256 throws instead of wrapping to 0.
      if (value >= 0 && value <= 255) {
         if (this.transparency != (byte)value) {
            this.transparency = (byte)value;
            this.dirtyFlags = (short)(this.dirtyFlags | 128);
            this.notifyChanged("transparency");
         }

      } else {
         throw new IllegalArgumentException("valid values are between 0-255");
      }
   }

   // Sides 1 and 3 are the horizontal ones; they are swapped for right-to-left lookups.
   public final void setPadding(int top, int bottom, int left, int right) {
      if (top >= 0 && left >= 0 && right >= 0 && bottom >= 0) {
         // Only a real difference marks padding dirty and notifies listeners; repeating the same
         // values does nothing.
         if (this.padding[0] != top || this.padding[2] != bottom || this.padding[1] != left || this.padding[3] != right) {
            this.padding[0] = top;
            this.padding[2] = bottom;
            this.padding[1] = left;
            this.padding[3] = right;
            this.dirtyFlags = (short)(this.dirtyFlags | 256);
            this.notifyChanged("padding");
         }

      } else {
         throw new IllegalArgumentException("padding cannot be negative");
      }
   }

   public final void setMargin(int top, int bottom, int left, int right) {
      if (top >= 0 && left >= 0 && right >= 0 && bottom >= 0) {
         if (this.margin[0] != top || this.margin[2] != bottom || this.margin[1] != left || this.margin[3] != right) {
            this.margin[0] = top;
            this.margin[2] = bottom;
            this.margin[1] = left;
            this.margin[3] = right;
            this.dirtyFlags = (short)(this.dirtyFlags | 512);
            this.notifyChanged("margin");
         }

      } else {
         throw new IllegalArgumentException("margin cannot be negative");
      }
   }

   public final void setMarginSide(int side, int value) {
      this.setMarginSideFlagged(side, value, false);
   }

   /**
    * With override true the margin still changes and listeners are still notified, but the dirty
    * bit 512 is not set.
    */
   public final void setMarginSideFlagged(int side, int value, boolean override) {
      if (side >= 0 && side <= 3) {
         if (value < 0) {
            throw new IllegalArgumentException("margin cannot be negative");
         } else {
            if (this.margin[side] != value) {
               this.margin[side] = value;
               if (!override) {
                  this.dirtyFlags = (short)(this.dirtyFlags | 512);
               }

               this.notifyChanged("margin");
            }

         }
      } else {
         throw new IllegalArgumentException("wrong orientation " + side);
      }
   }

   /**
    * With rightToLeft true, side 1 returns padding[3] and side 3 returns padding[1]; sides 0 and 2
    * are unchanged. A side outside 0 to 3 throws.
    */
   public final int getPaddingAt(boolean rightToLeft, int side) {
      if (side >= 0 && side <= 3) {
         if (rightToLeft) {
            switch(side) {
            case 1:
               side = 3;
               break;
            case 3:
               side = 1;
               break;
            default:
               break;
            }
         }

         return this.padding[side];
      } else {
         throw new IllegalArgumentException("wrong orientation " + side);
      }
   }

   /**
    * Reads with rightToLeft false, so side 1 is always the left slot.
    */
   public final int getPaddingSide(int side) {
      UIManager.getInstance().getLookAndFeel();
      return this.getPaddingAt(false, side);
   }

   public final int getMarginSide(int side) {
      UIManager.getInstance().getLookAndFeel();
      return this.getMarginAt(false, side);
   }

   public final int getMarginAt(boolean rightToLeft, int side) {
      if (side >= 0 && side <= 3) {
         if (rightToLeft) {
            switch(side) {
            case 1:
               side = 3;
               break;
            case 3:
               side = 1;
               break;
            default:
               break;
            }
         }

         return this.margin[side];
      } else {
         throw new IllegalArgumentException("wrong orientation " + side);
      }
   }

   public final void setBgImageFlagged(UiImage image, boolean override) {
      // The image is compared by reference, and override true skips dirty bit 32 but still
      // notifies.
      if (this.bgImage != image) {
         this.bgImage = image;
         if (!override) {
            this.dirtyFlags = (short)(this.dirtyFlags | 32);
         }

         this.notifyChanged("bgImage");
      }

   }

   /**
    * The array is stored as given, so later edits by the caller show through the getters.
    */
   final void setValues(Object[] values) {
      this.values = values;
   }

   private void notifyChanged(String property) {
      this.cachedRef = null;
      // Without a registered listener only cachedRef is cleared.
      if (this.listeners == null) {
         return;
      }
      this.listeners.fireStyleChanged(property, this);
   }

   public final void addListener(StyleListener listener) {
      if (this.listeners == null) {
         this.listeners = new EventDispatcher();
      }

      this.listeners.addListener(listener);
   }

   public final void removeListener(StyleListener listener) {
      if (this.listeners != null) {
         this.listeners.removeListener(listener);
      }

   }

   final void clearDirty() {
      this.dirtyFlags = 0;
   }

   public final void setBorder(Border newBorder) {
      // Same equals-based test as setFont; a change sets bit 1024.
      if (this.border == null && newBorder != null || this.border != null && !this.border.equals(newBorder)) {
         this.border = newBorder;
         this.dirtyFlags = (short)(this.dirtyFlags | 1024);
         this.notifyChanged("border");
      }

   }

   public final Border getBorder() {
      return this.border;
   }

   public final Painter getPainter() {
      return this.painter;
   }

   public final void setPainter(Painter painter) {
      // Unlike the other setters, this one neither compares values nor sets a dirty bit, yet it
      // always notifies.
      this.painter = painter;
      this.notifyChanged("painter");
   }
}
