/*
 * Single-method factory; each create call returns an Object for a pool.
 */
package app.pool;

public interface PoolFactory {
   Object create();
}
