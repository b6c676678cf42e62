// Stands in for appcompat's menu presenter; only its callback type is used, whose calls are declared by app.menu.MenuCallback.
package androidx.appcompat.view.menu;

public interface MenuPresenter {
    /**
     * This stub declares no methods, unlike appcompat's MenuPresenter.Callback, which declares
     * onCloseMenu and onOpenSubMenu.
     */
    interface Callback {
    }
}
