package sdk.gamelg;

import android.util.Log;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the native game: the C++ side that CallCPlusPlus's natives reach. Each native that
 * Java calls is logged under the tag "CallCPlusPlus".
 */
@Implements(CallCPlusPlus.class)
public class ShadowCallCPlusPlus {
    private static final String TAG = "CallCPlusPlus";

    @Implementation
    protected static void watchVideoCallback() {
        Log.i(TAG, "watchVideoCallback");
    }

    @Implementation
    protected static void showexit() {
        Log.i(TAG, "showexit");
    }

    @Implementation
    protected static void evaluateCallback() {
        Log.i(TAG, "evaluateCallback");
    }
}
