package y4;

/**
 * The shared network monitor.
 */
public final class NetworkMonitor {
}
