/*
 * Shows the song list layout and serves the interstitial that the list asks for. Each call to
 * showAdd builds a new ad, starts loading it, and shows it from the load callback.
 */
package com.alberio.punjabisongs.Dactivities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.alberio.punjabisongs.R;
import com.appnext.ads.interstitial.Interstitial;
import com.appnext.core.callbacks.OnAdLoaded;

/**
 * The launcher: its layout holds DSongListFragment, which calls showAdd.
 */
public class DMainActivity extends AppCompatActivity {
    private Interstitial interstitial;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout declares the list fragment, so the fragment exists as soon as this returns.
        setContentView(R.layout.activity_main);
    }

    /**
     * Loads an interstitial and shows it as soon as it has loaded.
     */
    public void showAdd() {
        interstitial = new Interstitial(this, "YOUR_APPNEXT_PLACEMENT_ID");
        // The listener is registered before loadAd so that the load result has somewhere to go. No
        // error or close callback is set, so a failed load shows nothing and ends there.
        interstitial.setOnAdLoadedCallback(new OnAdLoaded() {
            @Override
            public void adLoaded(String placementId) {
                interstitial.showAd();
            }
        });
        interstitial.loadAd();
    }
}
