/*
 * One shared Scheduler instance, created when the class initializes.
 */
package app.notice;

/**
 * The one shared scheduler.
 */
public final class Scheduler {
    public static final Scheduler INSTANCE = new Scheduler();
}
