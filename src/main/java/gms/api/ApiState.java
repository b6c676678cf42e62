/*
 * ClientImpl builds its handler on this looper, so tasks posted through ClientImpl run on that
 * looper's thread; the collections all start empty.
 */
package gms.api;

import android.os.Looper;

import java.util.HashMap;
import java.util.HashSet;

/**
 * What a client owns: its call queue, its API clients by key, its handles and its looper.
 */
public final class ApiState {

    public final CallQueue callQueue = new CallQueue();
    public final HashMap clients = new HashMap();
    public final HashSet handles = new HashSet();
    public final Looper looper;

    public ApiState(Looper looper) {
        this.looper = looper;
    }
}
