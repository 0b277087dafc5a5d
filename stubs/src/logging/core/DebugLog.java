// Stand-in for the debug log facade logging.core.DebugLog (no served artifact), written from the app's callers.
package logging.core;

import android.util.Log;

public final class DebugLog {
    private DebugLog() {}

    public static void debug(String message) { Log.d("DebugLog", message); }
}
