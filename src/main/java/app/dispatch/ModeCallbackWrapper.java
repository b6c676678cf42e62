/*
 * Keeps the ActionModeHost it is given and no other state.
 */
package app.dispatch;

public final class ModeCallbackWrapper {
   public final ActionModeHost host;

   public ModeCallbackWrapper(ActionModeHost host) {
      this.host = host;
   }
}
