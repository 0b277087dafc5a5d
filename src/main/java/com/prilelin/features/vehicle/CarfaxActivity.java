/*
 * Hosts the Carfax report screen. createIntent stores a vehicle id and a verification flag as
 * extras, and onCreate reads them back, throws on a missing id, tracks a view event and adds a
 * CarfaxReportFragment under its tag unless one is already there. Child fragments get the injected
 * fragment injector on request.
 */
package com.prilelin.features.vehicle;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.prilelin.R;
import com.prilelin.analytics.hub.AnalyticsTracker;
import com.prilelin.android.common.ui.LifecycleTarget;
import com.prilelin.base.BaseRxActivity;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

import javax.inject.Inject;

public class CarfaxActivity extends BaseRxActivity implements LifecycleTarget, HasSupportFragmentInjector {
    private static final String KEY_RUN_VERIFICATION = "key_run_verification";
    private static final String KEY_VEHICLE_ID = "KeyVehicleId";
    @Inject
    DispatchingAndroidInjector<Fragment> supportFragmentInjector;
    @Inject
    AnalyticsTracker analyticsHub;
    private int vehicleId;

    /**
     * This is how the screen is meant to be started, because onCreate fails without the vehicle id
     * extra set here.
     */
    public static Intent createIntent(Context context, int vehicleId,
            boolean runVerification) {
        Intent intent = new Intent(context, CarfaxActivity.class);
        intent.putExtra(KEY_VEHICLE_ID, vehicleId);
        intent.putExtra(KEY_RUN_VERIFICATION, runVerification);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_with_toolbar);
        Intent intent = getIntent();
        // A default of -1 marks a missing extra, so a caller that passes -1 as a real id is
        // rejected too.
        vehicleId = intent.getIntExtra(KEY_VEHICLE_ID, -1);
        final boolean runVerification = intent.getBooleanExtra(KEY_RUN_VERIFICATION, false);
        if(vehicleId == -1) {
            throw new IllegalArgumentException("prequalId must be set. Use createIntent.");
        }
        initFragment(runVerification);
    }

    /**
     * Child fragments obtain their injector here, so this field must be injected before any
     * fragment is attached.
     */
    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return supportFragmentInjector;
    }

    /**
     * Runs on every onCreate, so the view event is tracked again after a rotation. The tag lookup
     * keeps a restored fragment, with its own saved arguments, instead of adding a second one.
     */
    private void initFragment(boolean runVerification) {
        analyticsHub.track(VehicleAnalyticsEvents.carfaxViewReport);
        CarfaxReportFragment fragment =
                (CarfaxReportFragment) getSupportFragmentManager().findFragmentByTag(CarfaxReportFragment.TAG);
        if(fragment == null) {
            fragment = CarfaxReportFragment.newInstance(vehicleId, runVerification);
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.fragment_container, fragment, CarfaxReportFragment.TAG)
                    .commit();
        }
    }
}
