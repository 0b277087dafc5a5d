/*
 * Parcels BuyingPowerMVVM.ViewState. writeToParcel writes approved, then buyingPower, then
 * listingId, and CREATOR reads them back in the same order to rebuild the state.
 */
package com.prilelin.features.buyingpower;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import com.prilelin.api.models.BuyingPower;

import paperparcel.TypeAdapter;
import paperparcel.internal.ParcelableAdapter;
import paperparcel.internal.StaticAdapters;
import paperparcel.internal.Utils;

final class PaperParcelBuyingPowerMVVM_ViewState {
    static final TypeAdapter<BuyingPower> BUYING_POWER_PARCELABLE_ADAPTER = new ParcelableAdapter<>(BuyingPower.CREATOR);
    @NonNull
    static final Parcelable.Creator<BuyingPowerMVVM.ViewState> CREATOR = new Parcelable.Creator<BuyingPowerMVVM.ViewState>() {
        @Override
        public BuyingPowerMVVM.ViewState createFromParcel(Parcel in) {
            // Only 1 maps to true. Because writeToParcel writes 1 for approved and 0 otherwise,
            // both values round-trip.
            boolean approved = in.readInt() == 1;
            BuyingPower buyingPower = BUYING_POWER_PARCELABLE_ADAPTER.readFromParcel(in);
            // listingId may be null; the nullable read and write pair lets a missing id come back
            // as null.
            Integer listingId = Utils.readNullable(in, StaticAdapters.INTEGER_ADAPTER);
            return new BuyingPowerMVVM.ViewState(approved, buyingPower, listingId);
        }

        @Override
        public BuyingPowerMVVM.ViewState[] newArray(int size) {
            return new BuyingPowerMVVM.ViewState[size];
        }
    };

    private PaperParcelBuyingPowerMVVM_ViewState() {
    }

    /**
     * The parcel holds no field names, so any change to order or encoding here needs the matching
     * change in createFromParcel.
     */
    static void writeToParcel(@NonNull BuyingPowerMVVM.ViewState value, @NonNull Parcel dest, int flags) {
        dest.writeInt(value.isApproved() ? 1 : 0);
        BUYING_POWER_PARCELABLE_ADAPTER.writeToParcel(value.getBuyingPower(), dest, flags);
        Utils.writeNullable(value.getListingId(), dest, flags, StaticAdapters.INTEGER_ADAPTER);
    }
}
