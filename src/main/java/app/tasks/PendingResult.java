/*
 * The writing side of a task; ServiceCallback settles service answers through it.
 */
package app.tasks;

/**
 * The writing side of a task: the first outcome set wins.
 */
public interface PendingResult {
    boolean setResult(Object result);

    boolean fail(Exception error);
}
