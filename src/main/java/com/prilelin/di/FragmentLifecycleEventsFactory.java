/*
 * Supplies the shared Observable of fragment lifecycle events. The Application comes from its
 * provider and goes to LifecycleModule.provideFragmentLifecycleEvents, and get() and the instance
 * method both delegate to the static method.
 */
package com.prilelin.di;

import android.app.Application;

import com.prilelin.android.fragment.FragmentLifecycleEvent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Observable;

import javax.inject.Provider;

public final class FragmentLifecycleEventsFactory implements Factory {
  private final Provider<Application> applicationProvider;

  @Override public Object get() {
    return provideFragmentLifecycleEvents();
  }

  public FragmentLifecycleEventsFactory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  public Observable<FragmentLifecycleEvent> provideFragmentLifecycleEvents() {
    return provideFragmentLifecycleEvents(applicationProvider.get());
  }

  public static FragmentLifecycleEventsFactory create(Provider<Application> applicationProvider) {
    return new FragmentLifecycleEventsFactory(applicationProvider);
  }

  public static Observable<FragmentLifecycleEvent> provideFragmentLifecycleEvents(
      Application application) {
    // A null stream from the module becomes a NullPointerException carrying this message when the
    // graph asks for it, rather than failing later when someone subscribes.
    return Preconditions.checkNotNull(
        LifecycleModule.provideFragmentLifecycleEvents(application),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
