// Stand-in for the debug log facade debug.logging.DebugLog (no served artifact), written from the app's callers.
package debug.logging;

import android.util.Log;

public final class DebugLog {
    private DebugLog() {}

    public static void log(String message) { Log.d("DebugLog", message); }
}
