/*
 * Callback given a view and its InsetsSnapshot that returns an InsetsSnapshot.
 */
package app.view;

import android.view.View;

public interface InsetsListener {
   InsetsSnapshot onApplyInsets(View view, InsetsSnapshot insets);
}
