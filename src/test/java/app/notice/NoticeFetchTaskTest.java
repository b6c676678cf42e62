/*
 * Runs NoticeFetchTask against a NoticeHost set up by hand and checks the URL that ends up loaded
 * in the host's WebView.
 */
package app.notice;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.webkit.WebView;

import com.google.android.gms.internal.ads.zzalt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class NoticeFetchTaskTest {

    @Test
    public void loadsSearchPageWithEncodedQueryIntoWebView() throws Exception {
        NoticeHost host = new NoticeHost();
        host.context = RuntimeEnvironment.getApplication();
        host.webView = new WebView(host.context);
        host.adDataProcessorFuture = CompletableFuture.completedFuture(new zzalt());
        host.searchParams.query = "exam papers";
        host.searchParams.publisherId = "pub-1";
        host.searchParams.appVersion = "2";
        host.searchParams.extras.put("hl", "en");

        NoticeFetchTask task = new NoticeFetchTask(host);
        task.execute();
        // get() limits the wait to five seconds. The main looper is then idled so that work posted
        // there, such as the WebView load, runs before the check.
        task.get(5, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idle();

        // The expected URL is the host's base address followed by a fragment: the query
        // percent-encoded (a space becomes %20), publisherId as pubId, appVersion as mappver, and
        // then each extra.
        assertEquals(host.zzq() + "#query=exam%20papers&pubId=pub-1&mappver=2&hl=en",
                shadowOf(host.webView).getLastLoadedUrl());
    }
}
