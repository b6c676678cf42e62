package app.slices;

// Tracks the extraction sessions in progress.
public final class SessionTracker {
}
