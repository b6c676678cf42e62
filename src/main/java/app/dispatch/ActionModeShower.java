/*
 * Keeps the ActionModeHost it is given and no other state.
 */
package app.dispatch;

public final class ActionModeShower {
   public final ActionModeHost host;

   public ActionModeShower(ActionModeHost host) {
      this.host = host;
   }
}
