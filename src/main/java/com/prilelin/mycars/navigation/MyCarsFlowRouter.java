/*
 * Dispatches each MyCarsFlowResult to exactly one navigation call. Id results open a detail screen
 * through the detail navigator, the saved and recently-added requests open the matching grid
 * through MyCarsNavigator, and a sign-in request opens sign-in. Every result is first pushed into
 * a BehaviorRelay, which keeps the latest one.
 */
package com.prilelin.mycars.navigation;

import javax.inject.Inject;

import kotlin.jvm.internal.Intrinsics;

import com.jakewharton.rxrelay2.BehaviorRelay;

/** Routes MyCars flow results to the matching navigator. */
public final class MyCarsFlowRouter implements MyCarsFlowHandler {

  private final MyCarsNavigator myCarsNavigator;
  private final SignInNavigator signInNavigator;
  private final VehicleDetailNavigator vdpNavigator;
  private final BehaviorRelay<MyCarsFlowResult> resultRelay = BehaviorRelay.create();

  @Inject
  public MyCarsFlowRouter(
      MyCarsNavigator myCarsNavigator, SignInNavigator signInNavigator, VehicleDetailNavigator vdpNavigator
  ) {
    this.myCarsNavigator = myCarsNavigator;
    this.signInNavigator = signInNavigator;
    this.vdpNavigator = vdpNavigator;
  }

  @Override
  public void handleResult(MyCarsFlowResult myCarsFlowResult) {
    // The result is recorded before navigating, so the relay holds it even if a navigator call
    // then throws.
    resultRelay.accept(myCarsFlowResult);

    if (myCarsFlowResult instanceof MyCarsFlowResult.VehicleIdResult) {
      vdpNavigator.navigateToLearnVDP(((MyCarsFlowResult.VehicleIdResult) myCarsFlowResult).getVehicleId());
    } else if (myCarsFlowResult instanceof MyCarsFlowResult.ListingIdResult) {
      vdpNavigator.navigateToListingVDP(((MyCarsFlowResult.ListingIdResult) myCarsFlowResult).getListingId());
    } else if (Intrinsics.areEqual(myCarsFlowResult, MyCarsFlowResult.SavedRequested.INSTANCE)) {
      myCarsNavigator.navigateTo2UpGrid(GridType.Saved);
    } else if (Intrinsics.areEqual(myCarsFlowResult, MyCarsFlowResult.RecentlyAddedRequested.INSTANCE)) {
      myCarsNavigator.navigateTo2UpGrid(GridType.RecentlyAdded);
    } else if (Intrinsics.areEqual(myCarsFlowResult, MyCarsFlowResult.SignInRequested.INSTANCE)) {
      signInNavigator.navigateToSignInSignUp();
    }
  }
}
