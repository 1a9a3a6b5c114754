/* Stand-in for the native side of com.priritor.PayResultNativeListener in the game's library cocos2dcpp. */
package cocos2dcpp;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(com.priritor.PayResultNativeListener.class)
public class ShadowPayResultNativeListener {

    @Implementation
    protected void paySuccess(int payIndex) {
        NativeLibrary.calls.add("paySuccess " + payIndex);
    }

    @Implementation
    protected void payFail(int payIndex) {
        NativeLibrary.calls.add("payFail " + payIndex);
    }
}
