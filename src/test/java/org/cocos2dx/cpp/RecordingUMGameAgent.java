package org.cocos2dx.cpp;

import com.umeng.analytics.game.UMGameAgent;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** Records the events handed to Umeng, for the tests that check them. */
@Implements(UMGameAgent.class)
public class RecordingUMGameAgent {

    /**
     * Nothing here clears the list, so each test clears it before use.
     */
    public static final List<String> events = new ArrayList<>();

    @Implementation
    protected static void onEvent(String eventId, String label) {
        // Each entry is "eventId label", e.g. "level passlevel5".
        events.add(eventId + " " + label);
    }
}
