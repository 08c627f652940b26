// Stand-in for the appnext interstitial ad (not served; ad services are not rebuilt). It shows
// nothing: loadAd reports adLoaded on the main thread, and showAd then reports onAdClosed, so
// every flow of the app that waits for an ad goes on.
package com.appnext.ads.interstitial;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.appnext.core.callbacks.OnAdClicked;
import com.appnext.core.callbacks.OnAdClosed;
import com.appnext.core.callbacks.OnAdError;
import com.appnext.core.callbacks.OnAdLoaded;

public class Interstitial {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final String placementId;
    private OnAdLoaded onAdLoaded;
    private OnAdClosed onAdClosed;

    public Interstitial(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setOnAdClickedCallback(OnAdClicked onAdClicked) {
    }

    public void setOnAdClosedCallback(OnAdClosed onAdClosed) {
        this.onAdClosed = onAdClosed;
    }

    public void setOnAdErrorCallback(OnAdError onAdError) {
    }

    public void setOnAdLoadedCallback(OnAdLoaded onAdLoaded) {
        this.onAdLoaded = onAdLoaded;
    }

    public void loadAd() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (onAdLoaded != null) onAdLoaded.adLoaded(placementId);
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
