/* Stand-in for the native side of com.dorreTec.InfoResultNativeListener in the game's library cocos2dcpp. */
package cocos2dcpp;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(com.dorreTec.InfoResultNativeListener.class)
public class ShadowInfoResultNativeListener {

    @Implementation
    protected void InfoSuccess(int infoIndex) {
        NativeLibrary.calls.add("InfoSuccess " + infoIndex);
    }

    @Implementation
    protected void InfoFail(int infoIndex) {
        NativeLibrary.calls.add("InfoFail " + infoIndex);
    }
}
