/*
 * Builds a Glide DataFetcher for each Uri it is given.
 */
package app.loader;

import android.net.Uri;

public interface FetcherFactory {
   com.bumptech.glide.load.data.DataFetcher buildFetcher(Uri uri);
}
