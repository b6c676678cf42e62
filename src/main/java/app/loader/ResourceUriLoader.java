/*
 * Both fields are fixed at construction: the Resources and the DataLoader it delegates to.
 */
package app.loader;

import android.content.res.Resources;

// Loads resources by turning their ids into Uris for the wrapped Uri loader.
public final class ResourceUriLoader implements DataLoader {
   public final Resources resources;
   public final DataLoader uriLoader;

   public ResourceUriLoader(Resources resources, DataLoader uriLoader) {
      this.resources = resources;
      this.uriLoader = uriLoader;
   }
}
