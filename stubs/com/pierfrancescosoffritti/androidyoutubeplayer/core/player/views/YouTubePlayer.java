// Stands in for the YouTube player library's player: the calls a listener makes on it.
package com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views;

public interface YouTubePlayer {
    void loadVideo(String videoId, float startSeconds);
}
