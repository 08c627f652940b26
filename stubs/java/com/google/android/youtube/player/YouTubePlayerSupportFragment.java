// Stand-in for the YouTube Android Player API's fragment (not served; a player is a renderer and
// is not rebuilt). It shows nothing: initialize reports success with a player that writes to the
// Android log which video it was asked to load and that it plays.
package com.google.android.youtube.player;

import android.support.v4.app.Fragment;
import android.util.Log;

public class YouTubePlayerSupportFragment extends Fragment implements YouTubePlayer.Provider {
    private static final String TAG = "YouTubePlayerStandIn";

    public static YouTubePlayerSupportFragment newInstance() {
        return new YouTubePlayerSupportFragment();
    }

    public void initialize(String developerKey, YouTubePlayer.OnInitializedListener listener) {
        // Reports success at once and never failure, unlike the real fragment, which initializes
        // asynchronously.
        listener.onInitializationSuccess(this, new YouTubePlayer() {
            @Override
            public void setPlayerStyle(PlayerStyle style) {
            }

            @Override
            public void loadVideo(String videoId) {
                Log.i(TAG, "loadVideo " + videoId);
            }

            @Override
            public void play() {
                Log.i(TAG, "play");
            }
        }, false);
    }
}
