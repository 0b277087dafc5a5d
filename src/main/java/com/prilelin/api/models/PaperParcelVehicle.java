/*
 * Stores a Vehicle in a Parcel as 23 values and rebuilds it from them. The values are ints,
 * strings, a 1/0 boolean, enums, boxed numbers and flags wrapped by
 * Utils.readNullable/writeNullable, and nested Parcelable objects and lists. Each field is encoded
 * and decoded by one of the static adapters, which both methods share. writeToParcel and
 * CREATOR.createFromParcel must keep the same order and the same call form for each field, because
 * the Parcel holds only positions.
 */
package com.prilelin.api.models;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import java.util.List;

import paperparcel.TypeAdapter;
import paperparcel.internal.EnumAdapter;
import paperparcel.internal.ListAdapter;
import paperparcel.internal.ParcelableAdapter;
import paperparcel.internal.StaticAdapters;
import paperparcel.internal.Utils;

final class PaperParcelVehicle {

    /**
     * Condition and OwnershipStatus each have their own enum adapter. Condition is used only
     * through Utils.readNullable/writeNullable, while OwnershipStatus is used directly.
     */
    static final TypeAdapter<Condition> CONDITION_ENUM_ADAPTER = new EnumAdapter<Condition>(Condition.class);
    static final TypeAdapter<Vehicle.OwnershipStatus> VEHICLE__OWNERSHIP_STATUS_ENUM_ADAPTER =
            new EnumAdapter<Vehicle.OwnershipStatus>(Vehicle.OwnershipStatus.class);
    static final TypeAdapter<Image> IMAGE_PARCELABLE_ADAPTER = new ParcelableAdapter<Image>(null);
    static final TypeAdapter<Trim> TRIM_PARCELABLE_ADAPTER = new ParcelableAdapter<Trim>(null);
    static final TypeAdapter<List<Trim>> TRIM_LIST_ADAPTER = new ListAdapter<>(TRIM_PARCELABLE_ADAPTER);
    static final TypeAdapter<VehicleCategories> VEHICLE_CATEGORIES_PARCELABLE_ADAPTER =
            new ParcelableAdapter<VehicleCategories>(null);
    static final TypeAdapter<Promotion> PROMOTION_PARCELABLE_ADAPTER = new ParcelableAdapter<Promotion>(null);
    static final TypeAdapter<List<Promotion>> PROMOTION_LIST_ADAPTER =
            new ListAdapter<>(PROMOTION_PARCELABLE_ADAPTER);
    /**
     * The Integer element adapter is passed through Utils.nullSafeClone before going into the
     * list. The Trim, Promotion and StockPhoto lists take their element adapters as is.
     */
    static final TypeAdapter<List<Integer>> INTEGER_LIST_ADAPTER = new ListAdapter<>(Utils.nullSafeClone(StaticAdapters.INTEGER_ADAPTER));
    static final TypeAdapter<StockPhoto> STOCK_PHOTO_PARCELABLE_ADAPTER = new ParcelableAdapter<StockPhoto>(null);
    static final TypeAdapter<List<StockPhoto>> STOCK_PHOTO_LIST_ADAPTER =
            new ListAdapter<>(STOCK_PHOTO_PARCELABLE_ADAPTER);

    @NonNull
    static final Parcelable.Creator<Vehicle> CREATOR = new Parcelable.Creator<Vehicle>() {
        @Override
        public Vehicle createFromParcel(Parcel source) {
            // id and year are primitive ints read with readInt, matching writeInt in writeToParcel
            // at the same positions.
            int id = source.readInt();
            String vin = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
            int year = source.readInt();
            String make = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
            String model = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
            // Boxed fields (mileage, the trim, listing and refi ids, sellable, ownershipClaimable,
            // refinanceable) use Utils.readNullable/writeNullable for both read and write. favorite is a primitive written as 1
            // or 0. Changing a field between boxed and primitive means changing both methods.
            Integer mileage = Utils.readNullable(source, StaticAdapters.INTEGER_ADAPTER);
            // favorite is true only when the stored int is 1. For example, getFavorite() true
            // writes 1, and this read yields true.
            boolean favorite = source.readInt() == 1;
            // condition is an enum, yet it is read through Utils.readNullable like the boxed
            // fields. This matches Utils.writeNullable at its write.
            Condition condition = Utils.readNullable(source, CONDITION_ENUM_ADAPTER);
            String colorExterior = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
            String colorInterior = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
            Integer selectedTrimId = Utils.readNullable(source, StaticAdapters.INTEGER_ADAPTER);
            Integer activeListingId = Utils.readNullable(source, StaticAdapters.INTEGER_ADAPTER);
            // currentUserOwnershipStatus is read with its enum adapter directly, matching the
            // plain write in writeToParcel.
            Vehicle.OwnershipStatus currentUserOwnershipStatus =
                    VEHICLE__OWNERSHIP_STATUS_ENUM_ADAPTER.readFromParcel(source);
            Boolean sellable = Utils.readNullable(source, StaticAdapters.BOOLEAN_ADAPTER);
            Boolean ownershipClaimable = Utils.readNullable(source, StaticAdapters.BOOLEAN_ADAPTER);
            // displayImage, trims and categories are read with their adapters directly, not
            // through Utils.readNullable. Their writes make the same choice.
            Image displayImage = IMAGE_PARCELABLE_ADAPTER.readFromParcel(source);
            List<Trim> trims = TRIM_LIST_ADAPTER.readFromParcel(source);
            VehicleCategories categories = VEHICLE_CATEGORIES_PARCELABLE_ADAPTER.readFromParcel(source);
            // promotions, selectedOptionIds and stockPhotos are passed through Utils.readNullable/writeNullable, while trims is
            // read with its list adapter directly. Whichever form a field uses, the reader and
            // writer must use the same one.
            List<Promotion> promotions = Utils.readNullable(source, PROMOTION_LIST_ADAPTER);
            List<Integer> selectedOptionIds = Utils.readNullable(source, INTEGER_LIST_ADAPTER);
            // refinanceable and activeRefiId come after the promotion and option lists here, so
            // their writes must also come after those lists.
            Boolean refinanceable = Utils.readNullable(source, StaticAdapters.BOOLEAN_ADAPTER);
            Integer activeRefiId = Utils.readNullable(source, StaticAdapters.INTEGER_ADAPTER);
            // stockPhotos is the last value in the stream. A new field goes after it on both
            // sides.
            List<StockPhoto> stockPhotos = Utils.readNullable(source, STOCK_PHOTO_LIST_ADAPTER);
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

    /**
     * value must be non-null because every getter is called on it without a check. The 23 writes
     * mirror the 23 reads in createFromParcel in order and in call form.
     */
    static void writeToParcel(@NonNull Vehicle value, @NonNull Parcel dest, int flags) {
        dest.writeInt(value.getId());
        StaticAdapters.STRING_ADAPTER.writeToParcel(value.getVin(), dest, flags);
        dest.writeInt(value.getYear());
        StaticAdapters.STRING_ADAPTER.writeToParcel(value.getMake(), dest, flags);
        StaticAdapters.STRING_ADAPTER.writeToParcel(value.getModel(), dest, flags);
        // mileage is the first nullable field. Its write goes through writeNullable with the
        // Integer adapter, and the read uses readNullable with the same adapter.
        Utils.writeNullable(value.getMileage(), dest, flags, StaticAdapters.INTEGER_ADAPTER);
        // true is stored as 1 and false as 0. The reader compares with 1.
        dest.writeInt(value.getFavorite() ? 1 : 0);
        Utils.writeNullable(value.getCondition(), dest, flags, CONDITION_ENUM_ADAPTER);
        StaticAdapters.STRING_ADAPTER.writeToParcel(value.getColorExterior(), dest, flags);
        StaticAdapters.STRING_ADAPTER.writeToParcel(value.getColorInterior(), dest, flags);
        Utils.writeNullable(value.getSelectedTrimId(), dest, flags, StaticAdapters.INTEGER_ADAPTER);
        Utils.writeNullable(value.getActiveListingId(), dest, flags, StaticAdapters.INTEGER_ADAPTER);
        // Written with its enum adapter directly, not through Utils.readNullable/writeNullable as condition is. The read must
        // match that choice.
        VEHICLE__OWNERSHIP_STATUS_ENUM_ADAPTER.writeToParcel(value.getCurrentUserOwnershipStatus(), dest, flags);
        Utils.writeNullable(value.getSellable(), dest, flags, StaticAdapters.BOOLEAN_ADAPTER);
        Utils.writeNullable(value.getOwnershipClaimable(), dest, flags, StaticAdapters.BOOLEAN_ADAPTER);
        // These three go through their adapters directly, with no nullable wrapper, as their reads
        // do.
        IMAGE_PARCELABLE_ADAPTER.writeToParcel(value.getDisplayImage(), dest, flags);
        TRIM_LIST_ADAPTER.writeToParcel(value.getTrims(), dest, flags);
        VEHICLE_CATEGORIES_PARCELABLE_ADAPTER.writeToParcel(value.getCategories(), dest, flags);
        // The promotion, option id and stock photo lists go through writeNullable, while trims
        // above does not. Each read side matches.
        Utils.writeNullable(value.getPromotions(), dest, flags, PROMOTION_LIST_ADAPTER);
        Utils.writeNullable(value.getSelectedOptionIds(), dest, flags, INTEGER_LIST_ADAPTER);
        Utils.writeNullable(value.getRefinanceable(), dest, flags, StaticAdapters.BOOLEAN_ADAPTER);
        Utils.writeNullable(value.getActiveRefiId(), dest, flags, StaticAdapters.INTEGER_ADAPTER);
        Utils.writeNullable(value.getStockPhotos(), dest, flags, STOCK_PHOTO_LIST_ADAPTER);
    }
}
