package com.prilelin.common.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

/**
 * Whether Google Play services can be used here, and the intents that let the user enable or update them.
 */
public final class GooglePlayServicesClient {
    private static GooglePlayServicesClient instance;
    private final Context context;

    private GooglePlayServicesClient(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized GooglePlayServicesClient getInstance(Context context) {
        if (instance == null) {
            instance = new GooglePlayServicesClient(context);
        }
        return instance;
    }

    public boolean isAvailable() {
        return GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS;
    }

    /** The settings page of Play services, where the user can enable them. */
    public Intent getPlayServicesIntent() {
        return new Intent("android.settings.APPLICATION_DETAILS_SETTINGS",
                Uri.fromParts("package", GoogleApiAvailability.GOOGLE_PLAY_SERVICES_PACKAGE, null));
    }

    /** The store page of Play services, where the user can update them. */
    public Intent getUpdateIntent() {
        return new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + GoogleApiAvailability.GOOGLE_PLAY_SERVICES_PACKAGE));
    }
}
