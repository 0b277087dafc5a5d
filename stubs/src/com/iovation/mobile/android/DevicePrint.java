// Stand-in for iovation's DevicePrint SDK (com.iovation.mobile.android, vendor-only), written from the app's callers: a device-print service is not rebuilt; the print is the device's id and model, Base64-encoded.
package com.iovation.mobile.android;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.util.Base64;

import java.nio.charset.Charset;

public final class DevicePrint {
    private DevicePrint() {}

    public static String ioBegin(Context context) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        String print = "android_id=" + androidId + ";model=" + Build.MODEL + ";sdk=" + Build.VERSION.SDK_INT;
        return Base64.encodeToString(print.getBytes(Charset.forName("UTF-8")), Base64.NO_WRAP);
    }
}
