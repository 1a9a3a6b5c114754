/*
 * Stand-in for the game's native library cocos2dcpp, which is not rebuilt: the shadows beside this file
 * take the results that the three *ResultNativeListener classes hand to it, and record them here in order.
 */
package cocos2dcpp;

import java.util.ArrayList;
import java.util.List;

public final class NativeLibrary {

    /** Each result as "method index", e.g. "AdSuccess 3". */
    public static final List<String> calls = new ArrayList<>();
}
