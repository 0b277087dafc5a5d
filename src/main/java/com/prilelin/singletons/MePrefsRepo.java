/*
 * Keeps the signed-in user as JSON in SharedPreferences under "MeKey", with an in-memory copy. The
 * constructor loads the copy, getMe reloads it while it is null, and setMe writes memory and prefs
 * together. logout is setMe(null). Outside debug builds every setMe also tags Crashlytics with the
 * user's identity.
 */
package com.prilelin.singletons;

import android.content.SharedPreferences;

import com.prilelin.api.models.User;
import com.prilelin.repos.me.SessionRepository;
import com.prilelin.util.JsonUtils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.Date;

import javax.inject.Inject;

public final class MePrefsRepo implements SessionRepository {
    private final Gson gson;
    private final boolean isDebug;
    private final SharedPreferences prefs;
    private static final String KEY_ME = "MeKey";
    private static final String LOGGED_OUT_USER = "LoggedOutUser";
    private User internalMe;

    @Inject
    public MePrefsRepo(boolean isDebug, SharedPreferences prefs) {
        this.isDebug = isDebug;
        this.prefs = prefs;
        // The Date adapter only affects reading, so stored dates are parsed by
        // JsonUtils.DateDeserializer while writing uses Gson's default Date format.
        this.gson = new GsonBuilder().registerTypeAdapter(Date.class, new JsonUtils.DateDeserializer()).create();
        this.internalMe = this.getMeFromPrefs();
    }

    @Override
    public User getMe() {
        if (this.internalMe == null) {
            this.internalMe = this.getMeFromPrefs();
        }

        return this.internalMe;
    }

    @Override
    public void setMe(User value) {
        this.internalMe = value;
        SharedPreferences.Editor edit = this.prefs.edit();
        // Same key as KEY_ME. For a null user Gson writes the text "null", which getMeFromPrefs
        // parses back to null, so a logged-out state survives restarts.
        edit.putString("MeKey", this.gson.toJson(value));
        // apply() persists asynchronously, but internalMe is already updated, so getMe and
        // isLoggedIn see the new value at once.
        edit.apply();
        if (!this.isDebug) {
            // Outside debug builds, Crashlytics.setUserIdentifier receives the user's email, or "LoggedOutUser" when there
            // is no user or no email.
            String id = value != null ? value.getEmail() : null;
            if (id == null) {
                id = "LoggedOutUser";
            }

            com.crashlytics.android.Crashlytics.setUserIdentifier(id);
        }

    }

    @Override
    public void logout() {
        this.setMe(null);
    }

    private User getMeFromPrefs() {
        String json = prefs.getString(KEY_ME, null);
        return json != null ? gson.fromJson(json, User.class) : null;
    }

    @Override
    public boolean isLoggedIn() {
        // Reads only the cached field and, unlike getMe, never retries the preferences.
        return internalMe != null;
    }

    public static final class Companion {
        private Companion() {}
    }
    public static final Companion Companion = new Companion();
}
