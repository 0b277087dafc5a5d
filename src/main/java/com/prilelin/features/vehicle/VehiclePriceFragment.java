/*
 * Shows a vehicle's title, its mileage and trim line, an asking price and three valuation figures:
 * trade-in, private party and retail. newInstance stores the vehicle and the optional asking price
 * in the arguments bundle. onViewCreated reads them back into fields and then fills the TextViews
 * in initView, which writes to the @BindView fields, so those must already be bound by then.
 */
package com.prilelin.features.vehicle;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.prilelin.R;
import com.prilelin.api.models.Vehicle;
import com.prilelin.base.BaseRxFragment;
import com.prilelin.util.FormatUtils;
import com.prilelin.util.helpers.VehicleKt;

public class VehiclePriceFragment extends BaseRxFragment {

    public static final String TAG = "VehiclePriceFragment";

    private static final String KEY_VEHICLE = "key_vehicle";
    private static final String KEY_ASKING_PRICE = "key_asking_price";

    @BindView(R.id.text_year_make_model) TextView textYearMakeModel;
    @BindView(R.id.text_subtitle) TextView textSubtypeMileage;
    @BindView(R.id.text_asking_price) TextView textAskingPrice;
    @BindView(R.id.text_trade_in_value) TextView textTradeInValue;
    @BindView(R.id.text_private_party_value) TextView textPrivatePartyValue;
    @BindView(R.id.text_retail_value) TextView textRetailValue;

    public static VehiclePriceFragment newInstance(@Nullable Double askingPrice, @NonNull Vehicle vehicle) {
        Bundle args = new Bundle();
        args.putParcelable(KEY_VEHICLE, vehicle);
        // Left out when null, and onViewCreated reads the missing key as -1 and maps it back to
        // null.
        if (askingPrice != null) {
            args.putDouble(KEY_ASKING_PRICE, askingPrice);
        }
        VehiclePriceFragment fragment = new VehiclePriceFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @NonNull private Vehicle vehicle;
    @Nullable private Double askingPrice;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_vehicle_price, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Bundle arguments = getArguments();
        // Arguments are re-read on every view creation, so the fields match the bundle again
        // whenever the view is recreated.
        vehicle = arguments.getParcelable(KEY_VEHICLE);
        double askingDouble = arguments.getDouble(KEY_ASKING_PRICE, -1);
        askingPrice = askingDouble == -1 ? null : askingDouble;

        initView();
    }

    private void initView() {
        textYearMakeModel.setText(VehicleKt.title(vehicle));
        textSubtypeMileage.setText(VehicleKt.mileageAndTrimLabel(vehicle));
        // Without an asking price the private party value is shown in its place; for example, a
        // null asking price and a private party value of 15400 puts 15400 in the asking-price row.
        double price = askingPrice != null ? (double) askingPrice : vehicle.privatePartyValue();
        textAskingPrice.setText(FormatUtils.formatCurrency(price));
        // The valuations are cast to int, which truncates toward zero (12999.75 becomes 12999),
        // while the asking price is passed on as a double.
        textTradeInValue.setText(FormatUtils.formatCurrency((int) vehicle.tradeInValue()));
        textPrivatePartyValue.setText(FormatUtils.formatCurrency((int) vehicle.privatePartyValue()));
        textRetailValue.setText(FormatUtils.formatCurrency((int) vehicle.retailValue()));
    }
}
