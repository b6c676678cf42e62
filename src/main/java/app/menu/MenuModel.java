/*
 * Base menu: it is its own root, and close ignores allMenus.
 */
package app.menu;

public class MenuModel {
   public boolean closed;

   public MenuModel getRootMenu() {
      return this;
   }

   public void close(boolean allMenus) {
      closed = true;
   }
}
