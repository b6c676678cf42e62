// Stands in for the Facebook Audience Network media view (plain view, no playback).
package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class MediaView extends FrameLayout {
   public MediaView(Context context) {
      super(context);
   }
}
