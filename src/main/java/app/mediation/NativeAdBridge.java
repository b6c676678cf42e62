/*
 * Holds one adapter; when its public listener field is set, that listener receives onVideoEnd with
 * the same adapter.
 */
package app.mediation;

// Ties a native ad's media events to the mediation adapter that serves it.
public final class NativeAdBridge {
   public final Adapter adapter;

   public NativeAdBridge(Adapter adapter) {
      this.adapter = adapter;
   }

   public static class Adapter {
      public NativeListener mNativeListener;
   }

   public interface NativeListener {
      void onVideoEnd(Adapter adapter);
   }
}
