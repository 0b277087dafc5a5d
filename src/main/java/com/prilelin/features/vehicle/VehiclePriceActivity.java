/*
 * Builds the launch Intent for a vehicle price screen and hosts a VehiclePriceFragment built from
 * its extras. The vehicle always travels as an extra, while the asking price is a primitive double
 * extra that is left out when null. Both this class and the fragment read the price back with -1
 * as the marker for "absent".
 */
package com.prilelin.features.vehicle;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.prilelin.R;
import com.prilelin.api.models.Listing;
import com.prilelin.api.models.Vehicle;
import com.prilelin.base.BaseRxActivity;

public class VehiclePriceActivity extends BaseRxActivity {

    private static final String KEY_VEHICLE = "key_vehicle";
    private static final String KEY_ASKING_PRICE = "key_asking_price";

    /**
     * Takes the asking price and the vehicle from the listing and delegates to the overload below.
     */
    public static Intent newInstance(Context context, Listing listing) {
        return newInstance(context, listing.getAskingPrice(), listing.getVehicle());
    }

    public static Intent newInstance(Context context, @Nullable Double askingPrice, @NonNull Vehicle vehicle) {
        Intent intent = new Intent(context, VehiclePriceActivity.class);
        intent.putExtra(KEY_VEHICLE, vehicle);
        // Absence is encoded by leaving the key out, and initFragment turns that back into null.
        if (askingPrice != null) {
            intent.putExtra(KEY_ASKING_PRICE, (double) askingPrice);
        }
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set first because initFragment places the fragment into this layout's
        // fragment_container.
        setContentView(R.layout.activity_with_toolbar);
        initFragment();
        initActionBar();
    }

    private void initFragment() {
        Intent intent = getIntent();
        // A missing extra yields the -1 default and becomes null, so a real asking price of
        // exactly -1 also reads back as null.
        double askingDouble = intent.getDoubleExtra(KEY_ASKING_PRICE, -1);
        Double askingPrice = askingDouble == -1 ? null : askingDouble;
        Vehicle vehicle = intent.getParcelableExtra(KEY_VEHICLE);

        VehiclePriceFragment fragment =
                (VehiclePriceFragment) getSupportFragmentManager().findFragmentByTag(VehiclePriceFragment.TAG);

        // After a configuration change the fragment manager restores the tagged fragment, so a new
        // one is only created when none exists and no second copy is stacked on top.
        if (fragment == null) {
            fragment = VehiclePriceFragment.newInstance(askingPrice, vehicle);
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.fragment_container, fragment, VehiclePriceFragment.TAG)
                    .commit();
        }
    }
}
