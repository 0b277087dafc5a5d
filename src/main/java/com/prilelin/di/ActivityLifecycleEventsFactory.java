/*
 * Supplies the shared Observable of activity lifecycle events by taking the Application from its
 * provider and calling LifecycleModule.provideActivityLifecycleEvents. get() routes through the
 * instance method to the static one.
 */
package com.prilelin.di;

import android.app.Application;

import com.prilelin.android.fragment.ActivityLifecycleEvent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Observable;

import javax.inject.Provider;

public final class ActivityLifecycleEventsFactory implements Factory {
  private final Provider<Application> applicationProvider;

  @Override public Object get() {
    return provideActivityLifecycleEvents();
  }

  public ActivityLifecycleEventsFactory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  public Observable<ActivityLifecycleEvent> provideActivityLifecycleEvents() {
    return provideActivityLifecycleEvents(applicationProvider.get());
  }

  public static ActivityLifecycleEventsFactory create(Provider<Application> applicationProvider) {
    return new ActivityLifecycleEventsFactory(applicationProvider);
  }

  public static Observable<ActivityLifecycleEvent> provideActivityLifecycleEvents(
      Application application) {
    // A null stream from the module is turned into a NullPointerException with this message, so
    // the failure shows when the graph asks for the stream rather than later, when something
    // subscribes.
    return Preconditions.checkNotNull(
        LifecycleModule.provideActivityLifecycleEvents(application),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
