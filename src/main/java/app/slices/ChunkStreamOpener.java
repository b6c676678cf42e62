/*
 * Opens a readable stream over one chunk of a slice. It asks the SliceService held by the
 * dependency for a descriptor task, blocks until that task completes, and wraps the
 * ParcelFileDescriptor it returns. Each failure path is rethrown as an ExtractionException that
 * carries the session id.
 */
package app.slices;

import android.os.ParcelFileDescriptor;

import java.util.concurrent.ExecutionException;

// Describes how to open file descriptors for chunks.
public final class ChunkStreamOpener {
    public final provider.Dependency sliceProvider;

    public ChunkStreamOpener(provider.Dependency sliceProvider) {
        this.sliceProvider = sliceProvider;
    }

    public final ParcelFileDescriptor.AutoCloseInputStream openChunkStream(int sessionId, int chunkNumber, String packName, String sliceId) {
        // The dependency is cast to DependencyProvider and its get() result to SliceService, so
        // any other runtime type fails here with ClassCastException.
        tasks.TaskImpl chunkDescriptor = ((SliceService) ((provider.DependencyProvider) this.sliceProvider).get()).getChunkDescriptor(sessionId, chunkNumber, packName, sliceId);
        try {
            // This call can throw ExecutionException or InterruptedException, and both are caught
            // below and converted.
            ParcelFileDescriptor parcelFileDescriptor = (ParcelFileDescriptor) ResultWaiter.await(chunkDescriptor);
            // A null descriptor, or one with no underlying FileDescriptor, is rejected, so the
            // caller never receives a stream over nothing.
            if (parcelFileDescriptor == null || parcelFileDescriptor.getFileDescriptor() == null) {
                throw new ExtractionException(String.format("Corrupted ParcelFileDescriptor, session %s packName %s sliceId %s, chunkNumber %s", sessionId, packName, sliceId, chunkNumber), sessionId);
            }
            // The caller owns the returned stream, and closing it also closes the wrapped
            // descriptor.
            return new ParcelFileDescriptor.AutoCloseInputStream(parcelFileDescriptor);
        } catch (ExecutionException e) {
            throw new ExtractionException(String.format("Error opening chunk file, session %s packName %s sliceId %s, chunkNumber %s", sessionId, packName, sliceId, chunkNumber), e, sessionId);
        } catch (InterruptedException e) {
            throw new ExtractionException("Extractor was interrupted while waiting for chunk file.", e, sessionId);
        }
    }
}
