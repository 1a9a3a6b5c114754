/*
 * Passes info requests from the game to native callbacks, and for some indices also logs an
 * analytics event or opens a store page. getInstance creates one shared instance on first use.
 * init must run before showInfo, because showInfo uses the activity and native listener that init
 * sets. showInfo stores the index, reports success through InfoResult, and then branches on the
 * index. getMobileType is separate: it maps a SIM's subscriber ID or operator code to 1, 2 or 3,
 * or to -1 when nothing matches.
 */
package com.dorreTec;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.telephony.TelephonyManager;

import org.cocos2dx.cpp.AppActivity;

public class InfoManager {

    private Activity mAct;
    private int mInfoIndex = 0;
    private static InfoManager mInfoManager = null;
    private InfoResultNativeListener mInfoResultListener = null;

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static InfoManager getInstance()
    {
        if(mInfoManager == null)
        {
            mInfoManager = new InfoManager();
        }
        return mInfoManager;
    }

    public void init(Activity act)
    {
        mAct = act;
        mInfoResultListener = new InfoResultNativeListener();
    }


    public void showInfo(int infoIndex,int levels)
    {
        AppActivity._logprint("showInfo", String.valueOf(infoIndex));
        AppActivity._logprint("showlevels", String.valueOf(levels));
        mInfoIndex = infoIndex;
        // Success is reported before the switch runs, so every index is reported as a success,
        // including those with no action. For index 7, success is reported before the store page
        // opens.
        InfoResult(true, "");
        switch(infoIndex)
        {
            case 2:
                AppActivity._gameAnalytics("level","passlevel" + String.valueOf(levels),"1");
                break;
            // Opens the store URL with ACTION_VIEW through mAct, so init must already have set the
            // activity.
            case 7:
                Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=moto.car.Racing.game");
                Intent it = new Intent(Intent.ACTION_VIEW, uri);
                mAct.startActivity(it);
                break;
            default:
                break;
        }

    }

    public void InfoResult(final boolean isSuccess, String result)
    {
        if(isSuccess)
        {
            mInfoResultListener.InfoSuccess(mInfoIndex);
        }
        else
            mInfoResultListener.InfoFail(mInfoIndex);
    }

    /**
     * Tests the subscriber ID by prefix first. Only when that ID is null does it fall back to the
     * operator code, which is compared for equality except for "46007", which uses a prefix test.
     * For example, an ID starting "46001" gives 2, and an unmatched ID gives -1.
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
}
