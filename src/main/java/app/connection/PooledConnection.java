/*
 * Plain holder: the socket and the list are fixed, while the pool may change idleSinceNanos.
 */
package app.connection;

import java.lang.ref.Reference;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;

/**
 * A pooled connection: its socket, its current uses (weakly held, so a use that was never
 * released shows up as a leak) and when it last became idle.
 */
public final class PooledConnection {
    public final Socket socket;
    /**
     * A use whose referent reads null was dropped without release; IdleConnectionPool removes
     * those.
     */
    public final List<Reference<Object>> uses = new ArrayList<>();
    public long idleSinceNanos;

    public PooledConnection(Socket socket, long idleSinceNanos) {
        this.socket = socket;
        this.idleSinceNanos = idleSinceNanos;
    }
}
