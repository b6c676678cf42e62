// Stands in for Glide's local Uri fetcher.
package com.bumptech.glide.load.data;

import android.content.ContentResolver;
import android.net.Uri;

public class LocalUriFetcher implements DataFetcher {
   /**
    * The constructor ignores all its arguments and nothing is loaded, unlike Glide's abstract
    * LocalUriFetcher, which reads from the ContentResolver.
    */
   public LocalUriFetcher(ContentResolver resolver, Uri uri, int kind) {
   }
}
