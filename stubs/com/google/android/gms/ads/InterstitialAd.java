/*
 * Stand-in for AdMob's interstitial, which is not served here: only the members AdManager calls.
 * loadAd() loads later, on the main looper; show() opens and closes the ad at once, and uses it up.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {

    /** When set, no ad fills a request; only a test sets it. */
    public static boolean noFill = false;

    private AdListener adListener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        adListener = listener;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (noFill) {
                adListener.onAdFailedToLoad(3);
            } else {
                loaded = true;
                adListener.onAdLoaded();
            }
        });
    }

    /**
     * Fires even when not loaded, unlike AdMob, which shows nothing then.
     */
    public void show() {
        loaded = false;
        adListener.onAdOpened();
        adListener.onAdClosed();
    }
}
