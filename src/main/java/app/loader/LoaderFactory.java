/*
 * Builds a DataLoader with a MultiLoaderFactory at hand.
 */
package app.loader;

public interface LoaderFactory {
   DataLoader build(MultiLoaderFactory factory);
}
