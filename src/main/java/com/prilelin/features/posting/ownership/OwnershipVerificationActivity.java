/*
 * Hosts the ownership verification screen for one Vehicle passed in the start intent, and acts as
 * the navigator that the screen's view model calls back into. onCreate reads the vehicle and adds
 * the fragment on a fresh start. onAttachFragment injects that fragment through a component
 * created with this activity, and onDispose clears that component again. The navigation methods
 * hand the vehicle on to the new listing flow and finish, open account settings, dial support, or
 * simply finish.
 */
package com.prilelin.features.posting.ownership;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.view.View;

import com.prilelin.R;
import com.prilelin.api.models.ListingDraft;
import com.prilelin.api.models.Vehicle;
import com.prilelin.base.BaseRxActivity;
import com.prilelin.common.util.IntentFactory;
import com.prilelin.di.ComponentManager;
import com.prilelin.features.account.AccountActivity;
import com.prilelin.features.posting.NewListingActivity;

import java.util.HashMap;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class OwnershipVerificationActivity extends BaseRxActivity implements OwnershipVerificationNavigator {
    private Vehicle vehicle;

    private static final String KEY_VEHICLE = "key_vehicle";

    public static final Companion Companion = new Companion(null);

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_with_toolbar);
        // The extra must have been put by Companion.createIntent under the same key; if it is
        // absent, the not-null check throws and the activity fails to start.
        Parcelable vehicleExtra = this.getIntent().getParcelableExtra(KEY_VEHICLE);
        Intrinsics.checkExpressionValueIsNotNull(vehicleExtra, "intent.getParcelableExtra(KEY_VEHICLE)");
        this.vehicle = (Vehicle) vehicleExtra;
        // On recreation the fragment manager restores the existing fragment, so adding it again
        // here would stack a second copy.
        if (savedInstanceState == null) {
            final OwnershipVerificationFragment fragment = OwnershipVerificationFragment.Companion.newInstance();
            this.getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment, OwnershipVerificationFragment.Companion.getTAG()).commit();
        }
    }

    public void onAttachFragment(Fragment fragment) {
        if (fragment instanceof OwnershipVerificationFragment) {
            // This runs for both newly added and restored fragments, so the fragment's view model
            // field is set in either case; the activity is passed as the navigator the component
            // builds on.
            ComponentManager.Companion.getComponent().createOwnershipVerificationComponent(this).inject((OwnershipVerificationFragment) fragment);
        }
        super.onAttachFragment(fragment);
    }

    public void navigateToNewListingFlow() {
        Context context = this;
        ListingDraft.Companion companion = ListingDraft.Companion;
        Vehicle vehicle = this.vehicle;

        // Guards against use before onCreate has stored the vehicle, throwing instead of passing
        // null into the listing draft.
        if (vehicle == null) {
            Intrinsics.throwUninitializedPropertyAccessException("vehicle");
        }

        this.startActivity(NewListingActivity.createIntent(context, companion.fromVehicle(vehicle)));
        // Finishing removes the verification screen, so pressing back in the listing flow does not
        // return here.
        this.finish();
    }

    public void exit() {
        this.finish();
    }

    public void navigateToChangeUsername() {
        this.startActivity(AccountActivity.createIntent(this));
    }

    public void navigateToContactSupport(String phoneNumber) {
        Intrinsics.checkParameterIsNotNull(phoneNumber, "phoneNumber");
        this.startActivity(IntentFactory.dialIntent(phoneNumber));
    }

    public void onDispose() {
        // Clearing the scoped component lets the next visit build a fresh component and view
        // model.
        ComponentManager.Companion.getComponent().clearOwnershipVerificationComponent();
        super.onDispose();
    }

    public static final Intent createIntent(Context context, Vehicle vehicle) {
        return Companion.createIntent(context, vehicle);
    }

    private HashMap _$_findViewCache;

    public void _$_clearFindViewByIdCache() {
        if (this._$_findViewCache != null) {
            this._$_findViewCache.clear();
        }

    }

    /**
     * Caches findViewById results by id. A null result is stored too, but a null entry reads as a
     * miss, so a missing id is looked up again on each call.
     */
    public View _$_findCachedViewById(int id) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }

        View view = (View) this._$_findViewCache.get(Integer.valueOf(id));
        if (view == null) {
            view = findViewById(id);
            this._$_findViewCache.put(Integer.valueOf(id), view);
        }

        return view;
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Pairs with onCreate: the vehicle is stored as a Parcelable under KEY_VEHICLE, the key
         * onCreate reads back.
         */
        public final Intent createIntent(Context context, Vehicle vehicle) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            Intrinsics.checkParameterIsNotNull(vehicle, "vehicle");
            Intent intent = new Intent(context, OwnershipVerificationActivity.class);
            intent.putExtra(OwnershipVerificationActivity.KEY_VEHICLE, vehicle);
            return intent;
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
