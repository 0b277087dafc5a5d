/*
 * Keeps one integer counter per username in the "notifications" preferences file, using each
 * username directly as its key; a name never seen reads as 0. increment reads the count, adds one,
 * saves it and returns the new value.
 */
package com.prilelin.data.prefs;

import android.content.Context;
import android.content.SharedPreferences;

public final class UnreadNotificationsCountPref {

    public static final UnreadNotificationsCountPref.Companion Companion = new UnreadNotificationsCountPref.Companion();
    private static final String KEY_NOTIFICATIONS_PREFERENCES = "notifications";
    private final SharedPreferences preferences;

    public final int increment(String username) {
        int count = this.preferences.getInt(username, 0) + 1;
        // apply updates the in-memory copy at once and writes to disk in the background, so a
        // following get already sees the new count.
        this.preferences.edit().putInt(username, count).apply();
        return count;
    }

    public final void clear(String username) {
        // Removing the key returns get to 0 for that name.
        this.preferences.edit().remove(username).apply();
    }

    public final int get(String username) {
        return this.preferences.getInt(username, 0);
    }

    public UnreadNotificationsCountPref(Context context) {
        super();
        // MODE_PRIVATE: only this app reads the file.
        SharedPreferences sharedPreferences = context.getSharedPreferences("notifications", Context.MODE_PRIVATE);
        this.preferences = sharedPreferences;
    }

    public static final class Companion {

        private Companion() {
        }

    }
}
