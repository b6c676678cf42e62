/*
 * An empty final class with no fields or methods; its instances differ only by identity.
 */
package app.work;

public final class SourceRef {
}
