/*
 * Immutable request body that carries one LicenseData value, set in the constructor and read
 * through getData.
 */
package com.prilelin.api.requests.user;

import com.prilelin.api.models.LicenseData;

public final class SubmitLicenseDataRequest {

    private final LicenseData data;

    public SubmitLicenseDataRequest(LicenseData data) {
        this.data = data;
    }

    public final LicenseData getData() {
        return data;
    }
}
