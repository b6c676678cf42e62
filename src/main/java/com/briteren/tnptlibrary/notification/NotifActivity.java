/*
 * Routes a notification tap by the "type" extra. A type containing "browser" opens the "link"
 * extra as a URL through ACTION_VIEW, and a type containing "noticeboard" opens MainActivity; each
 * of these finishes this activity. Any other type, or no type, leaves this activity showing its
 * own layout.
 */
package com.briteren.tnptlibrary.notification;

import static android.content.ContentValues.TAG;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import com.briteren.tnptlibrary.MainActivity;
import com.briteren.tnptlibrary.R;

import app.dispatch.BaseActivity;

public class NotifActivity extends BaseActivity {

    public String trigger;
    public String triggerValue;

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notif);

        Intent intent = getIntent();
        trigger = intent.getStringExtra("type");
        triggerValue = intent.getStringExtra("link");
        Log.d(TAG, "onCreate: " + trigger);
        Log.d(TAG, "onCreate: " + triggerValue);

        if (trigger != null && (trigger.contains("browser"))) {
            String url = triggerValue;
            Intent jumpWeb=new Intent(Intent.ACTION_VIEW);
            jumpWeb.setData(Uri.parse(url));
            startActivity(jumpWeb);
            // Finishing keeps this pass-through activity out of the back stack after it has handed
            // off.
            finish();
        }
        if (trigger != null && (trigger.contains("noticeboard"))) {
            startActivity(new Intent(this, MainActivity.class));
            finish();
        }

    }

}
