/*
 * Bundles many unrelated callbacks behind one class: the kind chosen at construction decides what
 * target holds and which interface methods do real work, and each method casts target to the type
 * its kind expects. The roles include forwarding action-menu events, a one-shot latch released by
 * task success, failure or cancel and awaited in execute(), and measurement session expiry checks
 * and starts. Others are image-loader factories for byte arrays, content URIs and resources, an
 * inset listener, auth task continuations, and ad video and webview callbacks. Pair each instance
 * with the interface its kind serves, since a mismatch fails with ClassCastException at the first
 * cast.
 */
package app.dispatch;

import android.app.ActivityManager;
import android.content.ClipDescription;
import android.content.ContentResolver;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.appcompat.view.menu.MenuPresenter;

import app.cache.BoundEntry;
import app.cache.DigestHolder;
import app.common.TaskSupport;
import app.component.Attachable;
import app.engine.EngineConfig;
import app.input.PlatformContentInfo;
import app.loader.BytesConverter;
import app.loader.DataLoader;
import app.loader.FetcherFactory;
import app.loader.LoaderFactory;
import app.loader.LocalUriLoader;
import app.loader.MultiLoaderFactory;
import app.loader.ResourceUriLoader;
import app.manager.ManagerFragment;
import app.manager.ManagerTreeNode;
import app.measurement.MeasurementFlags;
import app.measurement.SessionComponent;
import app.mediation.NativeAdBridge;
import app.menu.MenuCallback;
import app.menu.MenuModel;
import app.menu.SubMenuModel;
import app.notice.ServiceLocator;
import app.pool.PoolFactory;
import app.remote.RemoteSource;
import app.result.EngineResult;
import app.signals.SignalCollector;
import app.signals.WebViewHandle;
import app.state.SourceSlot;
import app.support.SupportContext;
import app.tasks.CancelListener;
import app.tasks.FailureListener;
import app.tasks.SuccessListener;
import app.tasks.TaskContinuation;
import app.tasks.TaskHandle;
import app.util.ValuePair;
import app.view.InsetsListener;
import app.view.InsetsSnapshot;
import app.widget.InsetHolder;
import app.work.SourceRef;

import com.facebook.ads.MediaView;
import com.facebook.ads.MediaViewListener;
import com.google.android.gms.internal.ads.zzciz;
import com.google.android.gms.internal.ads.zzfwm;
import com.google.android.gms.internal.measurement.zznu;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseAuthUserCollisionException;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.GetTokenResult;
import com.google.firebase.auth.internal.zzae;
import com.google.firebase.auth.internal.zzp;
import com.google.firebase.auth.internal.zzr;
import com.google.firebase.auth.internal.zzx;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.concurrent.CountDownLatch;

public final class DispatchHolder implements MenuPresenter.Callback, MenuCallback, PoolFactory, BytesConverter, LoaderFactory, FetcherFactory, ManagerTreeNode, MediaViewListener, zzfwm, Attachable, SuccessListener, FailureListener, CancelListener, InsetsListener, TaskContinuation {
   // Selects which of the merged behaviours this instance performs.
   public final int kind;
   /**
    * Kind-specific state, set once by a constructor; for example kind 9 gets a HashMap, kind 24 a
    * CountDownLatch and kind 4 the RemoteSource.
    */
   public Object target;

   /**
    * Chooses target by kind: 7 and 9 get an empty HashMap, 8 an asynchronous Handler on the main
    * looper, 18 null, and any other value an empty ArrayDeque, so kind 3 ends up with a deque.
    */
   public DispatchHolder(int kind) throws IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException {
      this.kind = kind;
      if (kind != 7) {
         if (kind != 8) {
            if (kind != 9) {
               if (kind != 18) {
                  this.target = new ArrayDeque();
               } else {
                  this.target = null;
               }
            } else {
               this.target = new HashMap();
            }
         } else {
            Looper mainLooper = Looper.getMainLooper();
            Handler handler;
            if (Build.VERSION.SDK_INT >= 28) {
               // Messages posted through an async handler are not held back by sync barriers on
               // the main looper.
               handler = Handler.createAsync(mainLooper);
            } else {
               // Before API 28 an async handler is only reachable through the hidden constructor.
               try {
                  handler = Handler.class.getDeclaredConstructor(Looper.class, android.os.Handler.Callback.class, Boolean.TYPE).newInstance(mainLooper, null, true);
               } catch (IllegalAccessException | InstantiationException | NoSuchMethodException e) {
                  // If the hidden constructor cannot be found or called, an ordinary synchronous
                  // main-thread handler is used instead and a warning is logged.
                  Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e);
                  handler = new Handler(mainLooper);
               } catch (InvocationTargetException e) {
                  // A failure thrown inside the constructor is unwrapped: runtime exceptions and
                  // errors propagate as themselves, and a checked cause is wrapped in a
                  // RuntimeException.
                  Throwable cause = e.getCause();
                  if (cause instanceof RuntimeException) {
                     throw (RuntimeException)cause;
                  }

                  if (!(cause instanceof Error)) {
                     throw new RuntimeException(cause);
                  }

                  throw (Error)cause;
               }
            }

            this.target = handler;
         }
      } else {
         this.target = new HashMap();
      }

   }

   public DispatchHolder(android.net.Uri contentUri, ClipDescription description, Uri linkUri) {
      this.kind = 6;
      // From API 25 the platform-backed content info is used. Older versions get a PlainContentInfo
      // holding the same three values.
      if (Build.VERSION.SDK_INT >= 25) {
         this.target = new PlatformContentInfo(contentUri, description, linkUri);
      } else {
         this.target = new PlainContentInfo(contentUri, description, linkUri, 8, 0);
      }

   }

   /**
    * The tag is not kept. The latch starts at 1, so the first success, failure or cancel
    * releases every thread waiting in execute().
    */
   public DispatchHolder(LatchTag tag) {
      this.kind = 24;
      this.target = new CountDownLatch(1);
   }

   /**
    * Kind 13 holds a BoundEntry built with this holder.
    */
   public DispatchHolder(Object source) {
      this.kind = 13;
      this.target = new BoundEntry(this);
   }

   /**
    * General form for any kind whose state is passed in ready-made; the caller must supply an
    * object of the type that kind's methods cast to.
    */
   public DispatchHolder(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   public DispatchHolder(RemoteSource source) {
      this.kind = 4;
      this.target = source;
   }

   /**
    * Matches convert, which turns each byte array into an InputStream; an empty array gives a
    * stream that is at its end at once.
    */
   @Override
   public final Class getDataClass() {
      return InputStream.class;
   }

   /**
    * Closing a submenu also closes its root menu, with false passed to close, and then the event
    * goes to the presenter's own callback when one is set; target must be the ActionMenuPresenter.
    */
   @Override
   public final void onMenuClosed(MenuModel menu, boolean allMenusAreClosing) {
      if (menu instanceof SubMenuModel) {
         menu.getRootMenu().close(false);
      }

      MenuCallback callback = ((androidx.appcompat.widget.ActionMenuPresenter)this.target).mCallback;
      if (callback != null) {
         callback.onMenuClosed(menu, allMenusAreClosing);
      }

   }

   /**
    * Like onSuccess and onFailure this counts the latch down; once it is at zero, further calls
    * have no effect, so only the first outcome matters.
    */
   @Override
   public final void onCanceled() {
      ((CountDownLatch)this.target).countDown();
   }

   @Override
   public final Object convert(byte[] bytes) {
      return new ByteArrayInputStream(bytes);
   }

   /**
    * Kind 10 combines the EngineConfig and SupportContext from the ValuePair into an EngineResult;
    * every other kind yields a new DigestHolder over its own SHA-256 MessageDigest, so no two
    * results share digest state.
    */
   @Override
   public final Object create() {
      ValuePair pair;
      switch (this.kind) {
         case 10:
            pair = (ValuePair)this.target;
            return new EngineResult((EngineConfig)pair.first, (SupportContext)pair.second);
         default:
            try {
               return new DigestHolder(MessageDigest.getInstance("SHA-256"));
            } catch (NoSuchAlgorithmException e) {
               throw new RuntimeException(e);
            }
      }
   }

   /**
    * Kind 23 checks on the worker thread whether the session has expired as of now; if so it marks
    * a new session pending and starts it at once only when the process is in the foreground,
    * otherwise the flag stays set for a later checkSession. Every other kind blocks until the
    * latch is released.
    */
   public final void execute() {
      switch (this.kind) {
         case 23:
            SessionComponent component = (SessionComponent)this.target;
            component.checkOnWorkerThread();
            if (component.service.getPrefs().isSessionExpired(System.currentTimeMillis())) {
               component.service.getPrefs().newSession.set(true);
               ActivityManager.RunningAppProcessInfo info = new ActivityManager.RunningAppProcessInfo();
               // getMyMemoryState fills in the importance of this app's process, which is then
               // compared with the foreground level.
               ActivityManager.getMyMemoryState(info);
               if (info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                  component.service.getLogger().debug.log("Detected application was in foreground");
                  this.startSession(System.currentTimeMillis(), false);
               }
            }
            break;
         default:
            try {
               ((CountDownLatch)this.target).await();
            } catch (InterruptedException e) {
               // The InterruptedException itself is rethrown through sneakyThrow, even though
               // execute declares no checked exceptions.
               throw sneakyThrow(e);
            }
      }
   }

   /**
    * Expiry is tested against timeMillis before lastActivity is overwritten with it. A session
    * then starts whenever newSession is set, whether by this expiry or by an earlier one left
    * pending, such as by execute while the app was not in the foreground.
    */
   public final void checkSession(long timeMillis, boolean background) {
      SessionComponent component = (SessionComponent)this.target;
      component.checkOnWorkerThread();
      component.checkInitialized();
      if (component.service.getPrefs().isSessionExpired(timeMillis)) {
         component.service.getPrefs().newSession.set(true);
      }

      component.service.getPrefs().lastActivity.set(timeMillis);
      if (component.service.getPrefs().newSession.get()) {
         this.startSession(timeMillis, background);
      }

   }

   /**
    * Does nothing while the service is disabled, leaving newSession as it was. Otherwise the
    * session id is the start time in whole seconds, so 123456789 ms gives 123456; it becomes the
    * _sid user property, newSession is cleared, and an _s event carries the id.
    */
   public final void startSession(long timeMillis, boolean background) {
      SessionComponent component = (SessionComponent)this.target;
      component.checkOnWorkerThread();
      if (!component.service.isEnabled()) {
         return;
      }

      component.service.getPrefs().lastActivity.set(timeMillis);
      component.service.getLogger().debug.logValue(SystemClock.elapsedRealtime(), "Session started, time");
      Long sessionId = timeMillis / 1000L;
      component.service.getEventLogger().setUserProperty(timeMillis, sessionId, "auto", "_sid");
      component.service.getPrefs().newSession.set(false);
      Bundle bundle = new Bundle();
      bundle.putLong("_sid", sessionId);
      // _aib is added only when the background-session flag is on and the caller reported a
      // background start.
      if (component.service.config.isFlagEnabled(null, MeasurementFlags.backgroundSession) && background) {
         bundle.putLong("_aib", 1L);
      }

      component.service.getEventLogger().logEvent("auto", "_s", bundle, timeMillis);
      zznu.zzc();
      // A referrer event follows the session event only when its flag is on and a non-empty
      // referrer is stored.
      if (component.service.config.isFlagEnabled(null, MeasurementFlags.sessionReferrer)) {
         String referrer = component.service.getPrefs().referrer.get();
         if (!TextUtils.isEmpty(referrer)) {
            Bundle referrerBundle = new Bundle();
            referrerBundle.putString("_ffr", referrer);
            component.service.getEventLogger().logEvent("auto", "_ssr", referrerBundle, timeMillis);
         }
      }

   }

   /**
    * Each call builds a new fetcher for the given URI over the ContentResolver held as target.
    */
   @Override
   public final com.bumptech.glide.load.data.DataFetcher buildFetcher(Uri uri) {
      return new com.bumptech.glide.load.data.LocalUriFetcher((ContentResolver)this.target, uri, 1);
   }

   /**
    * Reopening the menu that is already current reports not handled, and neither mOpenSubMenuId
    * nor the callback is touched.
    */
   @Override
   public final boolean onSubMenuOpened(MenuModel menu) {
      Object presenter = this.target;
      if (menu == ((androidx.appcompat.widget.ActionMenuPresenter)presenter).mMenu) {
         return false;
      }

      ((androidx.appcompat.widget.ActionMenuPresenter)presenter).mOpenSubMenuId = ((SubMenuModel)menu).item.id;
      // mOpenSubMenuId is already updated at this point even when no callback exists, in which
      // case false is returned.
      MenuCallback callback = ((androidx.appcompat.widget.ActionMenuPresenter)presenter).mCallback;
      return callback != null ? callback.onSubMenuOpened(menu) : false;
   }

   /**
    * Stores the source on the SourceSlot target and returns that same slot, so repeated calls
    * overwrite one field rather than creating new slots.
    */
   @Override
   public final Object attach(SourceRef source) {
      Object slot = this.target;
      ((SourceSlot)slot).source = source;
      return slot;
   }

   /**
    * Reports the end of video playback to the adapter's native listener, passing the adapter
    * itself; without a listener the event is dropped. The other playback and fullscreen callbacks
    * below do nothing.
    */
   @Override
   public final void onComplete(MediaView view) {
      if (((NativeAdBridge)this.target).adapter.mNativeListener != null) {
         ((NativeAdBridge)this.target).adapter.mNativeListener.onVideoEnd(((NativeAdBridge)this.target).adapter);
      }

   }

   @Override
   public final void onEnterFullscreen(MediaView view) {
   }

   @Override
   public final void onExitFullscreen(MediaView view) {
   }

   @Override
   public final void onFailure(Exception error) {
      ((CountDownLatch)this.target).countDown();
   }

   @Override
   public final void onFullscreenBackground(MediaView view) {
   }

   @Override
   public final void onFullscreenForeground(MediaView view) {
   }

   @Override
   public final void onPause(MediaView view) {
   }

   @Override
   public final void onPlay(MediaView view) {
   }

   @Override
   public final void onSuccess(Object result) {
      ((CountDownLatch)this.target).countDown();
   }

   @Override
   public final void onVolumeChange(MediaView view, float volume) {
   }

   /**
    * Kind 14 resolves resource URIs by combining the Resources target with the factory's
    * Uri-to-InputStream loader. Any other kind returns a LocalUriLoader given this holder, which
    * serves as its FetcherFactory through buildFetcher.
    */
   @Override
   public final DataLoader build(MultiLoaderFactory factory) {
      switch (this.kind) {
         case 14:
            return new ResourceUriLoader((Resources)this.target, factory.build(Uri.class, InputStream.class));
         default:
            return new LocalUriLoader(this);
      }
   }

   /**
    * Copies only the left, top and right insets into the InsetHolder before it reapplies them, and
    * returns the same snapshot unchanged.
    */
   @Override
   public final InsetsSnapshot onApplyInsets(View view, InsetsSnapshot insets) {
      ((InsetHolder)this.target).leftInset = insets.getLeftInset();
      ((InsetHolder)this.target).topInset = insets.getTopInset();
      ((InsetHolder)this.target).rightInset = insets.getRightInset();
      ((InsetHolder)this.target).applyInsets();
      return insets;
   }

   /**
    * For kind 28, when zzae.zza on the target gives a value, a successful sign-in task is replaced
    * by one holding a zzr built from the user, the additional user info and that value. A failed
    * task is replaced by a new failed task with the same exception, and a user-collision exception
    * first receives the value through zza. With no value the task passes through unchanged.
    */
   @Override
   public final Object then(TaskHandle task) {
      switch (this.kind) {
         case 28:
            if (zzae.zza((zzae)this.target) != null) {
               if (task.isSuccessful()) {
                  AuthResult result = (AuthResult)task.getResult();
                  task = TaskSupport.forResult(new zzr((zzx)result.getUser(), (zzp)result.getAdditionalUserInfo(), zzae.zza((zzae)this.target)));
               } else {
                  Exception error = task.getException();
                  if (error instanceof FirebaseAuthUserCollisionException) {
                     ((FirebaseAuthUserCollisionException)error).zza(zzae.zza((zzae)this.target));
                  }

                  task = TaskSupport.forException(error);
               }
            }

            return task;
         // Other kinds take the token from the finished token task, require it to be non-empty,
         // and pass it to zzi on the FirebaseAuth instance obtained from the user's zza().
         default:
            GetTokenResult tokenResult = (GetTokenResult)task.getResult();
            FirebaseAuth auth = FirebaseAuth.getInstance(((FirebaseUser)this.target).zza());
            String token = tokenResult.getToken();
            TaskSupport.checkNotEmpty(token);
            return auth.zzi(null, token);
      }
   }

   /**
    * Kind 16 appends the fragment to the default text, as in DispatchHolder@1f{fragment=...};
    * other kinds return Object's text alone.
    */
   @Override
   public final String toString() {
      switch (this.kind) {
         case 16:
            StringBuilder builder = new StringBuilder();
            builder.append(super.toString());
            builder.append("{fragment=");
            builder.append((ManagerFragment)this.target);
            builder.append("}");
            return builder.toString();
         default:
            return super.toString();
      }
   }

   /**
    * Reports a failed webview setup in three places: to the shared error reporter under the
    * initializer's name, as an sgf failure on the SignalCollector target with the message as
    * sgf_reason, and to the log.
    */
   @Override
   public final void zza(Throwable error) {
      ServiceLocator.INSTANCE.errorReporter.zzs(error, "SignalGeneratorImpl.initializeWebViewForSignalCollection");
      SignalCollector.reportFailure((SignalCollector)this.target, "sgf", "sgf_reason", error.getMessage());
      zzciz.zzh("Failed to initialize webview for loading SDKCore. ", error);
   }

   /**
    * A successful setup is only logged.
    */
   @Override
   public final void zzb(Object result) {
      WebViewHandle webView = (WebViewHandle)result;
      zzciz.zze("Initialized webview successfully for SDKCore.");
   }

   // Rethrows a checked exception without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // T is inferred as RuntimeException at the call site and the cast is erased, so the original
      // exception escapes unwrapped; the RuntimeException return type only lets callers write
      // throw sneakyThrow(e).
      throw (T)thrown;
   }
}
