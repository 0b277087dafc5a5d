/*
 * Turns the verification screen's navigation requests into actions on an Activity. Every method
 * wraps its work in a callback and passes it to the injected runner's runWhenActive, which
 * supplies the Activity the callback works on. Each callback either starts another screen through
 * ActivityCompat, triggers back handling, or calls into MyVerificationsActivity directly. Apart
 * from the runner, no state is kept: values such as the intent, requestCode and userId are
 * captured by the callbacks themselves.
 */
package com.prilelin.features.account.verifications.myverifications.ui;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.ActivityCompat;

import com.prilelin.android.common.ui.ActivityActionRunner;
import com.prilelin.features.account.publicprofile.PublicProfileActivity;
import com.prilelin.features.bankverification.ui.BankVerificationFlowActivity;
import com.prilelin.features.email.VerifyEmailFlowActivity;
import com.prilelin.features.todos.details.license.AddDriverLicenseActivity;
import com.prilelin.features.todos.details.microdeposits.ConfirmMicroDepositsActivity;

import javax.inject.Inject;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Implementation of MyVerificationsNavigator.
 */
public final class MyVerificationsNavigatorImpl implements MyVerificationsNavigator {

    /**
     * The one runner shared by all navigation methods; no Activity is stored here, and each
     * callback receives its Activity as an argument instead.
     */
    private final ActivityActionRunner activityNavigator;

    @Inject
    public MyVerificationsNavigatorImpl(ActivityActionRunner activityNavigator) {
        // A null runner fails at construction time rather than on the first navigation call.
        Intrinsics.checkParameterIsNotNull(activityNavigator, "activityNavigator");

        this.activityNavigator = activityNavigator;
    }

    @Override
    public void startActivityForResult(final Intent intent, final int requestCode) {
        // The intent is checked in the caller's frame before the callback is handed over, so a
        // null intent fails here rather than inside the runner.
        Intrinsics.checkParameterIsNotNull(intent, "intent");
        activityNavigator.runWhenActive(new Function1<Activity, Unit>() {
            @Override
            public final Unit invoke(Activity activity) {
                Intrinsics.checkParameterIsNotNull(activity, "activity");
                // The result is delivered to the activity passed in and is matched by requestCode;
                // the null options bundle means no launch options are applied.
                ActivityCompat.startActivityForResult(activity, intent, requestCode, null);
                return Unit.INSTANCE;
            }
        });
    }

    @Override
    public void exit() {
        activityNavigator.runWhenActive(new Function1<Activity, Unit>() {
            @Override
            public final Unit invoke(Activity activity) {
                Intrinsics.checkParameterIsNotNull(activity, "activity");
                // Exits through the activity's back handling rather than finish(), so whatever
                // that activity does on back press decides the outcome.
                activity.onBackPressed();
                return Unit.INSTANCE;
            }
        });
    }

    @Override
    public void navigateToPublicProfile(final int userId) {
        activityNavigator.runWhenActive(new Function1<Activity, Unit>() {
            @Override
            public final Unit invoke(Activity activity) {
                Intrinsics.checkParameterIsNotNull(activity, "activity");
                // The userId is captured from the final parameter when the callback is built, not
                // when it runs.
                ActivityCompat.startActivity(
                        activity,
                        PublicProfileActivity.Companion.createIntent(activity, userId, null),
                        null
                );
                return Unit.INSTANCE;
            }
        });
    }

    @Override
    public void openPhotoSelectorForProfilePhoto() {
        activityNavigator.runWhenActive(new Function1<Activity, Unit>() {
            @Override
            public final Unit invoke(Activity activity) {
                MyVerificationsActivity myVerificationsActivity;

                Intrinsics.checkParameterIsNotNull(activity, "activity");
                // Only MyVerificationsActivity can show the selector; for any other activity this
                // call does nothing and raises no error.
                if (!(activity instanceof MyVerificationsActivity)) {
                    myVerificationsActivity = null;
                } else {
                    myVerificationsActivity = (MyVerificationsActivity) activity;
                }
                MyVerificationsActivity verificationsActivity = myVerificationsActivity;
                // The null check covers the non-matching case set above, so the dialog is shown
                // only on a MyVerificationsActivity.
                if (verificationsActivity != null) {
                    verificationsActivity.showPhotoSelectorDialog();
                }
                return Unit.INSTANCE;
            }
        });
    }

    @Override
    public void startVerifyEmailActivity() {
        activityNavigator.runWhenActive(new Function1<Activity, Unit>() {
            @Override
            public final Unit invoke(Activity activity) {
                Intrinsics.checkParameterIsNotNull(activity, "activity");
                ActivityCompat.startActivity(
                        activity,
                        VerifyEmailFlowActivity.Companion.createIntent(activity),
                        null
                );
                return Unit.INSTANCE;
            }
        });
    }

    @Override
    public void startAddDriverLicenseActivity() {
        activityNavigator.runWhenActive(new Function1<Activity, Unit>() {
            @Override
            public final Unit invoke(Activity activity) {
                Intrinsics.checkParameterIsNotNull(activity, "activity");
                // The intent is built from the same activity that then starts it.
                Intent intent = AddDriverLicenseActivity.createIntent(activity, false);
                ActivityCompat.startActivity(activity, intent, null);
                return Unit.INSTANCE;
            }
        });
    }

    @Override
    public void startAddBankAccountActivity() {
        activityNavigator.runWhenActive(new Function1<Activity, Unit>() {
            @Override
            public final Unit invoke(Activity activity) {
                Intrinsics.checkParameterIsNotNull(activity, "activity");
                // Unlike the license and micro-deposit screens, this intent comes from a companion
                // object, but it is started the same way, with no options.
                Intent intent = BankVerificationFlowActivity.Companion.createIntent(activity);
                ActivityCompat.startActivity(activity, intent, null);
                return Unit.INSTANCE;
            }
        });
    }

    @Override
    public void startConfirmMicrodepositsActivity() {
        activityNavigator.runWhenActive(new Function1<Activity, Unit>() {
            @Override
            public final Unit invoke(Activity activity) {
                Intrinsics.checkParameterIsNotNull(activity, "activity");
                // Uses a static createIntent with only the activity, and starts it with null
                // options like the other screens.
                Intent intent = ConfirmMicroDepositsActivity.createIntent(activity);
                ActivityCompat.startActivity(activity, intent, null);
                return Unit.INSTANCE;
            }
        });
    }
}
