// Stands in for Glide's local Uri fetcher: opens the content stream of a Uri.
package com.bumptech.glide.load.data;

import android.content.ContentResolver;
import android.net.Uri;

import java.io.IOException;

public class a_2 implements e {
   public final ContentResolver resolver;
   public final Uri uri;

   public a_2(ContentResolver resolver, Uri uri, int kind) {
      this.resolver = resolver;
      this.uri = uri;
   }

   @Override
   public Object open() throws IOException {
      return resolver.openInputStream(uri);
   }
}
