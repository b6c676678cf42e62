// Stands in for the ad SDK's banner view: a plain placeholder box that shows no ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.google.android.gms.internal.ads.zzbjg;

public class AdView extends View {
    public final Loader l = new Loader();

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // The banner's loader: takes the request and loads nothing.
    public static final class Loader {
        public zzbjg request;

        public final void zzl(zzbjg request) {
            this.request = request;
        }
    }
}
