/*
 * One class implements many Firebase and project interfaces, and the int mode chosen at
 * construction decides which behaviour each mode-reading method takes. evaluate dispatches modes 9
 * to 16 to write-visibility, Boolean, default-query and prunable checks. get returns a
 * single-thread executor for mode 0 and a new DefaultInstance otherwise, and then handles token,
 * sign-out and settings task results. The crash-file getters return null and the cache policy
 * keeps every query, whatever the mode.
 */
package app.slices;

import com.google.firebase.auth.FirebaseAuthException;
import com.google.firebase.auth.GetTokenResult;
import com.google.firebase.auth.internal.zzag;
import com.google.firebase.crashlytics.internal.Logger;
import com.google.firebase.crashlytics.internal.NativeSessionFileProvider;
import com.google.firebase.database.core.ThreadInitializer;
import com.google.firebase.database.core.UserWriteRecord;
import com.google.firebase.database.core.persistence.CachePolicy;
import com.google.firebase.database.core.persistence.TrackedQuery;
import com.google.firebase.database.core.persistence.TrackedQueryManager;
import com.google.firebase.database.core.utilities.Predicate;
import com.google.firebase.database.core.view.QueryParams;
import com.google.firebase.heartbeatinfo.HeartBeatConsumer;

import java.io.File;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import taskresults.TaskResults;
import tasks.TaskResult;

// Generic class capable to switch the implemented interface method on runtime.
public final class SwitchingHandler implements provider.Provider, tasks.TaskContinuation, NativeSessionFileProvider, callback.Callback, ThreadInitializer, Predicate, CachePolicy, com.google.firebase.database.tubesock.ThreadInitializer, HeartBeatConsumer, listener.Listener {
    /**
     * The field is public and non-final, so changing it after construction changes which branch
     * later calls take.
     */
    public int mode;

    public SwitchingHandler() {
        // Mode 5 matches no case label, so every switch in this class takes its default branch.
        this(5);
    }

    public SwitchingHandler(int mode) {
        this.mode = mode;
    }

    /**
     * In mode 15 a query is prunable when it is not active. Any other mode, including 16 reached
     * from evaluate, returns the negation of the library's IS_QUERY_PRUNABLE_PREDICATE.
     */
    public final boolean isPrunable(TrackedQuery trackedQuery) {
        boolean active;
        switch (this.mode) {
            case 15:
                active = trackedQuery.active;
                break;
            default:
                active = TrackedQueryManager.IS_QUERY_PRUNABLE_PREDICATE.evaluate(trackedQuery);
                break;
        }
        return !active;
    }

    /**
     * Each NativeSessionFileProvider getter returns null regardless of mode.
     */
    @Override // com.google.firebase.crashlytics.internal.NativeSessionFileProvider
    public final File getAppFile() {
        return null;
    }

    @Override // com.google.firebase.crashlytics.internal.NativeSessionFileProvider
    public final File getBinaryImagesFile() {
        return null;
    }

    @Override // com.google.firebase.crashlytics.internal.NativeSessionFileProvider
    public final File getDeviceFile() {
        return null;
    }

    /**
     * Together with shouldCheckCacheSize and shouldPrune both returning false, this unlimited
     * count means the policy never removes tracked queries.
     */
    @Override // com.google.firebase.database.core.persistence.CachePolicy
    public final long getMaxNumberOfQueriesToKeep() {
        return Long.MAX_VALUE;
    }

    @Override // com.google.firebase.crashlytics.internal.NativeSessionFileProvider
    public final File getMetadataFile() {
        return null;
    }

    @Override // com.google.firebase.crashlytics.internal.NativeSessionFileProvider
    public final File getMinidumpFile() {
        return null;
    }

    @Override // com.google.firebase.crashlytics.internal.NativeSessionFileProvider
    public final File getOsFile() {
        return null;
    }

    @Override // com.google.firebase.database.core.persistence.CachePolicy
    public final float getPercentOfQueriesToPruneAtOnce() {
        return 0.0f;
    }

    @Override // com.google.firebase.crashlytics.internal.NativeSessionFileProvider
    public final File getSessionFile() {
        return null;
    }

    /**
     * Looks up the tracked query stored under the default query params, and a missing entry gives
     * false. Mode 13 asks whether that query is complete, and any other mode, such as 14 from
     * evaluate, asks whether it is active.
     */
    public final boolean matchesDefaultQuery(Map map) {
        switch (this.mode) {
            case 13:
                TrackedQuery trackedQuery = (TrackedQuery) map.get(QueryParams.DEFAULT_PARAMS);
                return trackedQuery != null && trackedQuery.complete;
            default:
                TrackedQuery defaultQuery = (TrackedQuery) map.get(QueryParams.DEFAULT_PARAMS);
                return defaultQuery != null && defaultQuery.active;
        }
    }

    @Override // com.google.firebase.database.core.persistence.CachePolicy
    public final boolean shouldCheckCacheSize(long updatesSinceLastCheck) {
        return false;
    }

    @Override // com.google.firebase.database.core.persistence.CachePolicy
    public final boolean shouldPrune(long sizeBytes, long prunableQueryCount) {
        return false;
    }

    @Override // com.google.firebase.database.tubesock.ThreadInitializer
    public final void setDaemon(Thread thread, boolean daemon) {
        thread.setDaemon(daemon);
    }

    @Override // com.google.firebase.database.core.ThreadInitializer
    public final void setName(Thread thread, String name) {
        // Every mode sets the given name unchanged.
        switch (this.mode) {
            case 8:
            default:
                thread.setName(name);
                return;
        }
    }

    @Override // com.google.firebase.database.tubesock.ThreadInitializer
    public final void setUncaughtExceptionHandler(Thread thread, Thread.UncaughtExceptionHandler uncaughtExceptionHandler) {
        thread.setUncaughtExceptionHandler(uncaughtExceptionHandler);
    }

    @Override // com.google.firebase.database.core.utilities.Predicate
    public final boolean evaluate(Object obj) {
        // The mode is read once, so the nested switch under case 12 sees the same value as the
        // outer one.
        int currentMode = this.mode;
        switch (currentMode) {
            // Mode 9 expects a UserWriteRecord, and any other object type throws
            // ClassCastException.
            case 9:
                return ((UserWriteRecord) obj).isVisible();
            case 10:
            default:
                return true;
            // Mode 11 negates a Boolean, and a null argument throws NullPointerException on
            // unboxing.
            case 11:
              return !((Boolean) obj);
            // For mode 12 the inner switch falls to its default, so the Boolean is returned as
            // given.
            case 12:
                {
                    Boolean bool = (Boolean) obj;
                    boolean result;
                    switch (currentMode) {
                        case 11:
                            result = !bool;
                            break;
                        default:
                            result = bool;
                            break;
                    }
                    return result;
                }
            case 13:
            case 14:
                return matchesDefaultQuery((Map) obj);
            case 15:
            case 16:
                return isPrunable((TrackedQuery) obj);
        }
    }

    @Override // provider.Provider
    public final Object get() {
        switch (this.mode) {
            // Mode 0 builds a new single-thread executor from ThreadFactories.DEFAULT on every
            // call, so each caller owns one and must shut it down. Other modes return a new
            // DefaultInstance on each call.
            case 0:
                ExecutorService executor = Executors.newSingleThreadExecutor(ThreadFactories.DEFAULT);
                dagger.internal.Preconditions.checkNotNullFromProvides(executor);
                return executor;
            default:
                return new instance.DefaultInstance();
        }
    }

    /**
     * The second argument is ignored, and only the mode is stored.
     */
    public SwitchingHandler(int mode, Object unused) {
        this.mode = mode;
    }

    @Override // tasks.TaskContinuation
    public final Object then(TaskResult task) {
        switch (this.mode) {
            // In mode 2 a failed token task passes its exception on. A successful one passes the
            // token string through zzag.zza and returns the outcome as a completed result.
            case 2:
                if (!task.isSuccessful()) {
                    return TaskResults.forException(task.getException());
                }
                return TaskResults.forResult(zzag.zza(((GetTokenResult) task.getResult()).getToken()));
            case 3:
                // In mode 3 a failure whose FirebaseAuthException code is
                // ERROR_INTERNAL_SUCCESS_SIGN_OUT becomes a successful null result. Every other
                // outcome, success or failure, returns the original task unchanged.
                if (!task.isSuccessful() && (task.getException() instanceof FirebaseAuthException) && ((FirebaseAuthException) task.getException()).getErrorCode().equals("ERROR_INTERNAL_SUCCESS_SIGN_OUT")) {
                    return TaskResults.forResult(null);
                }
                return task;
            default:
                // Other modes only log a failed settings fetch, and they return null whether the
                // task succeeded or not.
                if (!task.isSuccessful()) {
                    Logger.getLogger().e("Error fetching settings.", task.getException());
                }
                return null;
        }
    }
}
