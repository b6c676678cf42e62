/*
 * Runs one of two background jobs, chosen by which constructor built the task. For a NoticeHost,
 * it builds a query string from the host's search parameters, optionally passes it through the
 * host's ad data processor, and loads the resulting URL into the host's WebView. For a
 * MainActivity, it runs a blocking OkHttp GET and then either saves the body in the activity's
 * preferences or shows a failure message. Each branch casts host to the type its mode expects.
 */
package app.notice;

import android.net.Uri;
import android.os.AsyncTask;
import android.util.Log;
import android.webkit.WebView;

import com.google.android.gms.internal.ads.zzalt;
import com.google.android.gms.internal.ads.zzalu;
import com.google.android.gms.internal.ads.zzbmn;
import com.google.android.gms.internal.ads.zzciz;
import com.briteren.tnptlibrary.MainActivity;

import java.io.IOException;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * Mode 0 builds the ad URL and loads it into a {@link NoticeHost}'s WebView;
 * mode 1 downloads the notice data for {@link MainActivity}.
 */
public final class NoticeFetchTask extends AsyncTask {
    /**
     * Selects the branch in both doInBackground and onPostExecute. It is public and mutable, so
     * changing it after construction makes host get cast to the wrong type and throw
     * ClassCastException.
     */
    public int mode;
    public final Object host;



    public NoticeFetchTask(MainActivity activity) {
        super();
        this.mode = 1;
        this.host = activity;
    }

    /**
     * The int is ignored, so this builds the same mode 1 task as the one-argument constructor.
     */
    public NoticeFetchTask(MainActivity activity, int unused) {
        this(activity);
    }

    public NoticeFetchTask(NoticeHost noticeHost) {
        super();
        this.mode = 0;
        this.host = noticeHost;
    }

    @Override
    public final Object doInBackground(Object[] params) {
        switch (mode) {
            case 0: {
                try {
                    NoticeHost noticeHost = (NoticeHost) this.host;
                    // Waits at most one second for the processor. On interrupt, failure or timeout
                    // the exception is only logged and the URL is still built, with
                    // adDataProcessor left as it was; if that is null, processing is skipped.
                    noticeHost.adDataProcessor = (zzalt) noticeHost.adDataProcessorFuture.get(1000L, TimeUnit.MILLISECONDS);
                } catch (InterruptedException e) {
                    zzciz.zzk("", e);
                } catch (ExecutionException e2) {
                    zzciz.zzk("", e2);
                } catch (TimeoutException e3) {
                    zzciz.zzk("", e3);
                }

                NoticeHost noticeHost = (NoticeHost) this.host;
                Uri.Builder builder = new Uri.Builder();
                builder.scheme("https://").appendEncodedPath(zzbmn.zzd.zze());
                // Every extras value is cast to String,
                // so any other type throws ClassCastException on the background thread.
                builder.appendQueryParameter("query", noticeHost.searchParams.query);
                builder.appendQueryParameter("pubId", noticeHost.searchParams.publisherId);
                builder.appendQueryParameter("mappver", noticeHost.searchParams.appVersion);
                Map extras = noticeHost.searchParams.extras;
                Iterator keys = extras.keySet().iterator();

                while (keys.hasNext()) {
                    String key = (String) keys.next();
                    builder.appendQueryParameter(key, (String) extras.get(key));
                }

                Uri uri = builder.build();
                // Only the encoded query of this URI reaches the result, so the scheme and path
                // set above are dropped. A processing failure keeps the unprocessed URI.
                if (noticeHost.adDataProcessor != null) {
                    try {
                        uri = noticeHost.adDataProcessor.zzb(uri, noticeHost.context);
                    } catch (zzalu e) {
                        zzciz.zzk("Unable to process ad data", e);
                    }
                }

                // Puts the query after a '#' on the string from zzq(). For example, zzq()
                // returning X and a query of query=a&pubId=b gives X#query=a&pubId=b.
                return noticeHost.zzq() + "#" + uri.getEncodedQuery();
            }

            default: {
                OkHttpClient httpClient = new OkHttpClient();
                // Expects execute to be called with a String array whose first element is the URL;
                // any other argument throws ClassCastException here.
                String server = ((String[]) params)[0];
                Log.d("ContentValues", "callAsyncGET: " + server);
                Request.Builder requestBuilder = new Request.Builder();
                requestBuilder.url(server);
                Request request = requestBuilder.build();
                String body = null;

                try {
                    // Blocks this background thread until the whole body is read. An IOException
                    // leaves body null, which onPostExecute reports as a connection failure.
                    body = httpClient.newCall(request).execute().body().string();
                } catch (IOException e) {
                    e.printStackTrace();
                }

                return body;
            }
        }
    }

    @Override
    public final void onPostExecute(Object result) {
        switch (mode) {
            case 0: {
                String url = (String) result;
                WebView webView = ((NoticeHost) this.host).webView;
                if (webView != null && url != null) {
                    webView.loadUrl(url);
                }

                return;
            }

            default: {
                String notices = (String) result;
                if (notices != null) {
                    Log.d("ContentValues", "onPostExecute: " + notices);
                    MainActivity activity = (MainActivity)this.host;
                    // commit writes synchronously on the main thread and replaces any notice data
                    // stored earlier under the same key.
                    activity.prefs.edit().putString("localNoticeDB",notices).commit();
                } else {
                    MainActivity activity = (MainActivity)this.host;
                    activity.messenger.show("Server connection failed!");
                }

                super.onPostExecute(notices);
                return ;

            }
        }

    }

    @Override
    public final void onPreExecute() {
        super.onPreExecute();
    }
}
