// Stand-in for the play-services interstitial ad type (not served): the app names it only as a
// field type.
package com.google.android.gms.ads;

/**
 * No members here; the Play services InterstitialAd loads and shows ads.
 */
public class InterstitialAd {
}
