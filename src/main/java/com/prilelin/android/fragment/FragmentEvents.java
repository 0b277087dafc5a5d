package com.prilelin.android.fragment;

import android.app.Application;

import io.reactivex.Observable;

import kotlin.jvm.internal.Intrinsics;

public final class FragmentEvents {

  /** Emits the lifecycle events of the fragments shown within the given application. */
  public static final Observable<FragmentLifecycleEvent> createFragmentEvents(Application application) {
    // Throws if application is null. Every call builds a new, separate observable.
    Intrinsics.checkParameterIsNotNull(application, "receiver$0");
    return (Observable) (new FragmentLifecycleObservable(application));
  }
}
