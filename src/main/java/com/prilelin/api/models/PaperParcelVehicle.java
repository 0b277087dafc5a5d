package com.prilelin.api.models;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import java.util.List;

import paperparcel.a.a_2;
import paperparcel.a.b_2;
import paperparcel.a.c_2;
import paperparcel.a.d;
import paperparcel.a.e;

/**
 * Writes Vehicle as 23 values in constructor order. Reader and writer must list them identically,
 * because the Parcel has no field names.
 */
final class PaperParcelVehicle {

    static final paperparcel.a_2<Condition> CONDITION_ENUM_ADAPTER = new a_2<Condition>(Condition.class);
    static final paperparcel.a_2<Vehicle.OwnershipStatus> VEHICLE__OWNERSHIP_STATUS_ENUM_ADAPTER =
            new a_2<Vehicle.OwnershipStatus>(Vehicle.OwnershipStatus.class);
    static final paperparcel.a_2<Image> IMAGE_PARCELABLE_ADAPTER = new c_2<Image>(null);
    static final paperparcel.a_2<Trim> TRIM_PARCELABLE_ADAPTER = new c_2<Trim>(null);
    static final paperparcel.a_2<List<Trim>> TRIM_LIST_ADAPTER = new b_2<>(TRIM_PARCELABLE_ADAPTER);
    static final paperparcel.a_2<VehicleCategories> VEHICLE_CATEGORIES_PARCELABLE_ADAPTER =
            new c_2<VehicleCategories>(null);
    static final paperparcel.a_2<Promotion> PROMOTION_PARCELABLE_ADAPTER = new c_2<Promotion>(null);
    static final paperparcel.a_2<List<Promotion>> PROMOTION_LIST_ADAPTER =
            new b_2<>(PROMOTION_PARCELABLE_ADAPTER);
    static final paperparcel.a_2<List<Integer>> INTEGER_LIST_ADAPTER = new b_2<>(e.a(d.a));
    static final paperparcel.a_2<StockPhoto> STOCK_PHOTO_PARCELABLE_ADAPTER = new c_2<StockPhoto>(null);
    static final paperparcel.a_2<List<StockPhoto>> STOCK_PHOTO_LIST_ADAPTER =
            new b_2<>(STOCK_PHOTO_PARCELABLE_ADAPTER);

    @NonNull
    static final Parcelable.Creator<Vehicle> CREATOR = new Parcelable.Creator<Vehicle>() {
        @Override
        public Vehicle createFromParcel(Parcel source) {
            int id = source.readInt();
            String vin = d.x.readFromParcel(source);
            int year = source.readInt();
            String make = d.x.readFromParcel(source);
            String model = d.x.readFromParcel(source);
            // Boxed fields (mileage, the trim, listing and refi ids, sellable, ownershipClaimable,
            // refinanceable) use e.a for both read and write. favorite is a primitive written as 1
            // or 0. Changing a field between boxed and primitive means changing both methods.
            Integer mileage = e.a(source, d.a);
            // Only an int of exactly 1 reads as true.
            boolean favorite = source.readInt() == 1;
            Condition condition = e.a(source, CONDITION_ENUM_ADAPTER);
            String colorExterior = d.x.readFromParcel(source);
            String colorInterior = d.x.readFromParcel(source);
            Integer selectedTrimId = e.a(source, d.a);
            Integer activeListingId = e.a(source, d.a);
            Vehicle.OwnershipStatus currentUserOwnershipStatus =
                    VEHICLE__OWNERSHIP_STATUS_ENUM_ADAPTER.readFromParcel(source);
            Boolean sellable = e.a(source, d.b);
            Boolean ownershipClaimable = e.a(source, d.b);
            Image displayImage = IMAGE_PARCELABLE_ADAPTER.readFromParcel(source);
            List<Trim> trims = TRIM_LIST_ADAPTER.readFromParcel(source);
            VehicleCategories categories = VEHICLE_CATEGORIES_PARCELABLE_ADAPTER.readFromParcel(source);
            // promotions, selectedOptionIds and stockPhotos are passed through e.a, while trims is
            // read with its list adapter directly. Whichever form a field uses, the reader and
            // writer must use the same one.
            List<Promotion> promotions = e.a(source, PROMOTION_LIST_ADAPTER);
            List<Integer> selectedOptionIds = e.a(source, INTEGER_LIST_ADAPTER);
            Boolean refinanceable = e.a(source, d.b);
            Integer activeRefiId = e.a(source, d.a);
            List<StockPhoto> stockPhotos = e.a(source, STOCK_PHOTO_LIST_ADAPTER);
            // selectedTrimId and activeListingId are both Integer, sellable and ownershipClaimable
            // are both Boolean, and the two colours are both String. A swap against Vehicle's
            // constructor still compiles.
            return new Vehicle(id, vin, year, make, model, mileage, favorite, condition,
                    colorExterior, colorInterior, selectedTrimId, activeListingId, currentUserOwnershipStatus,
                    sellable, ownershipClaimable, displayImage, trims, categories, promotions, selectedOptionIds,
                    refinanceable, activeRefiId, stockPhotos);
        }

        @Override
        public Vehicle[] newArray(int size) {
            return new Vehicle[size];
        }
    };

    private PaperParcelVehicle() {
    }

    static void writeToParcel(@NonNull Vehicle value, @NonNull Parcel dest, int flags) {
        dest.writeInt(value.getId());
        d.x.writeToParcel(value.getVin(), dest, flags);
        dest.writeInt(value.getYear());
        d.x.writeToParcel(value.getMake(), dest, flags);
        d.x.writeToParcel(value.getModel(), dest, flags);
        e.a(value.getMileage(), dest, flags, d.a);
        dest.writeInt(value.getFavorite() ? 1 : 0);
        e.a(value.getCondition(), dest, flags, CONDITION_ENUM_ADAPTER);
        d.x.writeToParcel(value.getColorExterior(), dest, flags);
        d.x.writeToParcel(value.getColorInterior(), dest, flags);
        e.a(value.getSelectedTrimId(), dest, flags, d.a);
        e.a(value.getActiveListingId(), dest, flags, d.a);
        // Written with its enum adapter directly, not through e.a as condition is. The read must
        // match that choice.
        VEHICLE__OWNERSHIP_STATUS_ENUM_ADAPTER.writeToParcel(value.getCurrentUserOwnershipStatus(), dest, flags);
        e.a(value.getSellable(), dest, flags, d.b);
        e.a(value.getOwnershipClaimable(), dest, flags, d.b);
        IMAGE_PARCELABLE_ADAPTER.writeToParcel(value.getDisplayImage(), dest, flags);
        TRIM_LIST_ADAPTER.writeToParcel(value.getTrims(), dest, flags);
        VEHICLE_CATEGORIES_PARCELABLE_ADAPTER.writeToParcel(value.getCategories(), dest, flags);
        e.a(value.getPromotions(), dest, flags, PROMOTION_LIST_ADAPTER);
        e.a(value.getSelectedOptionIds(), dest, flags, INTEGER_LIST_ADAPTER);
        e.a(value.getRefinanceable(), dest, flags, d.b);
        e.a(value.getActiveRefiId(), dest, flags, d.a);
        e.a(value.getStockPhotos(), dest, flags, STOCK_PHOTO_LIST_ADAPTER);
    }
}
