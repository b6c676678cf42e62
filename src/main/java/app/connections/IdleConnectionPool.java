/*
 * Holds connections in a deque with a cap and a keep-alive. activeUseCount prunes a connection's
 * leaked uses and reports how many remain, which tells whether it is still in use. cleanupRunning
 * marks a cleanup in progress.
 */
package app.connections;

import java.lang.ref.Reference;
import java.util.ArrayDeque;
import java.util.Iterator;

import app.connection.PooledConnection;

/**
 * Connections kept for reuse. BackgroundTask kind 11 evicts the ones idle too long or too many.
 */
public final class IdleConnectionPool {
    public final ArrayDeque<PooledConnection> connections = new ArrayDeque<>();
    public final int maxIdleConnections;
    public final long keepAliveNanos;
    public boolean cleanupRunning;

    public IdleConnectionPool(int maxIdleConnections, long keepAliveNanos) {
        this.maxIdleConnections = maxIdleConnections;
        this.keepAliveNanos = keepAliveNanos;
    }

    /**
     * Drops leaked uses (their holder was collected without releasing them) and returns the uses
     * left. A connection whose last use leaked counts as idle past keep-alive, so it is evicted.
     */
    public int activeUseCount(PooledConnection connection, long now) {
        for (Iterator<Reference<Object>> it = connection.uses.iterator(); it.hasNext(); ) {
            if (it.next().get() == null) {
                it.remove();
                if (connection.uses.isEmpty()) {
                    // Example: with a keep-alive of 300 s and now at 1000 s, the idle start
                    // becomes 700 s, so the connection already reads as idle for the full
                    // keep-alive.
                    connection.idleSinceNanos = now - keepAliveNanos;
                }
            }
        }
        return connection.uses.size();
    }
}
