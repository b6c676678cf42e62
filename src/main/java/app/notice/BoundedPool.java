/*
 * Carries one fixed int kind set at construction, nothing else.
 */
package app.notice;

/**
 * A shared pool, told apart by its kind.
 */
public final class BoundedPool {
    public final int kind;

    public BoundedPool(int kind) {
        this.kind = kind;
    }
}
