/*
 * The set is synchronized for access from several threads; iterating it still needs a lock on the
 * set itself, as with any synchronizedSet.
 */
package gms.api;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.function.Consumer;

/**
 * Calls in flight, held weakly; the callback drops a call once it has its result.
 */
public final class CallQueue {

    public final Set calls = Collections.synchronizedSet(Collections.newSetFromMap(new WeakHashMap()));
    public final Consumer callback = calls::remove;
}
