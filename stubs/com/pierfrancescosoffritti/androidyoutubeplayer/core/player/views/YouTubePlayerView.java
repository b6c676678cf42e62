// Stands in for the YouTube player library's view: plays nothing; its player records the video
// it is asked to load.
package com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.options.IFramePlayerOptions;

public class YouTubePlayerView extends FrameLayout implements DefaultLifecycleObserver {
    // Off: the app starts the player itself.
    public boolean enableAutomaticInitialization;
    public final Player player = new Player();

    public YouTubePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void release() {
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        release();
    }

    public static final class Player implements YouTubePlayer {
        public String videoId;

        // Starts the player and tells the listener that it is ready.
        public void initialize(YouTubePlayerListener listener, boolean handleNetworkEvents, IFramePlayerOptions options) {
            // This calls onReady at once and ignores the options and the network flag, while the
            // library calls onReady only after the iframe player has loaded.
            listener.onReady(this);
        }

        @Override
        public void loadVideo(String videoId, float startSeconds) {
            this.videoId = videoId;
        }
    }
}
