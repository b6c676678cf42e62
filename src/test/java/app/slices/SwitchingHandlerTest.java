/*
 * Covers SwitchingHandler, whose integer argument selects what get(), then() and evaluate() do;
 * every assertion builds a new handler for the kind under test. getAndThen checks the executor
 * from kind 0, the no-argument default, token mapping, conversion of the sign-out error into a
 * success, pass-through of other failures, and the error that kind 4 logs. evaluate feeds it write
 * records, booleans, maps of tracked queries and a single tracked query.
 */
package app.slices;

import static org.junit.Assert.*;

import com.google.firebase.auth.*;
import com.google.firebase.auth.internal.zzag;
import com.google.firebase.database.core.UserWriteRecord;
import com.google.firebase.database.core.persistence.TrackedQuery;
import com.google.firebase.database.core.view.QueryParams;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import tasks.TaskImpl;
import static taskresults.TaskResults.*;

@RunWith(RobolectricTestRunner.class)
public class SwitchingHandlerTest {
    @Test
    public void getAndThen() {
        ((ExecutorService) new SwitchingHandler(0).get()).shutdown();
        assertTrue(new SwitchingHandler().get() instanceof instance.DefaultInstance);
        TaskImpl token = (TaskImpl) new SwitchingHandler(2).then(forResult(new GetTokenResult("t")));
        assertEquals("t", ((zzag) token.getResult()).token);
        TaskImpl signOut = (TaskImpl) new SwitchingHandler(3).then(
                forException(new FirebaseAuthException("ERROR_INTERNAL_SUCCESS_SIGN_OUT", "")));
        assertTrue(signOut.isSuccessful() && signOut.getResult() == null);
        TaskImpl other = forException(new FirebaseAuthException("ERROR_USER_DISABLED", ""));
        assertSame(other, new SwitchingHandler(3).then(other));
        // Kind 4 returns null and logs; the first entry under the Crashlytics tag must be the
        // settings error.
        assertNull(new SwitchingHandler(4).then(other));
        assertEquals("Error fetching settings.", ShadowLog.getLogsForTag("FirebaseCrashlytics").get(0).msg);
    }

    @Test
    public void evaluate() {
        TrackedQuery query = new TrackedQuery();
        query.active = true;
        Map<Object, Object> queries = Map.of(QueryParams.DEFAULT_PARAMS, query);
        assertFalse(new SwitchingHandler(9).evaluate(new UserWriteRecord(false)));
        assertFalse(new SwitchingHandler(11).evaluate(true));
        assertTrue(new SwitchingHandler(12).evaluate(true));
        assertFalse(new SwitchingHandler(13).evaluate(queries)); // not complete
        // Kind 14 is true for a map holding an active query and false for an empty map.
        assertTrue(new SwitchingHandler(14).evaluate(queries) && !new SwitchingHandler(14).evaluate(Map.of()));
        assertTrue(!new SwitchingHandler(15).evaluate(query) && new SwitchingHandler(16).evaluate(query));
        assertTrue((Object) new app.main.EmptyCallback() instanceof listener.Listener);
    }
}
