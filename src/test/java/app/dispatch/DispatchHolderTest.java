/*
 * Tests DispatchHolder, which is mostly built from a target plus a kind number that picks its
 * behavior. The cases cover a latch released by task outcomes, loader and factory parts, menu
 * callbacks, inset padding, measurement sessions, Firebase continuations and ad callbacks. Each
 * test sets up a target, wraps it with one kind and checks the target's state afterwards.
 */
package app.dispatch;

import static org.junit.Assert.*;

import android.net.Uri;
import android.view.View;
import android.view.WindowInsets;
import app.cache.DigestHolder;
import app.loader.*;
import app.measurement.*;
import app.menu.*;
import app.util.ValuePair;
import com.google.firebase.auth.*;
import com.google.firebase.auth.internal.*;
import java.io.InputStream;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import tasks.*;

@RunWith(RobolectricTestRunner.class)
public class DispatchHolderTest {
   private final android.content.Context context = org.robolectric.RuntimeEnvironment.getApplication();

   @Test
   public void latchReleasedByFirstOutcome() {
      // One pass for each outcome: 0 succeeds, 1 fails and 2 cancels, and every one of them must
      // free the latch.
      for (int outcome = 0; outcome < 3; outcome++) {
         DispatchHolder latch = new DispatchHolder((LatchTag) null);
         TaskImpl task = new TaskImpl();
         // The IMMEDIATE executor delivers the outcome on this thread while the task completes, so
         // the latch is already released when execute() is called. The latch itself is the
         // listener object.
         task.listenerQueue.add(new ExecutorListener(TaskExecutors.IMMEDIATE, latch));
         if (outcome == 0) task.setResult("x"); else if (outcome == 1) task.fail(new Exception()); else task.cancel();
         latch.execute(); // returns only once released
      }
   }

   @Test
   public void glideParts() throws Exception {
      DispatchHolder any = new DispatchHolder(0);
      // convert wraps the bytes in an InputStream, whose first byte read is 'a'.
      assertEquals('a', ((InputStream) any.convert("a".getBytes())).read());
      assertEquals("SHA-256", ((DigestHolder) any.create()).digest.getAlgorithm());
      app.engine.EngineConfig config = new app.engine.EngineConfig();
      // Kind 10 over a ValuePair creates an EngineResult whose config is the pair's first value.
      assertSame(config, ((app.result.EngineResult) new DispatchHolder(new ValuePair(config, null), 10).create()).config);
      DataLoader uris = new LocalUriLoader(any);
      // The factory returns uris only for the pair Uri to InputStream and null for anything else.
      MultiLoaderFactory factory = (m, d) -> m == Uri.class && d == InputStream.class ? uris : null;
      // Kind 14 over Resources builds a ResourceUriLoader holding the loader the factory returned.
      // The holder made from 0 builds a LocalUriLoader whose factory is that holder itself.
      assertSame(uris, ((ResourceUriLoader) new DispatchHolder(context.getResources(), 14).build(factory)).uriLoader);
      assertSame(any, ((LocalUriLoader) any.build(factory)).factory);
      app.state.SourceSlot slot = new app.state.SourceSlot();
      // Kind 20's attach is expected to leave a source in the slot.
      new DispatchHolder(slot, 20).attach(new app.work.SourceRef());
      assertNotNull(slot.source);
      app.manager.ManagerFragment fragment = new app.manager.ManagerFragment();
      // Kind 16's toString is expected to end with the fragment, written as {fragment=...}.
      assertTrue(new DispatchHolder(fragment, 16).toString().endsWith("{fragment=" + fragment + "}"));
   }

   @Test
   public void menuCallbacks() {
      androidx.appcompat.widget.ActionMenuPresenter presenter = new androidx.appcompat.widget.ActionMenuPresenter();
      MenuModel root = new MenuModel(), told = new MenuModel();
      // The presenter's callback passes each close on to told and accepts every submenu.
      presenter.mCallback = new MenuCallback() {
         public void onMenuClosed(MenuModel menu, boolean all) { told.close(all); }
         public boolean onSubMenuOpened(MenuModel menu) { return true; }
      };
      DispatchHolder holder = new DispatchHolder(presenter, 5);
      SubMenuModel sub = new SubMenuModel(root, 42);
      // Closing a submenu with all set to true is expected to close its root menu and to pass the
      // close on to the presenter's callback.
      holder.onMenuClosed(sub, true);
      assertTrue(root.closed && told.closed);
      // Opening sets the presenter's open submenu id to the submenu's 42. Once the presenter's own
      // menu is that same submenu, opening returns false.
      assertTrue(holder.onSubMenuOpened(sub));
      assertEquals(42, presenter.mOpenSubMenuId);
      presenter.mMenu = sub;
      assertFalse(holder.onSubMenuOpened(sub));
   }

   @Test
   public void onApplyInsetsPadsTheView() {
      View view = new View(context);
      view.setPadding(0, 0, 0, 9);
      WindowInsets insets = new WindowInsets.Builder().setSystemWindowInsets(android.graphics.Insets.of(1, 2, 3, 4)).build();
      new DispatchHolder(new app.widget.InsetHolder(view), 21).onApplyInsets(view, new app.view.InsetsSnapshot(insets));
      // 1239 means left, top and right take the inset values 1, 2 and 3, while the bottom keeps
      // its own 9 instead of the inset's 4.
      assertEquals("1239", "" + view.getPaddingLeft() + view.getPaddingTop() + view.getPaddingRight() + view.getPaddingBottom());
   }

   private DispatchHolder session(MeasurementService service) {
      SessionComponent component = new SessionComponent(service, Thread.currentThread());
      component.initialized = true;
      return new DispatchHolder(component, 22);
   }

   private MeasurementService service(String... flags) {
      // Each flag count uses its own preferences file, m0 or m2, so the on and off services below
      // don't share stored values.
      PersistedPrefs prefs = new PersistedPrefs(context.getSharedPreferences("m" + flags.length, 0), 1000L);
      return new MeasurementService(prefs, new MeasurementService.Config(new HashSet<>(Arrays.asList(flags))));
   }

   @Test
   public void startSessionLogsByFlags() {
      MeasurementService on = service(MeasurementFlags.backgroundSession, MeasurementFlags.sessionReferrer);
      on.prefs.referrer.set("ref");
      // Event 0 is _s. Its _sid is the start time cut to 12345 from 12345678 (divided by 1000),
      // and its _aib is 1. Event 1 carries the stored referrer as _ffr.
      session(on).startSession(12345678L, true);
      MeasurementService.Event s = on.eventLogger.events.get(0);
      assertEquals("_s 12345 1", s.name + " " + s.params.getLong("_sid") + " " + s.params.getLong("_aib"));
      assertEquals("ref", on.eventLogger.events.get(1).params.getString("_ffr"));
      MeasurementService off = service();
      // With no flags, a start logs only the _s event, and that event has no _aib.
      session(off).startSession(5000L, true);
      assertEquals(1, off.eventLogger.events.size());
      assertFalse(off.eventLogger.events.get(0).params.containsKey("_aib"));
      // Once the service is disabled, another start logs nothing, so the count stays at 1.
      off.enabled = false;
      session(off).startSession(9000L, false);
      assertEquals(1, off.eventLogger.events.size());
   }

   @Test
   public void checkSessionStartsWhenExpiredOrPending() {
      MeasurementService m = service();
      DispatchHolder holder = session(m);
      holder.checkSession(500L, false); // pending from the start
      holder.checkSession(1200L, false); // within the timeout
      assertEquals(1, m.eventLogger.events.size());
      // From 1200 to 2500 the gap is 1300 against the 700 between 500 and 1200, and a second
      // session event is logged.
      holder.checkSession(2500L, false); // expired
      assertEquals(2, m.eventLogger.events.size());
      // holder.target is the same session component, so kind 23 works on the same state and adds a
      // third event.
      new DispatchHolder(holder.target, 23).execute(); // expired now, app in the foreground
      assertEquals(3, m.eventLogger.events.size());
   }

   @Test
   public void firebaseContinuations() {
      // Kind 28 wraps the credential in zzae. Its then() is expected to return a zzr carrying that
      // credential, and on a collision failure to set the exception's updatedCredential instead.
      AuthCredential credential = new AuthCredential("t", null);
      DispatchHolder rebuild = new DispatchHolder(new zzae(credential), 28);
      zzx user = new zzx("app1", "t");
      assertSame(credential, ((zzr) ((TaskImpl) rebuild.then(common.Preconditions.forResult(new zzr(user, null, null)))).getResult()).credential);
      FirebaseAuthUserCollisionException collision = new FirebaseAuthUserCollisionException("c", "m");
      rebuild.then(common.Preconditions.forException(collision));
      assertSame(credential, collision.updatedCredential);
      // Kind 27 over a user maps a token result to a zzr whose user is the current user of the app
      // named app1.
      TaskImpl signIn = (TaskImpl) new DispatchHolder(user, 27).then(common.Preconditions.forResult(new GetTokenResult("tok")));
      assertSame(FirebaseAuth.getInstance("app1").getCurrentUser(), ((zzr) signIn.getResult()).user);
   }

   @Test
   public void videoEndAndWebViewFailure() {
      app.mediation.NativeAdBridge.Adapter adapter = new app.mediation.NativeAdBridge.Adapter();
      List<Object> ended = new ArrayList<>();
      adapter.mNativeListener = ended::add;
      // Kind 25's onComplete is expected to call the native listener once, with the adapter
      // itself.
      new DispatchHolder(new app.mediation.NativeAdBridge(adapter), 25).onComplete(null);
      assertSame(adapter, ended.get(0));
      app.signals.SignalCollector collector = new app.signals.SignalCollector();
      // Kind 26's zza is expected to store the failure's message under sgf_reason in the
      // collector's signals.
      new DispatchHolder(collector, 26).zza(new RuntimeException("no webview"));
      assertEquals("no webview", collector.signals.get("sgf_reason"));
   }
}
