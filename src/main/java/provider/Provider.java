/*
 * DependencyProvider extends this interface and adds the Dependency marker to it.
 */
package provider;

// Supplies an object on each get().
public interface Provider {
    Object get();
}
