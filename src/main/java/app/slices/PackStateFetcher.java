/*
 * Implemented by AssetPackServiceClient, where syncPacks delegates to fetchSliceData.
 */
package app.slices;

import java.util.HashMap;

// Tells the service the installed pack versions; the task completes when the service answers.
public interface PackStateFetcher {
    tasks.TaskImpl syncPacks(HashMap versions);
}
