/*
 * Supplies a device print string as an RxJava 2 Single.
 */
package com.prilelin.deviceprint;

import io.reactivex.Single;

public interface DevicePrintSource {
    Single<String> getDevicePrint();
}
