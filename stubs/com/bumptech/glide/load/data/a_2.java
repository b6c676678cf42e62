// Stands in for Glide's local Uri fetcher.
package com.bumptech.glide.load.data;

import android.content.ContentResolver;
import android.net.Uri;

public class a_2 implements e {
   public a_2(ContentResolver resolver, Uri uri, int kind) {
   }
}
