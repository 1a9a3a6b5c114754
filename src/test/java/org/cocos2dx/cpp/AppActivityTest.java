/*
 * Checks that the app's launch intent opens AppActivity and that, after launch, each manager
 * reports through its native listener. Also checks that the static log and analytics helpers reach
 * Log and Umeng.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;

import com.dorreTec.InfoManager;
import com.priritor.PayManager;
import com.rennoLio.AdManager;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import cocos2dcpp.NativeLibrary;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {

    @Test
    public void launcherStartsTheGameAndHandsTheActivityToEachManager() {
        Context context = RuntimeEnvironment.getApplication();
        // The launch intent is taken from the package manager, so the manifest decides which
        // activity it names.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals("bubble.shoot.shooting.fun.free", context.getPackageName());
        assertEquals(AppActivity.class.getName(), launch.getComponent().getClassName());

        Robolectric.buildActivity(AppActivity.class, launch).setup();
        // Clearing after setup keeps out any calls made during launch, leaving one result per call
        // below, in call order.
        NativeLibrary.calls.clear();
        AdManager.getInstance().showAd(0);
        PayManager.getInstance().order(1);
        InfoManager.getInstance().showInfo(0, 4);
        assertEquals(List.of("AdSuccess 0", "payFail 1", "InfoSuccess 0"), NativeLibrary.calls);
    }

    @Test
    @Config(shadows = RecordingUMGameAgent.class)
    public void logAndAnalyticsHelpersReachTheLogAndUmeng() {
        // The event list is static and shared by every test, so it is emptied first.
        RecordingUMGameAgent.events.clear();
        AppActivity._logprint("showInfo", "2");
        // Only category and action appear in the recorded event.
        AppActivity._gameAnalytics("level", "passlevel5", "1");
        assertTrue(ShadowLog.getLogsForTag("showInfo").stream().anyMatch(log -> log.msg.equals("2")));
        assertEquals(List.of("level passlevel5"), RecordingUMGameAgent.events);
    }
}
