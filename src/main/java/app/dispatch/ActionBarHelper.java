/*
 * Each call looks up the activity's action bar afresh and ignores the request when there is none.
 * refresh is the exception: it asks the activity to rebuild its options menu even without a bar.
 */
package app.dispatch;

import android.app.ActionBar;
import android.app.Activity;

/**
 * The activity's action bar as the screens use it. Calls are dropped when the theme has no bar.
 */
public final class ActionBarHelper {
    public final Activity activity;

    public ActionBarHelper(Activity activity) {
        this.activity = activity;
    }

    public final void setTitle(CharSequence title) {
        ActionBar bar = activity.getActionBar();
        if (bar != null) bar.setTitle(title);
    }

    public final void setHomeAsUpEnabled(boolean enabled) {
        ActionBar bar = activity.getActionBar();
        if (bar != null) bar.setDisplayHomeAsUpEnabled(enabled);
    }

    // Shows the bar.
    public final void prepare() {
        ActionBar bar = activity.getActionBar();
        if (bar != null) bar.show();
    }

    // Rebuilds the bar's menu.
    public final void refresh() {
        // invalidateOptionsMenu makes the activity build its options menu again, so the items
        // reflect any state changed since.
        activity.invalidateOptionsMenu();
    }
}
