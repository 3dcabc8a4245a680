final class LiveProfileFaqList extends List {
   private final LiveProfileFaqScreen owner;

   LiveProfileFaqList(LiveProfileFaqScreen owner) {
      this.owner = owner;
   }

   public final void keyReleased(int keyCode) {
      super.keyReleased(keyCode);
      int gameAction;
      // 8 is the fire game action
      if ((gameAction = Display.getInstance().getGameAction(keyCode)) == 8) {
         this.owner.showDetail(this.getSelectedIndex());
      }

   }

   public final void pointerReleased(int x, int y) {
      super.pointerReleased(x, y);
      this.owner.showDetail(this.getSelectedIndex());
   }
}
