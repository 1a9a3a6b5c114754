/*
 * Shows rewarded videos through Unity Ads or interstitials through AdMob when the game asks, and
 * reports the outcome to native code through AdResultNativeListener. getInstance creates one
 * shared instance, and init must run first: it starts Unity Ads with a listener and creates the
 * interstitial. showAd records the request index. Indices 0 to 6 go to showVideo, and any other
 * index shows an interstitial only from the second request onward. When a video is not ready or
 * finishes with an error, control falls back to showAdmobAd on the UI thread, and the listeners
 * there call AdResult. The counters only number analytics events, except that _adEventNumber also
 * gates interstitials.
 */
package com.rennoLio;

import android.app.Activity;
import android.content.Context;
import android.telephony.TelephonyManager;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.umeng.analytics.game.UMGameAgent;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

import org.cocos2dx.cpp.AppActivity;

public class AdManager {

    private Activity mAct;
    /**
     * Holds the index of the latest request, and AdResult always reports this value. A result that
     * arrives after a newer showAd call therefore carries the newer index.
     */
    private int mAdIndex = 0;
    private static AdManager mAdManager = null;
    private AdResultNativeListener mAdResultListener = null;
    /**
     * This flag is static. showAd clears it on every call and showVideo sets it, and it decides
     * whether a failed interstitial load shows a toast.
     */
    private static boolean _isRewardedVideo = false;
    private String _unityAdsAppid = "YOUR_UNITY_GAME_ID";
    /**
     * Counts every showAd call regardless of index; the default branch uses it to decide whether
     * to show an interstitial.
     */
    private int _adEventNumber = 0;
    private int _adShowNumber = 0;
    /**
     * These two counters only number the analytics events sent from showAdmobAd and showVideo.
     */
    private int _admobEventNumber = 0;
    private int _unityEventNumber = 0;

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static AdManager getInstance()
    {
        if(mAdManager == null)
        {
            mAdManager = new AdManager();
        }
        return mAdManager;
    }

    /**
     * Must run before any showAd call, because showVideo and showAdmobAd use mAct and
     * interstitial. The new UnityAdsListener sends video events back to this manager.
     */
    public void init(Activity act)
    {
        mAct = act;
        mAdResultListener = new AdResultNativeListener();
        UnityAds.initialize(mAct, _unityAdsAppid, new UnityAdsListener());
        // Create the interstitial.
        interstitial = new InterstitialAd(mAct);
        // [请替换为AdMob为您提供的广告单元ID]
        interstitial.setAdUnitId("YOUR_ADMOB_AD_UNIT_ID");
    }

    /**
     * An inner class, so its callbacks can reach the enclosing manager's AdResult, mAct and
     * showAdmobAd.
     */
    private class UnityAdsListener implements IUnityAdsListener {

        @Override
        public void onUnityAdsStart(String placementId)
        {
            AppActivity._logprint("adsaaa","onUnityAdsStart..." + placementId);
            AppActivity._gameAnalytics("Ad","onUnityAdsStart",placementId);
        }
        @Override
        public void onUnityAdsReady(String placementId)
        {
            AppActivity._logprint("adsaaa","onUnityAdsReady..." + placementId);
            AppActivity._gameAnalytics("UnityAds","UnityonUnityAdsReady",placementId);
        }
        @Override
        public void onUnityAdsError(UnityAds.UnityAdsError error,
                                    String string)
        {
            AppActivity._logprint("adsaaa","onUnityAdsError..." + error.toString() + "--string--" + string);
            AppActivity._gameAnalytics("UnityAds","UnityAdsError",error.toString());
        }
        /**
         * A skipped video and a completed video both count as success. Only ERROR falls back to an
         * interstitial, and that interstitial's own listener then reports the result.
         */
        @Override
        public void onUnityAdsFinish(String placementId, UnityAds.FinishState finishstate)
        {
            AppActivity._logprint("adsaaa","onUnityAdsFinish...1");
            if(finishstate == UnityAds.FinishState.SKIPPED)
            {
                AppActivity._logprint("adsaaa"," video SKIPPED...");
                AppActivity._gameAnalytics("UnityAds","UnitySKIPPED","1");
                AdResult(true,null);
            } else if(finishstate == UnityAds.FinishState.ERROR)
            {
                AppActivity._gameAnalytics("UnityAds","UnityvideoERROR",placementId);
                AppActivity._logprint("adsaaa"," video ERROR...");
                // showAdmobAd is posted to the UI thread here, as it is at every call site in this
                // class.
                mAct.runOnUiThread(new Runnable() {
                    public void run()
                    {
                        showAdmobAd();
                    }
                });
            } else
            {
                AppActivity._logprint("adsaaa"," video finish...");
                AppActivity._gameAnalytics("UnityAds","Unityvideofinish","1");
                AdResult(true,null);
            }
        }
    }

    public void showAd(int adIndex)
    {
        AppActivity._logprint("adsaaa", "showAd ..." );

        // The count goes up before the switch runs. The first request therefore gets 1, and the
        // default branch uses this number to skip an interstitial on that first request.
        _adEventNumber++;
        AppActivity._gameAnalytics("Ad","showAd",String.valueOf(_adEventNumber));
        mAdIndex = adIndex;
        // Cleared here so that only requests that reach showVideo count as rewarded when a load
        // later fails.
        _isRewardedVideo = false;
        switch(adIndex)
        {
            // Cases 0 to 6 differ only in the event name they log, and each one calls showVideo.
            case 0:
                UMGameAgent.use("Ad_Prop",1,1.0);
                AppActivity._gameAnalytics("Ad","Ad_Prop","1");
                showVideo();
                break;

            case 1:
                UMGameAgent.use("Ad_GOLD_Shop", 1, 1.0);
                AppActivity._gameAnalytics("Ad","Ad_GOLD_Shop","1");
                showVideo();
                break;

            case 2:
                UMGameAgent.use("Ad_Pause", 1, 1.0);
                AppActivity._gameAnalytics("Ad","Ad_Pause","1");
                showVideo();
                break;

            case 3:
                UMGameAgent.use("Ad_tool_Color", 1, 1.0);
                AppActivity._gameAnalytics("Ad","Ad_tool_Color","1");
                showVideo();
                break;

            case 4:
                UMGameAgent.use("Ad_tool_Bomb", 1, 1.0);
                AppActivity._gameAnalytics("Ad","Ad_tool_Bomb","1");
                showVideo();
                break;

            case 5:
                UMGameAgent.use("Ad_tool_ShaLou", 1, 1.0);
                AppActivity._gameAnalytics("Ad","Ad_tool_ShaLou","1");
                showVideo();
                break;
            case 6:
                UMGameAgent.use("Ad_Revive", 1, 1.0);
                AppActivity._gameAnalytics("Ad","Ad_Revive","1");
                showVideo();
                break;
            default:
                UMGameAgent.use("Ad_Win_admob", 1, 1.0);
                AppActivity._gameAnalytics("Ad","Ad_Win_admob","1");
                // The count includes every request, not just default ones. If the first call uses
                // index 9, the count is 1, so nothing is shown and no result is reported. If any
                // earlier request was made, an index 9 call reaches a count of 2 or more and tries
                // an interstitial.
                if(_adEventNumber >= 2) {
                    mAct.runOnUiThread(new Runnable() {
                        public void run() {
                            showAdmobAd();
                        }
                    });
                }
                break;
        }

    }
    /**
     * When a video is ready, it plays with placement "video" and UnityAdsListener reports the
     * result. When it is not ready, Unity Ads is initialised again and an interstitial is tried
     * right away.
     */
    private void showVideo(){
        _isRewardedVideo = true;
        _unityEventNumber++;
        AppActivity._gameAnalytics("UnityAds","UnityEvent",String.valueOf(_unityEventNumber));
        if(UnityAds.isReady()){
            AppActivity._gameAnalytics("UnityAds","UnityisReady","1");
            UnityAds.show(mAct,"video");
        }else{
            AppActivity._logprint("adsaaa","UnityAds.initialize() ...");
            AppActivity._gameAnalytics("UnityAds","Unityinitialize","1");
            // Re-initialising registers a new listener. The interstitial fallback that follows
            // does not wait for the video SDK to become ready.
            UnityAds.initialize(mAct, _unityAdsAppid, new UnityAdsListener());
            mAct.runOnUiThread(new Runnable() {
                public void run() {
                    showAdmobAd();
                }
            });
        }

    }
    /**
     * Passes the outcome to the native callback together with mAdIndex; the result string is never
     * read.
     */
    public void AdResult(final boolean isSuccess, String result)
    {
        if(isSuccess)
            mAdResultListener.AdSuccess(mAdIndex);
        else
            mAdResultListener.AdFail(mAdIndex);
    }

    /**
     * Tests the subscriber ID by prefix and, only when that ID is null, tests the operator code,
     * mostly for equality. For example, an operator code of "46003" gives 3, and no match gives
     * -1.
     */
    public static int getMobileType(Context context) {
        int result = -1;
        TelephonyManager telManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String imsi = telManager.getSubscriberId();
        if (imsi != null) {
            if (imsi.startsWith("46000") || imsi.startsWith("46002") || imsi.startsWith("46007")) {
                result = 1;
            } else if (imsi.startsWith("46001")) {
                result = 2;
            } else if (imsi.startsWith("46003")) {
                result = 3;
            }
        } else {
            String operator = telManager.getSimOperator();
            if (operator != null) {
                if (operator.equals("46000") || operator.equals("46002") || operator.startsWith("46007")) {
                    result = 1;
                } else if (operator.equals("46001")) {
                    result = 2;
                } else if (operator.equals("46003")) {
                    result = 3;
                }
            }
        }
        return result;
    }

    /**
     * Created once in init and reused for every interstitial request.
     */
    private InterstitialAd interstitial;
    /**
     * Shows the interstitial if one is already loaded. Otherwise it starts a load and attaches a
     * listener that shows the ad once it loads, reports a close as success and a load failure as
     * failure. Any exception is logged and then swallowed.
     */
    private void showAdmobAd(){

        _admobEventNumber++;
        AppActivity._gameAnalytics("Admob","AdmobStart",String.valueOf(_admobEventNumber));
        try{
            // An ad is only ever loaded by the else branch, so the listener attached during that
            // earlier load is still in place and reports this ad's close.
            if(interstitial.isLoaded()) {
                AppActivity._logprint("adsaaa", " interstitial.isLoaded...");
                AppActivity._gameAnalytics("Admob","AdmobisLoaded","1");
                interstitial.show();
            }else{
                AppActivity._logprint("adsaaa", " interstitial.loadAd...");
                AppActivity._gameAnalytics("Admob","AdmobLoadedFail","1");
                //  Create ad request.
                AdRequest adRequest = new AdRequest.Builder().build();
                //  Load ad.
                interstitial.loadAd(adRequest);
                // This listener is attached after loadAd is called, and it stays attached for
                // later shows of ads loaded this way.
                AdListener adListener = new AdListener() {
                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    // Shows the ad as soon as it loads, however long loading took.
                    interstitial.show();
                }
                @Override
                public void onAdFailedToLoad(int errorcode) {
                    // The toast appears only for rewarded requests. In both cases, failure is
                    // reported to native code on the UI thread.
                    mAct.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (_isRewardedVideo)
                                Toast.makeText(mAct, "No AD Resources,Please Try later!", Toast.LENGTH_SHORT).show();
                            AdResult(false, null);
                        }
                    });
                    AppActivity._logprint("adsaaa", " interstitial.onAdFailedToLoad...");
                    AppActivity._gameAnalytics("Admob", "AdmobonAdFailedToLoad", "1");
                }
                @Override
                public void onAdClosed() {
                    AppActivity._logprint("adsaaa", " interstitial.onAdClosed...");
                    AppActivity._gameAnalytics("Admob","AdmobonAdClosed","1");
                    // Closing the ad counts as success, whether the request came from a video
                    // fallback or from the default branch.
                    AdResult(true,null);
                }
                @Override
                public void onAdLeftApplication() {
                    AppActivity._logprint("adsaaa", " interstitial.onAdLeftApplication...");
                    AppActivity._gameAnalytics("Admob","AdmobonAdLeftApplication","1");
                }
                @Override
                public void onAdOpened() {
                    AppActivity._logprint("adsaaa", " interstitial.onAdOpened...");
                    AppActivity._gameAnalytics("Admob","AdmobonAdOpened","1");
                }
                };
                interstitial.setAdListener(adListener);
            }
        }catch(Exception e){
            // Only logged, so a failure here reports no result to native code.
            AppActivity._logprint("exp", e.toString());
        }
    }
}
