/*
 * Robolectric tests of AdManager.showAd: the rewarded Unity video, the fallback to the AdMob
 * interstitial, and the interstitial shown on a win. Unity readiness and interstitial loads are
 * posted to the main looper, so tests idle it before checking results. Static switches on UnityAds
 * and InterstitialAd choose how a video ends and whether an ad fills.
 */
package com.rennoLio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.android.gms.ads.InterstitialAd;
import com.unity3d.ads.UnityAds;

import java.lang.reflect.Field;
import java.util.List;

import org.cocos2dx.cpp.AppActivity;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import cocos2dcpp.NativeLibrary;

@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {

    /**
     * Fetched once per test instance. Each launch hands this same object a new activity.
     */
    private final AdManager ads = AdManager.getInstance();

    @Before
    public void launch() {
        Robolectric.buildActivity(AppActivity.class).setup();
        NativeLibrary.calls.clear();
    }

    @After
    public void putSwitchesBack() {
        UnityAds.finishState = UnityAds.FinishState.COMPLETED;
        InterstitialAd.noFill = false;
    }

    private void idle() {
        // Runs the posted readiness and load callbacks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void rewardedVideoPaysOutWhenFinishedOrSkipped() {
        ads.showAd(0);
        UnityAds.finishState = UnityAds.FinishState.SKIPPED;
        // A skipped video pays out just as a completed one does.
        ads.showAd(6);
        assertEquals(List.of("AdSuccess 0", "AdSuccess 6"), NativeLibrary.calls);
    }

    @Test
    public void rewardedVideoFallsBackToTheInterstitial() {
        // An error finish makes showAd fall back to the interstitial, which succeeds after the
        // looper runs.
        UnityAds.finishState = UnityAds.FinishState.ERROR;
        ads.showAd(2);
        idle();
        assertEquals(List.of("AdSuccess 2"), NativeLibrary.calls);

        // Unity Ads still loading: it is initialised again and the interstitial plays instead
        Robolectric.buildActivity(AppActivity.class).create();
        ads.showAd(3);
        idle();
        // ready once at each launch, and once more after showAd initialised it again
        assertEquals(3, ShadowLog.getLogsForTag("adsaaa").stream()
                .filter(log -> log.msg.startsWith("onUnityAdsReady")).count());

        // With no fill, the interstitial load fails: index 4 reports AdFail and a toast is shown.
        InterstitialAd.noFill = true;
        ads.showAd(4);
        idle();
        assertEquals(List.of("AdSuccess 2", "AdSuccess 3", "AdFail 4"), NativeLibrary.calls);
        assertEquals("No AD Resources,Please Try later!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void interstitialOnAWinShowsFromTheSecondShowAdOfTheSession() throws Exception {
        // Clearing the held instance starts a fresh session, so this showAd count begins at zero.
        Field instance = AdManager.class.getDeclaredField("mAdManager");
        instance.setAccessible(true);
        instance.set(null, null);
        Robolectric.buildActivity(AppActivity.class).setup();
        AdManager.getInstance().showAd(7);
        idle();
        // The first showAd(7) of the session reports nothing.
        assertEquals(List.of(), NativeLibrary.calls);

        AdManager.getInstance().showAd(7);
        idle();
        InterstitialAd.noFill = true;
        AdManager.getInstance().showAd(8);
        idle();
        assertEquals(List.of("AdSuccess 7", "AdFail 8"), NativeLibrary.calls);
        // A failed index 8 reports AdFail but, unlike the rewarded path, shows no toast.
        assertNull(ShadowToast.getLatestToast());
    }
}
