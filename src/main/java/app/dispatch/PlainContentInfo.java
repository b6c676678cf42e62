/*
 * Immutable carrier: the constructor sets all five values once and they are read directly, with no
 * platform class behind them.
 */
package app.dispatch;

import android.content.ClipDescription;
import android.net.Uri;

// Content info held as plain values.
public final class PlainContentInfo {
   public final Uri contentUri;
   public final ClipDescription description;
   public final Uri linkUri;
   /**
    * kind and flags are stored as given, without any check.
    */
   public final int kind;
   public final int flags;

   public PlainContentInfo(Uri contentUri, ClipDescription description, Uri linkUri, int kind, int flags) {
      this.contentUri = contentUri;
      this.description = description;
      this.linkUri = linkUri;
      this.kind = kind;
      this.flags = flags;
   }
}
