package app.slices;

// Reads the chunks of a slice.
public final class ChunkReader {
}
