// Stand-in for the YouTube Android Player API (not served): the stand-in player never fails, so
// no result is ever made.
package com.google.android.youtube.player;

/**
 * An empty class here, whereas the YouTube API's YouTubeInitializationResult is an enum.
 */
public class YouTubeInitializationResult {
}
