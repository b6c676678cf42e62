/*
 * A final class with no state or behavior.
 */
package app.signals;

public final class WebViewHandle {
}
