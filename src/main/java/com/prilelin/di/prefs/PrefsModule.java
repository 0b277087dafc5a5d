/*
 * Holds the provider methods for the app's preference wrappers. One method obtains the default
 * SharedPreferences for the Application, and each of the others wraps a given SharedPreferences in
 * a new pref object. The factory classes in this package call these static methods directly,
 * passing in the SharedPreferences they resolve.
 */
package com.prilelin.di.prefs;

import android.app.Application;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.prilelin.data.prefs.FirstSnapPref;
import com.prilelin.data.prefs.RatingRequestPrefs;
import com.prilelin.data.prefs.SkipOnBoardingForLoggedOutUserPref;
import com.prilelin.data.prefs.guidanceprefs.AddressGuidanceEventPref;
import com.prilelin.data.prefs.guidanceprefs.PhoneNumberGuidanceEventPref;
import com.prilelin.data.prefs.guidanceprefs.SignPayoffGuidanceEventPref;

import javax.inject.Singleton;

/**
 * Provides Prefs.
 */
public final class PrefsModule {
    /**
     * The private constructor prevents other instances, and every provider method is static, so
     * this instance carries no state.
     */
    public static final PrefsModule INSTANCE = new PrefsModule();

    private PrefsModule() {
        super();
    }

    /**
     * Uses the application's default preferences file, so every pref wrapper built from this
     * result reads and writes the same store.
     */
    @Singleton
    public static final SharedPreferences provideSharedPreferences(Application application) {
        // get a SharedPreferences instance
        return PreferenceManager.getDefaultSharedPreferences(application);
    }

    public static final FirstSnapPref provideFirstSnapPref(SharedPreferences sharedPreferences) {
        return new FirstSnapPref(sharedPreferences);
    }

    public static final SkipOnBoardingForLoggedOutUserPref provideSkipOnBoardingForLoggedOutUserPref(
            SharedPreferences sharedPreferences) {
        return new SkipOnBoardingForLoggedOutUserPref(sharedPreferences);
    }

    public static final AddressGuidanceEventPref provideAddressGuidanceEventPref(SharedPreferences sharedPrefs) {
        return new AddressGuidanceEventPref(sharedPrefs);
    }

    public static final PhoneNumberGuidanceEventPref providePhoneNumberGuidanceEventPref(SharedPreferences sharedPrefs) {
        return new PhoneNumberGuidanceEventPref(sharedPrefs);
    }

    public static final SignPayoffGuidanceEventPref provideSignPayoffGuidanceEventPref(SharedPreferences sharedPrefs) {
        return new SignPayoffGuidanceEventPref(sharedPrefs);
    }

    public static final RatingRequestPrefs provideRatingRequestPrefs(SharedPreferences sharedPrefs) {
        return new RatingRequestPrefs(sharedPrefs);
    }
}
