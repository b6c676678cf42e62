/*
 * Plays the activity's video in the player as soon as the player reports that it is ready.
 */
package player;

import com.briteren.tnptlibrary.misc.YTActivity;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerListener;

/**
 * Starts the activity's video once the player is ready.
 */
public final class VideoPlayerListener implements YouTubePlayerListener {
    public final YTActivity activity;

    public VideoPlayerListener(YTActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onReady(YouTubePlayer player) {
        // The video starts at second 0, and videoId is read only at this point, so it must be set
        // before the player becomes ready.
        player.loadVideo(activity.videoId, 0f);
    }
}
