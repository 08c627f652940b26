/*
 * Reports whether the device has an active network by asking the system connectivity service
 * through the context given at construction.
 */
package com.alberio.punjabisongs.DUtils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class DCheckInternet {
    Context mContext;

    public DCheckInternet(Context mContext) {
        this.mContext = mContext;
    }

    public boolean isNetworkConnected() {
        ConnectivityManager connectivityManager = (ConnectivityManager) mContext
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager
                .getActiveNetworkInfo();
        // Only the presence of active network info is checked, not whether that network reports a
        // completed connection.
        if (networkInfo != null)
            return true;
        else
            return false;
    }

    public String getUserName() {
        return "test";
    }
}
