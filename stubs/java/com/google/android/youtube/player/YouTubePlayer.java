// Stand-in for the YouTube Android Player API (not served; a player is a renderer and is not
// rebuilt): only the members the app calls.
package com.google.android.youtube.player;

public interface YouTubePlayer {
    void setPlayerStyle(PlayerStyle style);

    void loadVideo(String videoId);

    void play();

    /**
     * Only DEFAULT here; the YouTube API's PlayerStyle also has MINIMAL and CHROMELESS.
     */
    enum PlayerStyle {DEFAULT}

    interface Provider {
    }

    interface OnInitializedListener {
        void onInitializationSuccess(Provider provider, YouTubePlayer player, boolean wasRestored);

        void onInitializationFailure(Provider provider, YouTubeInitializationResult result);
    }
}
