/*
 * Holds one shared, stateless RxJava 1 mapping function that discards a license-data response and
 * returns true.
 */
package com.prilelin.features.todos.details.userimage;

import com.prilelin.api.responses.user.LicenseDataResponse;

import rx.functions.Func1;

// Maps every license data response to a success flag.
final class SubmitLicenseDataToTrue implements Func1<LicenseDataResponse, Boolean> {
    public static final SubmitLicenseDataToTrue INSTANCE;

    @Override
    public final Boolean call(LicenseDataResponse response) {
        return Boolean.valueOf(true);
    }

    static {
        // Built once when the class loads, so callers share this single instance.
        INSTANCE = new SubmitLicenseDataToTrue();
    }
}
