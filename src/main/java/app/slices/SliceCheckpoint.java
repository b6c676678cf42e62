/*
 * Immutable record of a slice's extraction progress: status, file path, byte offset, bytes still
 * to go and the previous chunk number. Equality, hashing and the text form all cover the same five
 * fields, so checkpoints with matching fields behave as the same map key.
 */
package app.slices;

// Checkpoint of a slice's file extraction progress.
public final class SliceCheckpoint {
    public final int fileExtractionStatus;
    public final String filePath;
    public final long fileOffset;
    public final long remainingBytes;
    public final int previousChunk;

    /**
     * The argument order (status, previousChunk, offset, remaining, path) differs from the field
     * order, so callers must pass the chunk number before the two longs.
     */
    public SliceCheckpoint(int fileExtractionStatus, int previousChunk, long fileOffset, long remainingBytes, String filePath) {
        this.fileExtractionStatus = fileExtractionStatus;
        this.filePath = filePath;
        this.fileOffset = fileOffset;
        this.remainingBytes = remainingBytes;
        this.previousChunk = previousChunk;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof SliceCheckpoint) {
            SliceCheckpoint sliceCheckpoint = (SliceCheckpoint) obj;
            if (this.fileExtractionStatus == sliceCheckpoint.fileExtractionStatus) {
                String path = this.filePath;
                String otherPath = sliceCheckpoint.filePath;
                // The path comparison handles null: two null paths count as equal, and null never
                // equals a non-null path.
                if (path != null ? path.equals(otherPath) : otherPath == null) {
                    if (this.fileOffset == sliceCheckpoint.fileOffset && this.remainingBytes == sliceCheckpoint.remainingBytes && this.previousChunk == sliceCheckpoint.previousChunk) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    @Override // java.lang.Object
    public final String toString() {
        int status = this.fileExtractionStatus;
        String path = this.filePath;
        long offset = this.fileOffset;
        long remaining = this.remainingBytes;
        int chunk = this.previousChunk;
        // The capacity is the path length plus 157 for labels and numbers. String.valueOf turns a
        // null path into "null", which has length 4, so the sizing does not throw.
        StringBuilder builder = new StringBuilder(String.valueOf(path).length() + 157);
        builder.append("SliceCheckpoint{fileExtractionStatus=");
        builder.append(status);
        builder.append(", filePath=");
        builder.append(path);
        text.StringBuilders.appendLong(builder, ", fileOffset=", offset, ", remainingBytes=");
        builder.append(remaining);
        builder.append(", previousChunk=");
        builder.append(chunk);
        builder.append("}");
        return builder.toString();
    }

    @Override // java.lang.Object
    public final int hashCode() {
        int status = this.fileExtractionStatus;
        String path = this.filePath;
        // Each field is folded in by XOR and then multiplied by 1000003. For example, status 0
        // seeds (0 ^ 1000003) * 1000003 before the path hash is mixed in.
        int statusHash = (status ^ 1000003) * 1000003;
        int pathHash = path == null ? 0 : path.hashCode();
        long offset = this.fileOffset;
        int combined = (statusHash ^ pathHash) * 1000003;
        long remaining = this.remainingBytes;
        // Each long is reduced to an int by XORing its high and low 32 bits. previousChunk is
        // XORed in last, with no multiply after it.
        return ((((combined ^ ((int) (offset ^ (offset >>> 32)))) * 1000003) ^ ((int) (remaining ^ (remaining >>> 32)))) * 1000003) ^ this.previousChunk;
    }
}
