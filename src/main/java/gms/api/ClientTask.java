/*
 * Captures the state that is current when the task is made, which ClientImpl.postTask compares
 * before calling run.
 */
package gms.api;

/**
 * Work posted for the client that belongs to one connection state.
 */
public abstract class ClientTask {

    public final ConnectionState state;

    public ClientTask(ConnectionState connectionState) {
        state = connectionState;
    }

    public abstract void run();
}
