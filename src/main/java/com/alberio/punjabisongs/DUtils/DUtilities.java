/*
 * Static helpers that hold no state: image-loader options that cache thumbnails, the video id read
 * from a YouTube watch link, and a message dialog with a single button.
 */
package com.alberio.punjabisongs.DUtils;

import android.app.AlertDialog;
import android.content.Context;
import android.net.Uri;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

public class DUtilities {

    /**
     * Thumbnails are kept in memory and on disk once loaded.
     */
    public static DisplayImageOptions getDisplayOptions() {
        return new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .build();
    }

    /**
     * The "v" parameter of a YouTube watch url, wherever it stands among the others.
     */
    public static String getYoutubeVideoId(String url) {
        // getQueryParameter gives null when the url has no v parameter, so callers get null rather
        // than an exception.
        return Uri.parse(url).getQueryParameter("v");
    }

    /**
     * The OK button has no listener, so tapping it only dismisses the dialog, as AlertDialog
     * buttons do by default.
     */
    public static void showAlertDialog(Context context, String message) {
        new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton("OK", null)
                .show();
    }
}
