/*
 * Adapts the support library's FragmentManager.FragmentLifecycleCallbacks to an RxJava Observer.
 * Each of the fourteen overridden callbacks checks its required arguments, wraps them in the
 * matching FragmentLifecycleEvent subclass and passes that event to onNext. Nothing is buffered,
 * filtered or reordered, and this class never calls onComplete or onError itself. Events reach the
 * observer synchronously, on whichever thread invokes the callback, in the order the callbacks
 * fire.
 */
package com.prilelin.android.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;

import io.reactivex.Observer;

import kotlin.jvm.internal.Intrinsics;

/**
 * Forwards every fragment lifecycle callback to the observer as a {@link FragmentLifecycleEvent}.
 */
final class FragmentLifecycleForwarder extends FragmentManager.FragmentLifecycleCallbacks {

  /**
   * The single receiver of every event, shared by all the callbacks; the class keeps no other
   * state.
   */
  private final Observer<? super FragmentLifecycleEvent> observer;

  /**
   * Rejects a null observer here, so the callbacks can call onNext without checking.
   */
  public FragmentLifecycleForwarder(Observer<? super FragmentLifecycleEvent> observer) {
    Intrinsics.checkParameterIsNotNull(observer, "observer");
    this.observer = observer;
  }

  /**
   * The view is checked both here and again in the ViewCreated constructor; the saved state is
   * passed on unchecked and may be null.
   */
  @Override public void onFragmentViewCreated(FragmentManager fragmentManager, Fragment fragment, View v,
    Bundle savedInstanceState) {
    Intrinsics.checkParameterIsNotNull(fragmentManager, "fragmentManager");
    Intrinsics.checkParameterIsNotNull(fragment, "fragment");
    Intrinsics.checkParameterIsNotNull(v, "view");
    observer.onNext(
        new FragmentLifecycleEvent.ViewCreated(fragmentManager, fragment, v, savedInstanceState));
  }

  /**
   * Each two-argument callback like this one emits an event that holds only the manager and
   * fragment.
   */
  @Override public void onFragmentStopped(FragmentManager fragmentManager, Fragment fragment) {
    Intrinsics.checkParameterIsNotNull(fragmentManager, "fragmentManager");
    Intrinsics.checkParameterIsNotNull(fragment, "fragment");
    observer.onNext(new FragmentLifecycleEvent.Stopped(fragmentManager, fragment));
  }

  /**
   * savedInstanceState is not checked, so a null bundle yields a Created event with a null field.
   */
  @Override public void onFragmentCreated(FragmentManager fragmentManager, Fragment fragment,
    Bundle savedInstanceState) {
    Intrinsics.checkParameterIsNotNull(fragmentManager, "fragmentManager");
    Intrinsics.checkParameterIsNotNull(fragment, "fragment");
    observer.onNext(
        new FragmentLifecycleEvent.Created(fragmentManager, fragment, savedInstanceState));
  }

  @Override public void onFragmentResumed(FragmentManager fragmentManager, Fragment fragment) {
    Intrinsics.checkParameterIsNotNull(fragmentManager, "fragmentManager");
    Intrinsics.checkParameterIsNotNull(fragment, "fragment");
    observer.onNext(new FragmentLifecycleEvent.Resumed(fragmentManager, fragment));
  }

  /**
   * The context must be non-null; a null throws here, and no event is emitted.
   */
  @Override public void onFragmentAttached(FragmentManager fragmentManager, Fragment fragment,
    Context context) {
    Intrinsics.checkParameterIsNotNull(fragmentManager, "fragmentManager");
    Intrinsics.checkParameterIsNotNull(fragment, "fragment");
    Intrinsics.checkParameterIsNotNull(context, "context");
    observer.onNext(new FragmentLifecycleEvent.Attached(fragmentManager, fragment, context));
  }

  @Override public void onFragmentPreAttached(FragmentManager fragmentManager, Fragment fragment,
    Context context) {
    Intrinsics.checkParameterIsNotNull(fragmentManager, "fragmentManager");
    Intrinsics.checkParameterIsNotNull(fragment, "fragment");
    Intrinsics.checkParameterIsNotNull(context, "context");
    observer.onNext(new FragmentLifecycleEvent.PreAttached(fragmentManager, fragment, context));
  }

  @Override public void onFragmentDestroyed(FragmentManager fragmentManager, Fragment fragment) {
    Intrinsics.checkParameterIsNotNull(fragmentManager, "fragmentManager");
    Intrinsics.checkParameterIsNotNull(fragment, "fragment");
    observer.onNext(new FragmentLifecycleEvent.Destroyed(fragmentManager, fragment));
  }

  /**
   * outState is required here, matching the check in the SaveInstanceState constructor.
   */
  @Override
  public void onFragmentSaveInstanceState(FragmentManager fragmentManager, Fragment fragment,
    Bundle outState) {
    Intrinsics.checkParameterIsNotNull(fragmentManager, "fragmentManager");
    Intrinsics.checkParameterIsNotNull(fragment, "fragment");
    Intrinsics.checkParameterIsNotNull(outState, "outState");
    observer.onNext(new FragmentLifecycleEvent.SaveInstanceState(fragmentManager, fragment,
        outState));
  }

  @Override public void onFragmentStarted(FragmentManager fragmentManager, Fragment fragment) {
    Intrinsics.checkParameterIsNotNull(fragmentManager, "fragmentManager");
    Intrinsics.checkParameterIsNotNull(fragment, "fragment");
    observer.onNext(new FragmentLifecycleEvent.Started(fragmentManager, fragment));
  }

  @Override public void onFragmentViewDestroyed(FragmentManager fragmentManager, Fragment fragment) {
    Intrinsics.checkParameterIsNotNull(fragmentManager, "fragmentManager");
    Intrinsics.checkParameterIsNotNull(fragment, "fragment");
    observer.onNext(new FragmentLifecycleEvent.ViewDestroyed(fragmentManager, fragment));
  }

  /**
   * Mirrors onFragmentCreated but emits PreCreated, so consumers can tell the two callbacks apart
   * by class.
   */
  @Override public void onFragmentPreCreated(FragmentManager fragmentManager, Fragment fragment,
    Bundle savedInstanceState) {
    Intrinsics.checkParameterIsNotNull(fragmentManager, "fragmentManager");
    Intrinsics.checkParameterIsNotNull(fragment, "fragment");
    observer.onNext(
        new FragmentLifecycleEvent.PreCreated(fragmentManager, fragment, savedInstanceState));
  }

  /**
   * The saved state may be null here as well; it is stored unchecked in the ActivityCreated event.
   */
  @Override public void onFragmentActivityCreated(FragmentManager fragmentManager, Fragment fragment,
    Bundle savedInstanceState) {
    Intrinsics.checkParameterIsNotNull(fragmentManager, "fragmentManager");
    Intrinsics.checkParameterIsNotNull(fragment, "fragment");
    observer.onNext(
        new FragmentLifecycleEvent.ActivityCreated(fragmentManager, fragment, savedInstanceState));
  }

  @Override public void onFragmentPaused(FragmentManager fragmentManager, Fragment fragment) {
    Intrinsics.checkParameterIsNotNull(fragmentManager, "fragmentManager");
    Intrinsics.checkParameterIsNotNull(fragment, "fragment");
    observer.onNext(new FragmentLifecycleEvent.Paused(fragmentManager, fragment));
  }

  @Override public void onFragmentDetached(FragmentManager fragmentManager, Fragment fragment) {
    Intrinsics.checkParameterIsNotNull(fragmentManager, "fragmentManager");
    Intrinsics.checkParameterIsNotNull(fragment, "fragment");
    observer.onNext(new FragmentLifecycleEvent.Detached(fragmentManager, fragment));
  }
}
