/*
 * Immutable response that ties a LicenseData payload to a record id and a user id. All three
 * values are set once by the only constructor. It has no no-argument constructor, so every
 * instance must supply all three.
 */
package com.prilelin.api.responses.user;

import com.prilelin.api.models.LicenseData;

public final class LicenseDataResponse {

    private final int id;
    private final int userId;
    private final LicenseData data;

    public LicenseDataResponse(int id, int userId, LicenseData data) {
        this.id = id;
        this.userId = userId;
        this.data = data;
    }

    public final int getId() {
        return id;
    }

    public final int getUserId() {
        return userId;
    }

    public final LicenseData getData() {
        return data;
    }
}
