/*
 * Callback told of a menu closing or a submenu opening.
 */
package app.menu;

public interface MenuCallback {
   void onMenuClosed(MenuModel menu, boolean allMenusAreClosing);

   boolean onSubMenuOpened(MenuModel menu);
}
