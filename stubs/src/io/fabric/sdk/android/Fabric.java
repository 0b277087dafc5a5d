// Stand-in for Fabric (io.fabric.sdk.android, not served), written from the app's callers: a crash-report service is not rebuilt; this only records that it was set up.
package io.fabric.sdk.android;

import android.content.Context;

public class Fabric {
    private static volatile Fabric singleton;

    private Fabric() {}

    public static Fabric with(Context context, Kit... kits) {
        if (singleton == null) singleton = new Fabric();
        return singleton;
    }

    public static boolean isInitialized() {
        return singleton != null;
    }
}
