/*
 * Keeps the auth token in a single StringPreference and logs each read, write and delete through
 * Timber. isSet reads through getAuthToken, so it logs as well. It treats a missing, null or blank
 * value as having no token.
 */
package com.prilelin.data.auth;

import com.prilelin.storage.StringPreference;

import javax.inject.Inject;

import kotlin.text.StringsKt;

import timber.log.Timber;

public final class AuthTokenRepoImpl implements AuthTokenRepo {

    private final StringPreference stringPreference;

    @Override
    public String getAuthToken() {
        Timber.d("AA: getAuthtoken");
        return stringPreference.getValue();
    }

    @Override
    public void set(final String token) {
        Timber.d("AA: setAuthtoken");
        // A blank token is still stored, but isSet will report false for it afterwards.
        stringPreference.setValue(token);
    }

    @Override
    public boolean isSet() {
        boolean result;
        // A missing key counts as unset. A stored null also counts as unset, and StringsKt.isBlank decides for
        // any non-null value.
        if (stringPreference.hasValue()) {
            // Going through getAuthToken adds an extra debug log line to every check.
            String authToken = this.getAuthToken();
            result = authToken != null && !StringsKt.isBlank(authToken);
        } else {
            result = false;
        }

        return result;
    }

    @Override
    public void delete() {
        Timber.d("AA: delete auth token");
        stringPreference.clearValue();
    }

    @Inject
    public AuthTokenRepoImpl(StringPreference stringPreference) {
        super();
        this.stringPreference = stringPreference;
    }
}
