/*
 * An empty final class with no state or behavior.
 */
package app.support;

public final class SupportContext {
}
