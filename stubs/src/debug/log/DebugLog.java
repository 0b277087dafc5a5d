// Stand-in for the debug log facade debug.log.DebugLog (no served artifact), written from the app's callers.
package debug.log;

import android.util.Log;

public final class DebugLog {
    private static final String TAG = "DebugLog";

    private DebugLog() {}

    public static void log(String message) { Log.d(TAG, message); }

    public static void log(Throwable error) { Log.d(TAG, String.valueOf(error), error); }

    public static void debug(String message) { Log.d(TAG, message); }

    public static void d(String message) { Log.d(TAG, message); }

    public static void logError(Throwable error) { Log.e(TAG, String.valueOf(error), error); }
}
