/*
 * Provides the running SupportActivity wherever a FragmentActivity is requested; the class has one
 * shared instance and cannot be constructed from outside.
 */
package com.prilelin.features.support;

import android.support.v4.app.FragmentActivity;

public final class SupportActivityModule {
    public static final SupportActivityModule INSTANCE = new SupportActivityModule();

    private SupportActivityModule() {
    }

    public static final FragmentActivity provideActivity(SupportActivity supportActivity) {
        return supportActivity;
    }
}
