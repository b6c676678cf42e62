/*
 * Records the parent menu and the id of the item it opened from. getRootMenu walks up the parent
 * chain until a menu returns itself, so nested submenus all reach the same top menu.
 */
package app.menu;

// A submenu opened from an item of its parent menu.
public final class SubMenuModel extends MenuModel {
   public final MenuModel parent;
   public final Item item;

   public SubMenuModel(MenuModel parent, int itemId) {
      this.parent = parent;
      this.item = new Item(itemId);
   }

   @Override
   public MenuModel getRootMenu() {
      return parent.getRootMenu();
   }

   public static final class Item {
      public final int id;

      public Item(int id) {
         this.id = id;
      }
   }
}
