/*
 * Wraps a platform InputContentInfo built directly from the three values; it needs API 25 or later
 * at runtime.
 */
package app.input;

import android.content.ClipDescription;
import android.net.Uri;
import android.view.inputmethod.InputContentInfo;

// Content info backed by the platform's InputContentInfo (API 25+).
public final class PlatformContentInfo {
   public final InputContentInfo info;

   public PlatformContentInfo(Uri contentUri, ClipDescription description, Uri linkUri) {
      // Made once per instance and never replaced.
      this.info = new InputContentInfo(contentUri, description, linkUri);
   }
}
