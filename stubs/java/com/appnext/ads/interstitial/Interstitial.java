// Stand-in for the appnext interstitial ad (not served; ad services are not rebuilt). It shows
// nothing: loadAd reports adLoaded on the main thread, or adError when there is no active network,
// and showAd then reports onAdClosed, so every flow of the app that waits for an ad goes on.
package com.appnext.ads.interstitial;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

import com.appnext.core.callbacks.OnAdClicked;
import com.appnext.core.callbacks.OnAdClosed;
import com.appnext.core.callbacks.OnAdError;
import com.appnext.core.callbacks.OnAdLoaded;

public class Interstitial {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Context context;
    private final String placementId;
    private OnAdLoaded onAdLoaded;
    private OnAdClosed onAdClosed;
    private OnAdError onAdError;

    public Interstitial(Context context, String placementId) {
        this.context = context;
        this.placementId = placementId;
    }

    /**
     * The callback is dropped here, so adClicked never fires; the appnext SDK calls it when the
     * user taps a shown ad.
     */
    public void setOnAdClickedCallback(OnAdClicked onAdClicked) {
    }

    public void setOnAdClosedCallback(OnAdClosed onAdClosed) {
        this.onAdClosed = onAdClosed;
    }

    public void setOnAdErrorCallback(OnAdError onAdError) {
        this.onAdError = onAdError;
    }

    public void setOnAdLoadedCallback(OnAdLoaded onAdLoaded) {
        this.onAdLoaded = onAdLoaded;
    }

    public void loadAd() {
        final NetworkInfo network = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
                .getActiveNetworkInfo();
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (network == null || !network.isConnected()) {
                    if (onAdError != null) onAdError.adError("No internet connection");
                } else if (onAdLoaded != null) onAdLoaded.adLoaded(placementId);
            }
        });
    }

    public void showAd() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (onAdClosed != null) onAdClosed.onAdClosed();
            }
        });
    }
}
