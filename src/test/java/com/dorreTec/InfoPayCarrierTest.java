/*
 * Robolectric tests of the pay and info managers' results, and of how all three managers read the
 * carrier. Each test first launches AppActivity so the managers hold an activity. Results reaching
 * the native listeners are read from NativeLibrary.calls, and Umeng events from
 * RecordingUMGameAgent.events.
 */
package com.dorreTec;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;

import com.priritor.PayManager;
import com.rennoLio.AdManager;

import java.util.List;
import java.util.function.ToIntFunction;

import org.cocos2dx.cpp.AppActivity;
import org.cocos2dx.cpp.RecordingUMGameAgent;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowTelephonyManager;

import cocos2dcpp.NativeLibrary;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = RecordingUMGameAgent.class)
public class InfoPayCarrierTest {

    private Activity activity;

    @Before
    public void launch() {
        activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        // Cleared after setup so that only calls made by the test itself are compared.
        NativeLibrary.calls.clear();
        RecordingUMGameAgent.events.clear();
    }

    @Test
    public void purchasesAreOff() {
        PayManager.getInstance().order(1);
        // The order of index 1 comes back as a failure.
        assertEquals(List.of("payFail 1"), NativeLibrary.calls);
    }

    @Test
    public void infoAnswersAndPassLevelIsSentAndIndexSevenOpensTheStore() {
        InfoManager.getInstance().showInfo(2, 5);
        // The pass-level event is built from the second argument: showInfo(2, 5) sends action
        // passlevel5 under category level.
        assertEquals(List.of("level passlevel5"), RecordingUMGameAgent.events);

        InfoManager.getInstance().showInfo(7, 5);
        // Index 7 starts a view intent for a store page, and it still reports InfoSuccess like
        // index 2.
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=moto.car.Racing.game", store.getDataString());
        assertEquals(List.of("InfoSuccess 2", "InfoSuccess 7"), NativeLibrary.calls);
    }

    @Test
    public void eachManagerTellsTheCarrierFromImsiOrSimOperator() {
        ShadowTelephonyManager telephony = shadowOf((TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE));
        // Each row holds the subscriber id, the SIM operator and the expected type. In row four
        // the id decides, with -1, even though the operator 46000 is set. Rows five and six have
        // no id, so the operator decides: 46003 gives 3 and 31026 gives -1.
        String[][] cases = {
            {"460001234567890", "", "1"}, {"460011234567890", "", "2"}, {"460031234567890", "", "3"},
            {"310260000000000", "46000", "-1"}, {null, "46003", "3"}, {null, "31026", "-1"}};
        // All three static getMobileType methods must agree on every row.
        List<ToIntFunction<Context>> managers =
                List.of(AdManager::getMobileType, PayManager::getMobileType, InfoManager::getMobileType);
        for (String[] c : cases) {
            telephony.setSubscriberId(c[0]);
            telephony.setSimOperator(c[1]);
            for (ToIntFunction<Context> getMobileType : managers) {
                // The message names the failing id and operator.
                assertEquals(c[0] + "/" + c[1], Integer.parseInt(c[2]), getMobileType.applyAsInt(activity));
            }
        }
    }
}
