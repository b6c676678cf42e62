/*
 * Listeners are added under the lock; flush drains them until the queue is empty.
 */
package app.listeners;

import java.util.ArrayDeque;

import tasks.ExecutorListener;
import tasks.TaskImpl;

/**
 * Listeners waiting for a task's outcome; flush hands each one the finished task once.
 */
public final class ListenerQueue {
    public final ArrayDeque<ExecutorListener> queue = new ArrayDeque<>();

    public final synchronized void add(ExecutorListener listener) {
        queue.add(listener);
    }

    public final void flush(TaskImpl task) {
        ExecutorListener next;
        while (true) {
            synchronized (this) {
                // Only the poll holds the lock, so a listener may add another, and this same flush
                // then runs that one too.
                next = queue.poll();
            }
            if (next == null) return;
            next.onComplete(task);
        }
    }
}
