/*
 * These three reads are all a continuation gets; isSuccessful decides whether the result or the
 * exception is the one that matters.
 */
package tasks;

/**
 * The outcome of a task as continuations read it.
 */
public interface TaskResult {
    boolean isSuccessful();

    Object getResult();

    Exception getException();
}
