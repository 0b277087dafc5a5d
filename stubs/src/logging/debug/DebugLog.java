// Stand-in for the debug log facade logging.debug.DebugLog (no served artifact), written from the app's callers.
package logging.debug;

import android.util.Log;

public final class DebugLog {
    private static final String TAG = "DebugLog";

    private DebugLog() {}

    public static void info(String message) { Log.i(TAG, message); }

    public static void d(String message) { Log.d(TAG, message); }

    public static void logMessage(String message) { Log.d(TAG, String.valueOf(message)); }
}
