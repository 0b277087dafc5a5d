/*
 * Tracks the current activity from lifecycle events and runs at most one pending action against
 * it. A resumed event stores the activity, a paused event clears it, and runWhenActive stores an
 * action. Whichever of the activity and the action arrives second triggers the run, after which
 * the action is cleared. Registering a new action before the pending one has run replaces it.
 */
package com.prilelin.android.common.ui;

import android.app.Activity;

import com.prilelin.android.fragment.ActivityLifecycleEvent;

import io.reactivex.functions.Consumer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Holds a pending action and runs it once an activity is available.
 */
public final class ActivityActionRunner implements Consumer<ActivityLifecycleEvent> {
  private Activity activity;
  private Function1<? super Activity, Unit> action;

  @Override
  public void accept(ActivityLifecycleEvent t) {
    handleEvent(t);
  }

  private final void updateActivity(Activity activity) {
    boolean activityNotSet;
    // Only a change from no activity to some activity triggers a run; a second resume while an
    // activity is held just swaps the reference.
    activityNotSet = this.activity == null && activity != null;

    this.activity = activity;
    if (activityNotSet) {
      runPendingAction();
    }
  }

  private final void setAction(Function1<? super Activity, Unit> action) {
    this.action = action;
    if (this.action != null) {
      runPendingAction();
    }
  }

  public final void runWhenActive(Function1<? super Activity, Unit> action) {
    Intrinsics.checkParameterIsNotNull(action, "action");
    setAction(action);
  }

  private final void runPendingAction() {
    Activity activity = this.activity;
    // With no activity the action stays pending until the next resumed event.
    if (activity != null) {
      Function1<? super Activity, Unit> action = this.action;
      if (action != null) {
        action.invoke(activity);
      }
      // Passing null skips the rerun check in setAction, so each action runs once and is then
      // dropped.
      setAction(null);
    }
  }

  public void handleEvent(ActivityLifecycleEvent activityLifecycleEvent) {
    Intrinsics.checkParameterIsNotNull(activityLifecycleEvent, "activityLifecycleEvent");
    // Event types other than resumed and paused are ignored and leave both fields unchanged.
    if (activityLifecycleEvent instanceof ActivityLifecycleEvent.ActivityResumed) {
      updateActivity(((ActivityLifecycleEvent.ActivityResumed)activityLifecycleEvent).getActivity());
    } else if (activityLifecycleEvent instanceof ActivityLifecycleEvent.ActivityPaused) {
      updateActivity(null);
    }

  }
}
