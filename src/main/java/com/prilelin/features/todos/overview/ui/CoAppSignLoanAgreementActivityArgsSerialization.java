/*
 * Converts CoAppSignLoanAgreementActivity arguments to and from Intent extras and Bundles, as a
 * singleton ActivityArgsFactory. Writing and reading both use the keys co_app_profile for the
 * Parcelable profile and loan_id for the int loan id, so the two sides must stay in step.
 * fromIntentExtras and fromOnCreate hand the choice of source to ActivityArgsFactory.Resolver.
 * fromBundle rebuilds the arguments and throws when the profile is absent.
 */
package com.prilelin.features.todos.overview.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import com.prilelin.api.models.CoApplicantProfile;
import com.prilelin.util.activity.ActivityArgsFactory;
import com.prilelin.util.activity.IntentFactory;

import kotlin.jvm.internal.Intrinsics;

public final class CoAppSignLoanAgreementActivityArgsSerialization implements ActivityArgsFactory<CoAppSignLoanAgreementActivityArgs> {
    public static final CoAppSignLoanAgreementActivityArgsSerialization INSTANCE = new CoAppSignLoanAgreementActivityArgsSerialization();

    private CoAppSignLoanAgreementActivityArgsSerialization() {
    }

    // Same as fromOnCreate, typed as the generic args interface.
    public IntentFactory fromOnCreateFactory(Bundle bundle, Activity activity) {
        return fromOnCreate(bundle, activity);
    }

    /**
     * The methods below use the literal strings rather than these constants, so a key change must
     * be made in both places.
     */
    private static final class BundleKeys {
        public static final String CO_APP_PROFILE = "co_app_profile";
        public static final BundleKeys INSTANCE = new BundleKeys();
        public static final String LOAN_ID = "loan_id";

        private BundleKeys() {
        }
    }

    @Override
    public CoAppSignLoanAgreementActivityArgs fromIntentExtras(Intent intent) {
        Intrinsics.checkParameterIsNotNull(intent, "intent");
        return ActivityArgsFactory.Resolver.resolveFromIntent(this, intent);
    }

    /**
     * activity must not be null; bundle is passed to the resolver without a check.
     */
    public CoAppSignLoanAgreementActivityArgs fromOnCreate(Bundle bundle, Activity activity) {
        Intrinsics.checkParameterIsNotNull(activity, "activity");
        return ActivityArgsFactory.Resolver.resolve(this, bundle, activity);
    }

    public void toIntentExtras(Intent intent, CoAppSignLoanAgreementActivityArgs coAppSignLoanAgreementActivityArgs) {
        Intrinsics.checkParameterIsNotNull(intent, "intent");
        Intrinsics.checkParameterIsNotNull(coAppSignLoanAgreementActivityArgs, "args");
        intent.putExtra("co_app_profile", coAppSignLoanAgreementActivityArgs.getCoAppProfile());
        intent.putExtra("loan_id", coAppSignLoanAgreementActivityArgs.getLoanId());
    }

    @Override
    public CoAppSignLoanAgreementActivityArgs fromBundle(Bundle bundle) {
        Intrinsics.checkParameterIsNotNull(bundle, "bundle");
        // A bundle without the profile makes throwNpe raise a NullPointerException.
        Parcelable parcelable = bundle.getParcelable("co_app_profile");
        if (parcelable == null) {
            Intrinsics.throwNpe();
        }
        // A missing loan_id reads as 0 from getInt. For example, a bundle holding only the profile
        // yields loanId 0, not the activity's -1 default.
        return new CoAppSignLoanAgreementActivityArgs((CoApplicantProfile) parcelable, bundle.getInt("loan_id"));
    }

    /**
     * Writes the same two keys as toIntentExtras, which is what lets fromBundle read a saved state
     * back.
     */
    public void toBundle(Bundle bundle, CoAppSignLoanAgreementActivityArgs coAppSignLoanAgreementActivityArgs) {
        Intrinsics.checkParameterIsNotNull(bundle, "outBundle");
        Intrinsics.checkParameterIsNotNull(coAppSignLoanAgreementActivityArgs, "args");
        bundle.putParcelable("co_app_profile", coAppSignLoanAgreementActivityArgs.getCoAppProfile());
        bundle.putInt("loan_id", coAppSignLoanAgreementActivityArgs.getLoanId());
    }
}
