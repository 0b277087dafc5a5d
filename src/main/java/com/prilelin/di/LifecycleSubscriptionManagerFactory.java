/*
 * Supplies the LifecycleSubscriptionManager by reading the activity and fragment event streams
 * from two providers and passing them, activity first, to
 * LifecycleModule.provideLifecycleSubscriptionManager. get() goes through the instance method to
 * the static one. The static method can also be called directly when both streams are already at
 * hand.
 */
package com.prilelin.di;

import com.prilelin.android.fragment.ActivityLifecycleEvent;
import com.prilelin.android.fragment.FragmentLifecycleEvent;
import com.prilelin.singletons.LifecycleSubscriptionManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Observable;

import javax.inject.Provider;

public final class LifecycleSubscriptionManagerFactory implements Factory {
  private final Provider<Observable<ActivityLifecycleEvent>> activityEventsProvider;

  private final Provider<Observable<FragmentLifecycleEvent>> fragmentEventsProvider;

  @Override public Object get() {
    return provideLifecycleSubscriptionManager();
  }

  public LifecycleSubscriptionManagerFactory(
      Provider<Observable<ActivityLifecycleEvent>> activityEventsProvider,
      Provider<Observable<FragmentLifecycleEvent>> fragmentEventsProvider) {
    this.activityEventsProvider = activityEventsProvider;
    this.fragmentEventsProvider = fragmentEventsProvider;
  }

  public LifecycleSubscriptionManager provideLifecycleSubscriptionManager() {
    // The activity stream is read before the fragment stream, and a provider that throws stops the
    // build before the module is reached.
    return provideLifecycleSubscriptionManager(activityEventsProvider.get(), fragmentEventsProvider.get());
  }

  public static LifecycleSubscriptionManagerFactory create(
      Provider<Observable<ActivityLifecycleEvent>> activityEventsProvider,
      Provider<Observable<FragmentLifecycleEvent>> fragmentEventsProvider) {
    return new LifecycleSubscriptionManagerFactory(activityEventsProvider, fragmentEventsProvider);
  }

  public static LifecycleSubscriptionManager provideLifecycleSubscriptionManager(
      Observable<ActivityLifecycleEvent> activityLifecycleEvents,
      Observable<FragmentLifecycleEvent> fragmentLifecycleEvents) {
    // A null manager from the module turns into a NullPointerException carrying this message; the
    // module itself already rejects null streams.
    return Preconditions.checkNotNull(
        LifecycleModule.provideLifecycleSubscriptionManager(activityLifecycleEvents, fragmentLifecycleEvents),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
