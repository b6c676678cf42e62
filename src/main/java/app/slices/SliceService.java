/*
 * Contract the slice code uses to get chunk descriptors and slice data as tasks, cancel or clean
 * up sessions, and report transferred chunks, errors and pending slices.
 */
package app.slices;

import java.util.HashMap;
import java.util.List;

// Slice service interface.
public interface SliceService {
    tasks.TaskImpl getChunkDescriptor(int sessionId, int chunkNumber, String packName, String sliceId);

    tasks.TaskImpl fetchSliceData(HashMap params);

    void cancelSession(int sessionId);

    void cleanUp();

    void notifyChunkTransferred(int sessionId, int chunkNumber, String packName, String sliceId);

    void notifyError(int code, String name);

    void notifyPendingSlices(List slices);
}
