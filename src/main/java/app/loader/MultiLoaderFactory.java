/*
 * Returns a DataLoader for a pair of model class and data class.
 */
package app.loader;

// Gives the loader registered for a model class and data class.
public interface MultiLoaderFactory {
   DataLoader build(Class modelClass, Class dataClass);
}
