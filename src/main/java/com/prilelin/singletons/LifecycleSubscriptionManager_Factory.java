/*
 * Dependency-injection factory for LifecycleSubscriptionManager. get builds a new manager on each
 * call from the activity and fragment lifecycle stream providers; create wraps the two providers
 * in a factory; and the static new method builds a manager straight from the two streams.
 */
package com.prilelin.singletons;

import com.prilelin.android.fragment.ActivityLifecycleEvent;
import com.prilelin.android.fragment.FragmentLifecycleEvent;

import dagger.internal.Factory;

import io.reactivex.Observable;

import javax.inject.Provider;

public final class LifecycleSubscriptionManager_Factory implements Factory<LifecycleSubscriptionManager> {
    private final Provider<Observable<ActivityLifecycleEvent>> activityLifecycleEventsProvider;
    private final Provider<Observable<FragmentLifecycleEvent>> fragmentLifecycleEventsProvider;

    public LifecycleSubscriptionManager_Factory(Provider<Observable<ActivityLifecycleEvent>> activityLifecycleEventsProvider, Provider<Observable<FragmentLifecycleEvent>> fragmentLifecycleEventsProvider) {
        this.activityLifecycleEventsProvider = activityLifecycleEventsProvider;
        this.fragmentLifecycleEventsProvider = fragmentLifecycleEventsProvider;
    }

    public LifecycleSubscriptionManager get() {
        // Both providers are asked on every get, and each new manager applies share() on its own,
        // so two managers do not share one upstream subscription.
        return new LifecycleSubscriptionManager(activityLifecycleEventsProvider.get(), fragmentLifecycleEventsProvider.get());
    }

    public static LifecycleSubscriptionManager_Factory create(Provider<Observable<ActivityLifecycleEvent>> activityLifecycleEventsProvider, Provider<Observable<FragmentLifecycleEvent>> fragmentLifecycleEventsProvider) {
        return new LifecycleSubscriptionManager_Factory(activityLifecycleEventsProvider, fragmentLifecycleEventsProvider);
    }

    /**
     * Argument order matters: activity events first, then fragment events, as the constructor
     * expects.
     */
    public static LifecycleSubscriptionManager newLifecycleSubscriptionManager(Observable<ActivityLifecycleEvent> activityLifecycleEvents, Observable<FragmentLifecycleEvent> fragmentLifecycleEvents) {
        return new LifecycleSubscriptionManager(activityLifecycleEvents, fragmentLifecycleEvents);
    }
}
