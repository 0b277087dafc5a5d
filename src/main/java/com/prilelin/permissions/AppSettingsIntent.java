/*
 * Builds an intent that opens the system app-details settings screen for the given package,
 * launched as a new task and kept out of history and recents.
 */
package com.prilelin.permissions;

import android.content.Intent;
import android.net.Uri;

public final class AppSettingsIntent extends Intent {
    public AppSettingsIntent(String packageName) {
        super("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.parse("package:" + packageName));
        this.addCategory("android.intent.category.DEFAULT");
        this.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        this.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        this.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
    }
}
