/*
 * Plays a YouTube video whose id arrives in the "videoId" extra, in a player view tied to the
 * activity lifecycle. Before the player is set up, screenshots are blocked unless the signed-in
 * account's converted local part contains the admin string resource; with no account signed in,
 * the text "starter" is compared instead. The player is then initialized manually with controls
 * turned off, and it is released in onDestroy.
 */
package com.briteren.tnptlibrary.misc;

import static android.content.ContentValues.TAG;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.WindowManager;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.briteren.tnptlibrary.R;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import app.dispatch.BaseActivity;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.options.IFramePlayerOptions;

import player.VideoPlayerListener;

public class YTActivity extends BaseActivity {

    public YouTubePlayerView youTubePlayerView;
    //Default video id
    public String videoId = "S0Q4gqBUs7c";

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ytactivity);

        youTubePlayerView = findViewById(R.id.youtube_player_view);
        // As a lifecycle observer, the player view receives this activity's lifecycle events.
        getLifecycle().addObserver(youTubePlayerView);

        //Restrict screenshots for non-admin accounts
        String accountEmail = "starter";
        GoogleSignInAccount account = GoogleSignIn.getLastSignedInAccount(this);
        if (account != null) {
            accountEmail = account.email;
            // Keeps only the part before "@" and spells each dot as "dot", so a local part a.b
            // becomes adotb; this is the form compared with the admin string.
            accountEmail = accountEmail.substring(0, accountEmail.indexOf("@"));
            if (accountEmail.contains(".")) {
                accountEmail = accountEmail.replace(".", "dot");
            }
        }
        if (!accountEmail.contains(getString(R.string.app_admin_mail))) {
            // FLAG_SECURE keeps this window out of screenshots and screen recordings.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE);
        }

        //Intent for getting videoId
        Intent intent = getIntent();
        // Overwrites the default id; when the intent has no such extra, this becomes null.
        videoId = intent.getStringExtra("videoId");
        Log.d(TAG, "onCreate: " + videoId);

        //Initializing YTPlayer Customized settings
        IFramePlayerOptions.Builder playerOptions = new IFramePlayerOptions.Builder();
        // A controls value of 0 hides the player's on-screen controls.
        playerOptions.addInt(0,"controls");
        IFramePlayerOptions iFramePlayerOptions = new IFramePlayerOptions(playerOptions.values);
        VideoPlayerListener playerListener = new VideoPlayerListener(this);
        //Manual initialization is only allowed when automatic initialization is off
        if (youTubePlayerView.enableAutomaticInitialization) {
            throw new IllegalStateException("YouTubePlayerView: If you want to initialize this view manually, you need to set 'enableAutomaticInitialization' to false");
        }
        youTubePlayerView.player.initialize(playerListener, true,iFramePlayerOptions);

    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Releasing the player on destroy frees its resources together with the activity.
        if (youTubePlayerView!=null) youTubePlayerView.release();
    }

}
