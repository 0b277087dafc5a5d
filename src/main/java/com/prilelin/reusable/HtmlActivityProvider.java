/*
 * Factory that exposes the provided HtmlActivity as a FragmentActivity by passing it through
 * HtmlActivityHelper.
 */
package com.prilelin.reusable;

import android.support.v4.app.FragmentActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HtmlActivityProvider implements Factory {
    private Provider<HtmlActivity> activityProvider;

    public HtmlActivityProvider(Provider<HtmlActivity> activityProvider) {
        this.activityProvider = activityProvider;
    }

    public FragmentActivity provideFragmentActivity() {
        return provideFragmentActivity(this.activityProvider.get());
    }

    public static FragmentActivity provideFragmentActivity(HtmlActivity htmlActivity) {
        // The helper rejects null and returns its argument, so this second null check cannot fail
        // for a value the helper returns.
        return (FragmentActivity)Preconditions.checkNotNull(HtmlActivityHelper.provideFragmentActivity(htmlActivity), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * This is a raw Factory, so get returns Object, and each call asks activityProvider again.
     */
    @Override
    public Object get() {
        return this.provideFragmentActivity();
    }
}
