/*
 * Implements MyCarsNavigator by handing a StartGridActivity callback, which carries the requested
 * GridType, to the injected ActivityActionRunner through runWhenActive. When that callback runs,
 * and against which Activity, is up to the runner.
 */
package com.prilelin.features.main.navigation;

import com.prilelin.android.common.ui.ActivityActionRunner;
import com.prilelin.mycars.navigation.GridType;
import com.prilelin.mycars.navigation.MyCarsNavigator;

import javax.inject.Inject;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class MyCarsNavigatorImpl implements MyCarsNavigator {

  private final ActivityActionRunner activityNavigator;

  @Inject
  public MyCarsNavigatorImpl(ActivityActionRunner activityNavigator) {
    Intrinsics.checkParameterIsNotNull(activityNavigator, "activityNavigator");
    this.activityNavigator = activityNavigator;
  }

  @Override
  public void navigateTo2UpGrid(GridType type) {
    Intrinsics.checkParameterIsNotNull(type, "type");
    // The callback is cast to raw Function1 to fit the runner's parameter. It starts
    // MyCarsGridActivity once it is invoked with an Activity.
    this.activityNavigator.runWhenActive((Function1) new StartGridActivity(type));
  }
}
