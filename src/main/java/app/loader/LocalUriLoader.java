/*
 * Holds its FetcherFactory, fixed at construction, and nothing more.
 */
package app.loader;

// Loads local Uris through the fetchers of its factory.
public final class LocalUriLoader implements DataLoader {
   public final FetcherFactory factory;

   public LocalUriLoader(FetcherFactory factory) {
      this.factory = factory;
   }
}
