/*
 * One static WeakHashMap shared by all callers; its entries drop once their keys are no longer
 * referenced elsewhere.
 */
package app.view;

import java.util.WeakHashMap;

public class ViewSupport {
   // Animators kept per view.
   public static final WeakHashMap viewMap = new WeakHashMap();
}
