/*
 * Hosts the mileage-entry screen for one vehicle. Callers build the launch intent with
 * createIntent, which stores the vehicle as a parcelable extra, and onCreate reads that vehicle
 * back before doing anything else. The activity then shows an EnterMileageFragment inside the
 * toolbar layout. It exposes its vehicle through getVehicle and its injected fragment injector
 * through supportFragmentInjector, so the fragment's dependencies can be built around the same
 * vehicle.
 */
package com.prilelin.features.vehicle.mileage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.view.View;

import com.prilelin.R;
import com.prilelin.android.common.ui.LifecycleTarget;
import com.prilelin.api.models.Vehicle;
import com.prilelin.base.BaseRxActivity;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

import java.util.HashMap;

import javax.inject.Inject;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ConfirmVehicleMileageActivity extends BaseRxActivity implements LifecycleTarget, HasSupportFragmentInjector {

    /**
     * This is the extra key under which the launch intent carries the vehicle; createIntent and
     * onCreate both use this same string.
     */
    private static final String KEY_VEHICLE = "key_vehicle";
    public static final ConfirmVehicleMileageActivity.Companion Companion = new ConfirmVehicleMileageActivity.Companion(null);
    @Inject
    public DispatchingAndroidInjector<Fragment> supportFragmentInjector;
    /**
     * Filled from the launch intent at the start of onCreate; reading it through getVehicle before
     * then throws.
     */
    public Vehicle vehicle;
    private HashMap _$_fieldMap;
    public static final int REQUEST_CODE = 99;

    public final DispatchingAndroidInjector<Fragment> getSupportFragmentInjector() {
        DispatchingAndroidInjector<Fragment> injector = this.supportFragmentInjector;
        if (injector == null) {
            Intrinsics.throwUninitializedPropertyAccessException("supportFragmentInjector");
        }

        return injector;
    }

    public final void setSupportFragmentInjector(DispatchingAndroidInjector<Fragment> supportFragmentInjector) {
        Intrinsics.checkParameterIsNotNull(supportFragmentInjector, "<set-?>");
        this.supportFragmentInjector = supportFragmentInjector;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Intent intent = this.getIntent();
        Intrinsics.checkExpressionValueIsNotNull(intent, "intent");
        // A missing extras bundle or a missing vehicle extra throws a NullPointerException, so the
        // activity cannot start without an intent built like createIntent's.
        Bundle extras = intent.getExtras();
        if (extras == null) {
            Intrinsics.throwNpe();
        }

        Parcelable parcelable = extras.getParcelable("key_vehicle");
        if (parcelable == null) {
            Intrinsics.throwNpe();
        }
        // Set before super.onCreate, which restores any saved fragments, so a restored fragment
        // that asks for the vehicle finds it already in place.
        this.vehicle = (Vehicle) parcelable;
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_with_toolbar);
        // Only on a fresh start: after recreation the fragment manager restores the existing
        // fragment, and adding another here would stack a duplicate.
        if (savedInstanceState == null) {
            EnterMileageFragment fragment = EnterMileageFragment.Companion.newInstance();
            this.getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragment_container, fragment, EnterMileageFragment.Companion.getTAG())
                    .commit();
        }

    }

    public final Vehicle getVehicle() {
        Vehicle current = this.vehicle;
        if (current == null) {
            Intrinsics.throwUninitializedPropertyAccessException("vehicle");
        }

        return current;
    }

    public final void setVehicle(Vehicle vehicle) {
        Intrinsics.checkParameterIsNotNull(vehicle, "<set-?>");
        this.vehicle = vehicle;
    }

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        DispatchingAndroidInjector<Fragment> injector = this.supportFragmentInjector;
        if (injector == null) {
            Intrinsics.throwUninitializedPropertyAccessException("supportFragmentInjector");
        }

        return injector;
    }

    public void _$_clearFindViewByIdCache() {
        if(this._$_fieldMap != null) {
            this._$_fieldMap.clear();
        }

    }

    /**
     * Each id is looked up once and cached in _$_fieldMap. A null lookup is stored too, but get
     * then returns null, so that id is looked up again on the next call.
     */
    public View _$_findCachedViewById(int viewId) {
        if(this._$_fieldMap == null) {
            this._$_fieldMap = new HashMap();
        }

        View view = (View)this._$_fieldMap.get(Integer.valueOf(viewId));
        if(view == null) {
            view = this.findViewById(viewId);
            this._$_fieldMap.put(Integer.valueOf(viewId), view);
        }

        return view;
    }

    public static final Intent createIntent(Context context, Vehicle vehicle) {
        return ConfirmVehicleMileageActivity.Companion.createIntent(context, vehicle);
    }

    public static final class Companion {
        public final Intent createIntent(Context context, Vehicle vehicle) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            Intrinsics.checkParameterIsNotNull(vehicle, "vehicle");
            // The vehicle travels as a Parcelable extra under the same key that onCreate reads.
            Intent intent = (new Intent(context, ConfirmVehicleMileageActivity.class)).putExtra("key_vehicle", vehicle);
            Intrinsics.checkExpressionValueIsNotNull(intent, "Intent(context, ConfirmV\u2026tra(KEY_VEHICLE, vehicle)");
            return intent;
        }

        private Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
