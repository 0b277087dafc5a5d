package com.prilelin.permissions;

import android.content.Intent;
import android.net.Uri;

/**
 * Opens this package's details screen in system settings, launched with the added flags.
 */
public final class AppSettingsIntent extends Intent {
    public AppSettingsIntent(String packageName) {
        super("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.parse("package:" + packageName));
        this.addCategory("android.intent.category.DEFAULT");
        this.addFlags(268435456);
        this.addFlags(1073741824);
        this.addFlags(8388608);
    }
}
