/*
 * Holds the state of a web view host: its context and WebView, an ad data processor with its
 * Future, and mutable search parameters. zzq builds the page address by prefixing the value of
 * zzbmn.zzd.zze() with the https scheme.
 */
package app.notice;

import android.content.Context;
import android.webkit.WebView;

import com.google.android.gms.internal.ads.zzalt;
import com.google.android.gms.internal.ads.zzbmn;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Future;

/**
 * Web view host of the ad-search page, filled by {@link NoticeFetchTask} in mode 0.
 */
public final class NoticeHost {
    public Future adDataProcessorFuture;
    public zzalt adDataProcessor;
    public final SearchParams searchParams = new SearchParams();
    public Context context;
    public WebView webView;

    /**
     * The search page's address, without query.
     */
    public final String zzq() {
        return "https://" + zzbmn.zzd.zze();
    }

    public static final class SearchParams {
        public String query;
        public String publisherId;
        public String appVersion;
        /**
         * A raw HashMap, so extras accepts keys and values of any type.
         */
        public final Map extras = new HashMap();
    }
}
