package app.notice;

/**
 * The shared network monitor.
 */
public final class NetworkMonitor {
}
