package app.slices;

import java.util.HashMap;

// Tells the service the installed pack versions; the task completes when the service answers.
public interface PackStateFetcher {
    androidx.emoji2.text.s_2 syncPacks(HashMap versions);
}
