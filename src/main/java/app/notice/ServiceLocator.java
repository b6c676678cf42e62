/*
 * Builds one instance of each shared service in field order, including several thread pools and a
 * device-info object matched to the running Android version, and exposes the set through the
 * static INSTANCE. INSTANCE is initialized when the class is first loaded, so every service is
 * created at that moment. Callers reach the services as fields of INSTANCE rather than building
 * their own.
 */
package app.notice;

import android.os.Build;

import com.google.android.gms.internal.ads.zzayu;
import com.google.android.gms.internal.ads.zzbag;
import com.google.android.gms.internal.ads.zzbav;
import com.google.android.gms.internal.ads.zzblp;
import com.google.android.gms.internal.ads.zzbun;
import com.google.android.gms.internal.ads.zzbvy;
import com.google.android.gms.internal.ads.zzbxd;
import com.google.android.gms.internal.ads.zzcbl;
import com.google.android.gms.internal.ads.zzcdy;
import com.google.android.gms.internal.ads.zzchh;
import com.google.android.gms.internal.ads.zzcik;
import com.google.android.gms.internal.ads.zzcjs;
import com.google.android.gms.internal.ads.zzcjz;
import com.google.android.gms.internal.ads.zzcmy;
import com.google.android.gms.internal.ads.zzcpb;
import com.google.android.gms.internal.ads.zzehr;
import com.google.android.gms.internal.ads.zzehs;

/**
 * Holder of shared service instances, created once for {@link #INSTANCE}.
 */
public final class ServiceLocator {
    /**
     * Four BoundedPool instances are created with the distinct arguments 4, 5, 6 and 7; each pool
     * field holds its own instance.
     */
    public final BoundedPool ioExecutor;
    public final BoundedPool cpuExecutor;
    public final PrefsStore preferences;
    public final zzcpb cacheStore;
    public final DeviceInfo deviceInfo;
    public final zzayu consentState;
    public final zzcik requestQueue;
    public final StorageHelper storageHelper;
    public final zzbag eventLogger;
    public final Scheduler scheduler;
    public final androidx.recyclerview.widget.c_2 layoutManager;
    public final zzblp sessionTracker;
    public final NetworkMonitor networkMonitor;
    public final zzcdy adRequestBuilder;
    public final zzcjs viewBinder;
    public final zzbvy errorReporter;
    public final TimeSource timeSource;
    public final BoundedPool workerPool;
    public final BoundedPool uiPool;
    public final zzbxd pageLoader;
    public final JsonParser jsonParser;
    public final zzehs resourceResolver;
    public final zzchh cookieStore;
    public final Clock clock;
    public final zzcmy geoLocator;
    public final zzcjz userAgentProvider;

    /**
     * The constructor is public, so a direct call builds a second, independent set of services
     * alongside INSTANCE. All fields are final and assigned exactly once here.
     */
    public ServiceLocator() {
        ioExecutor = new BoundedPool(4);
        cpuExecutor = new BoundedPool(5);
        preferences = new PrefsStore();
        cacheStore = new zzcpb();
        // the implementation is picked by the running API level
        deviceInfo = Build.VERSION.SDK_INT >= 28 ? new DeviceInfoApi28() : Build.VERSION.SDK_INT >= 26 ? new DeviceInfoApi26() : Build.VERSION.SDK_INT >= 24 ? new DeviceInfoApi24() : new DeviceInfo();
        consentState = new zzayu();
        requestQueue = new zzcik();
        storageHelper = new StorageHelper();
        eventLogger = new zzbag();
        // Unlike the other fields, this reuses an existing singleton instead of creating a new
        // object.
        scheduler = Scheduler.INSTANCE;
        layoutManager = new androidx.recyclerview.widget.c_2(2);
        sessionTracker = new zzblp();
        networkMonitor = new NetworkMonitor();
        adRequestBuilder = new zzcdy();
        // the instance is not kept
        new zzbun();
        viewBinder = new zzcjs();
        errorReporter = new zzbvy();
        timeSource = new TimeSource();
        workerPool = new BoundedPool(6);
        uiPool = new BoundedPool(7);
        pageLoader = new zzbxd();
        jsonParser = new JsonParser(9);
        resourceResolver = new zzehs(new zzehr(), new zzcbl());
        // the instance is not kept
        new zzbav();
        cookieStore = new zzchh();
        clock = new Clock();
        geoLocator = new zzcmy();
        userAgentProvider = new zzcjz();
    }

    /**
     * Being static, this is set during class initialization even though it is declared after the
     * instance fields. An exception from any service constructor then surfaces as
     * ExceptionInInitializerError, and code that reads INSTANCE while this constructor is still
     * running gets null.
     */
    public static final ServiceLocator INSTANCE = new ServiceLocator();

}
