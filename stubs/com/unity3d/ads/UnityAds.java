/*
 * Stand-in for the Unity Ads SDK, which is not served here: only the members AdManager calls.
 * initialize() becomes ready later, on the main looper; show() plays the video to its end at once.
 */
package com.unity3d.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public final class UnityAds {

    public enum UnityAdsError {}

    public enum FinishState { ERROR, SKIPPED, COMPLETED }

    /** How each video ends; only a test sets it. */
    public static FinishState finishState = FinishState.COMPLETED;

    private static IUnityAdsListener listener;
    private static boolean ready;

    public static void initialize(Activity activity, String gameId, IUnityAdsListener unityAdsListener) {
        listener = unityAdsListener;
        ready = false;
        new Handler(Looper.getMainLooper()).post(() -> {
            ready = true;
            listener.onUnityAdsReady("video");
        });
    }

    public static boolean isReady() {
        return ready;
    }

    public static void show(Activity activity, String placementId) {
        listener.onUnityAdsStart(placementId);
        listener.onUnityAdsFinish(placementId, finishState);
    }
}
