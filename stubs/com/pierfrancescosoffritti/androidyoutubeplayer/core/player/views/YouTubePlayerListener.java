// Stands in for the YouTube player library's listener: told when the player is ready.
package com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views;

public interface YouTubePlayerListener {
    void onReady(YouTubePlayer player);
}
