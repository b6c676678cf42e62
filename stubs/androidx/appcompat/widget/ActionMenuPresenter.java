// Stands in for appcompat's action menu presenter: its callback, current menu and opened submenu item id.
package androidx.appcompat.widget;

import app.menu.MenuCallback;
import app.menu.MenuModel;

/**
 * This stub extends no base class, unlike appcompat's ActionMenuPresenter, which extends
 * BaseMenuPresenter.
 */
public class ActionMenuPresenter {
   public MenuCallback mCallback;
   public MenuModel mMenu;
   public int mOpenSubMenuId;
}
