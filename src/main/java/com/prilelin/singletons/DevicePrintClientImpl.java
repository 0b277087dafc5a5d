/*
 * DevicePrintClient that calls DevicePrint.ioBegin with the injected Context on every getDeviceId
 * call and returns its string as is, with nothing cached.
 */
package com.prilelin.singletons;

import android.content.Context;

import com.iovation.mobile.android.DevicePrint;

import javax.inject.Inject;

public final class DevicePrintClientImpl implements DevicePrintClient {
    private final Context context;

    @Inject
    public DevicePrintClientImpl(Context context) {
        super();
        this.context = context;
    }

    @Override
    public String getDeviceId() {
        String deviceId = DevicePrint.ioBegin(context);
        return deviceId;
    }
}
