/*
 * Ties one pool entry to a fixed PoolFactory chosen at construction.
 */
package app.cache;

import app.pool.PoolFactory;

// A pool entry bound to the factory that makes its objects.
public final class BoundEntry {
   public final PoolFactory factory;

   public BoundEntry(PoolFactory factory) {
      this.factory = factory;
   }
}
