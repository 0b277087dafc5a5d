// Stand-in for the debug log facade app.log.DebugLog (no served artifact), written from the app's callers.
package app.log;

import android.util.Log;

public final class DebugLog {
    private DebugLog() {}

    public static void log(String message) { Log.d("DebugLog", message); }
}
