/*
 * Checks the auth-token store and the signed-in-user store against one shared-preferences file.
 * Each store is rebuilt on the same preferences to show that values outlive the instance that
 * wrote them, as they would a restart.
 */
package com.prilelin.singletons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import com.prilelin.api.models.User;
import com.prilelin.data.auth.AuthTokenRepoImpl;
import com.prilelin.storage.StringPreference;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SessionStoresTest {
    private final SharedPreferences prefs =
            RuntimeEnvironment.getApplication().getSharedPreferences("session", Context.MODE_PRIVATE);

    @Test
    public void tokenIsSetOnlyWhileNotBlank() {
        AuthTokenRepoImpl tokens = new AuthTokenRepoImpl(new StringPreference(prefs, "token"));
        assertFalse(tokens.isSet());
        tokens.set("abc123");
        // A fresh repository over the same key sees the token, so set() writes through to the
        // preferences.
        assertTrue(new AuthTokenRepoImpl(new StringPreference(prefs, "token")).isSet());
        assertEquals("abc123", tokens.getAuthToken());
        // A whitespace-only token counts as unset, so isSet needs a non-blank value, not just a
        // stored one.
        tokens.set("   ");
        assertFalse(tokens.isSet());
        tokens.delete();
        assertFalse(tokens.isSet());
    }

    @Test
    public void signedInUserSurvivesARestartAndLogoutClearsIt() {
        User user = new Gson().fromJson("{\"id\":7,\"email\":\"ann@example.com\",\"firstName\":\"Ann\",\"lastName\":\"Smith\"}", User.class);
        new MePrefsRepo(true, prefs).setMe(user);
        MePrefsRepo restarted = new MePrefsRepo(true, prefs);
        assertEquals("ann@example.com", restarted.getMe().getEmail());
        restarted.logout();
        // logout clears the stored user, so even a new instance reads null.
        assertNull(new MePrefsRepo(true, prefs).getMe());
    }
}
