/*
 * Pairs a listener with the Executor that runs it; ResultWaiter queues one with an immediate
 * executor.
 */
package app.tasks;

import java.util.concurrent.Executor;

import tasks.ExecutorListener;

public final class ListenerEntry extends ExecutorListener {
    public ListenerEntry(Executor executor, Object listener) {
        super(executor, listener);
    }
}
