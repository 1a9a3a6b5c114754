/*
 * Game activity whose creation starts Umeng and hands itself to the ad, pay and info managers. Its
 * static helpers let other code log and send analytics events.
 */
package org.cocos2dx.cpp;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.dorreTec.InfoManager;
import com.priritor.PayManager;
import com.rennoLio.AdManager;
import com.umeng.analytics.game.UMGameAgent;

public class AppActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs on every creation, so each new activity is handed again to the objects getInstance
        // returns.
        UMGameAgent.init(this);
        AdManager.getInstance().init(this);
        PayManager.getInstance().init(this);
        InfoManager.getInstance().init(this);
    }

    public static void _logprint(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void _gameAnalytics(String category, String action, String label) {
        UMGameAgent.onEvent(category, action);
    }
}
