/*
 * Turns main-screen navigation requests into activity launches. Each method wraps its work in a
 * callback and hands it to ActivityActionRunner.runWhenActive, which supplies the Activity the
 * callback launches from, so callers never need an Activity reference. The callback builds an
 * Intent through the target screen's factory method and starts it with ActivityCompat. Arguments
 * are captured by the callback, so the Intent is built when the callback runs, not when the method
 * is called.
 */
package com.prilelin.features.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;

import com.prilelin.android.common.ui.ActivityActionRunner;
import com.prilelin.api.models.TransactionType;
import com.prilelin.blinkersnap.activity.SnapViewModel;
import com.prilelin.features.addcar.AddVehicleActivity;
import com.prilelin.features.inbox.message.MessageActivity;
import com.prilelin.features.login.SignInActivity;
import com.prilelin.features.notification.listing.offer.detail.OfferOverviewActivity;
import com.prilelin.features.refi.terms.review.ReviewRefiTermsActivity;
import com.prilelin.features.vehicle.LearnVDPFragment;

import javax.inject.Inject;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class MainNavigatorImpl implements MainNavigator {
   /**
    * Supplies the Activity for every launch; this class keeps no Activity of its own.
    */
   private final ActivityActionRunner activityNavigator;

   @Inject
   public MainNavigatorImpl(ActivityActionRunner activityNavigator) {
      // Throws at construction if a null runner is injected, so later calls can use the field
      // without checks.
      Intrinsics.checkParameterIsNotNull(activityNavigator, "activityNavigator");
      this.activityNavigator = activityNavigator;
   }

   public void openConversation(final int id) {
      this.activityNavigator.runWhenActive((Function1)(new Function1<Activity, Unit>() {
         public final Unit invoke(Activity activity) {
            Intrinsics.checkParameterIsNotNull(activity, "activity");
            // The conversation id travels only inside the Intent built by MessageActivity.
            ActivityCompat.startActivity(activity, MessageActivity.createConversationIntent(activity, id), null);
            return Unit.INSTANCE;
         }
      }));
   }

   public void openTransaction(final int id, final TransactionType type) {
      // This null check runs at call time, before anything is queued. An unmatched type is only
      // detected later, inside the callback.
      Intrinsics.checkParameterIsNotNull(type, "type");
      this.activityNavigator.runWhenActive((Function1)(new Function1<Activity, Unit>() {
         public final Unit invoke(Activity activity) {
            Intrinsics.checkParameterIsNotNull(activity, "activity");
            Intent intent;
            // Listing opens OfferOverviewActivity and Refi opens ReviewRefiTermsActivity, both
            // keyed by the same id. Any other TransactionType throws NoWhenBranchMatchedException
            // when the callback runs.
            switch(type) {
            case Listing:
               intent = OfferOverviewActivity.Companion.createIntent(activity, id);
               break;
            case Refi:
               intent = ReviewRefiTermsActivity.Companion.createIntentWithRefiId(activity, id);
               break;
            default:
               throw new NoWhenBranchMatchedException();
            }

            ActivityCompat.startActivity(activity, intent, null);
            return Unit.INSTANCE;
         }
      }));
   }

   public void openSellFlow() {
      this.activityNavigator.runWhenActive((Function1)(new Function1<Activity, Unit>() {
         public final Unit invoke(Activity activity) {
            Intrinsics.checkParameterIsNotNull(activity, "activity");
            // Starts AddVehicleActivity in Camera mode with the Sell transaction flow, so the flow
            // opens on capture rather than on a form.
            ActivityCompat.startActivity(activity, AddVehicleActivity.Companion.createIntent(activity, SnapViewModel.Mode.Camera, LearnVDPFragment.TransactionFlow.Sell), null);
            return Unit.INSTANCE;
         }
      }));
   }

   public void openSignIn() {
      this.activityNavigator.runWhenActive((Function1)(new Function1<Activity, Unit>() {
         public final Unit invoke(Activity activity) {
            Intrinsics.checkParameterIsNotNull(activity, "activity");
            // Unlike the other launches, sign-in starts for a result with request code 5. The
            // launching Activity therefore receives the outcome in its result callback under that
            // code.
            ActivityCompat.startActivityForResult(activity, SignInActivity.createIntent(activity), 5, null);
            return Unit.INSTANCE;
         }
      }));
   }
}
