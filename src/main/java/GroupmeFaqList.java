/*
 * A List that opens its owner's detail view for the selected row when FIRE is released or a
 * pointer is released.
 */
import javax.microedition.lcdui.Canvas;

final class GroupmeFaqList extends List {
   private final GroupmeFaqScreen owner;

   GroupmeFaqList(GroupmeFaqScreen owner) {
      this.owner = owner;
   }

   public final void keyReleased(int keyCode) {
      super.keyReleased(keyCode);
      if (Display.getInstance().getGameAction(keyCode) == Canvas.FIRE) {
         this.owner.showDetail(this.getSelectedIndex());
      }

   }

   public final void pointerReleased(int x, int y) {
      // The superclass runs first, so the tapped row is selected before its index is read.
      super.pointerReleased(x, y);
      this.owner.showDetail(this.getSelectedIndex());
   }
}
