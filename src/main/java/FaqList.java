/*
 * A list for LineFaqScreen that lets the base list handle the release, then opens the detail form
 * for the selected row on FIRE or pointer release.
 */
import javax.microedition.lcdui.Canvas;

final class FaqList extends List {
   private final LineFaqScreen owner;

   FaqList(LineFaqScreen owner) {
      this.owner = owner;
   }

   public final void keyReleased(int keyCode) {
      super.keyReleased(keyCode);
      if (Display.getInstance().getGameAction(keyCode) == Canvas.FIRE) {
         this.owner.showDetail(this.getSelectedIndex());
      }

   }

   public final void pointerReleased(int x, int y) {
      super.pointerReleased(x, y);
      this.owner.showDetail(this.getSelectedIndex());
   }
}
