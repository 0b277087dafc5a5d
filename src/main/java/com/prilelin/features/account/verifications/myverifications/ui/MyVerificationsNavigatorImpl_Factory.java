/*
 * Dagger factory for MyVerificationsNavigatorImpl. The create method wraps a Provider of the
 * runner, and each get call takes a runner from that provider and builds a new navigator through
 * newMyVerificationsNavigatorImpl.
 */
package com.prilelin.features.account.verifications.myverifications.ui;

import com.prilelin.android.common.ui.ActivityActionRunner;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyVerificationsNavigatorImpl_Factory implements Factory<MyVerificationsNavigatorImpl> {
    private final Provider<ActivityActionRunner> activityNavigatorProvider;

    public MyVerificationsNavigatorImpl_Factory(Provider<ActivityActionRunner> activityNavigatorProvider) {
        this.activityNavigatorProvider = activityNavigatorProvider;
    }

    @Override
    public MyVerificationsNavigatorImpl get() {
        // A fresh navigator is built on every call, so instances are never shared unless an outer
        // scope caches them.
        return newMyVerificationsNavigatorImpl((ActivityActionRunner) this.activityNavigatorProvider.get());
    }

    public static MyVerificationsNavigatorImpl_Factory create(Provider<ActivityActionRunner> activityNavigatorProvider) {
        return new MyVerificationsNavigatorImpl_Factory(activityNavigatorProvider);
    }

    /**
     * Static path that builds the navigator from a runner already in hand, with no provider
     * involved.
     */
    public static MyVerificationsNavigatorImpl newMyVerificationsNavigatorImpl(ActivityActionRunner activityNavigator) {
        return new MyVerificationsNavigatorImpl(activityNavigator);
    }
}
