/* Stand-in for the native side of com.rennoLio.AdResultNativeListener in the game's library cocos2dcpp. */
package cocos2dcpp;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(com.rennoLio.AdResultNativeListener.class)
public class ShadowAdResultNativeListener {

    @Implementation
    protected void AdSuccess(int adIndex) {
        NativeLibrary.calls.add("AdSuccess " + adIndex);
    }

    @Implementation
    protected void AdFail(int adIndex) {
        NativeLibrary.calls.add("AdFail " + adIndex);
    }
}
