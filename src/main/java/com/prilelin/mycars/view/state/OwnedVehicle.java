/*
 * An immutable description of one vehicle the user owns, with value equality over all four fields.
 * GarageFragment's ownedListener reads vehicleId and listingId from it to build an
 * OwnedVehicleClicked intent, and MyCarsRecyclerItem.OwnedVehicles groups a non-empty list of them
 * into one row.
 */
package com.prilelin.mycars.view.state;

import kotlin.jvm.internal.Intrinsics;

public final class OwnedVehicle {
    private final String vehicleId;
    private final String listingId;
    private final String headline;
    private final String imageUrl;

    public OwnedVehicle(String vehicleId, String listingId, String headline, String imageUrl) {
        // vehicleId and headline must be non-null. listingId and imageUrl may be null.
        Intrinsics.checkParameterIsNotNull(vehicleId, "vehicleId");
        Intrinsics.checkParameterIsNotNull(headline, "headline");
        this.vehicleId = vehicleId;
        this.listingId = listingId;
        this.headline = headline;
        this.imageUrl = imageUrl;
    }

    public final String getVehicleId() {
        return vehicleId;
    }

    public final String getListingId() {
        return listingId;
    }

    public final String getHeadline() {
        return headline;
    }

    public final String getImageUrl() {
        return imageUrl;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof OwnedVehicle) {
            OwnedVehicle that = (OwnedVehicle) other;
            // Compares all four fields, with two nulls counted as equal, so vehicles with the same
            // ids but different headlines are not equal.
            if (Intrinsics.areEqual(vehicleId, that.vehicleId) && Intrinsics.areEqual(listingId, that.listingId)
                    && Intrinsics.areEqual(headline, that.headline) && Intrinsics.areEqual(imageUrl, that.imageUrl)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Fields fold in declaration order with factor 31, and null counts as 0. vehicleId "a"
        // (hash 97) with every later term 0 gives 97 * 31^3 = 2889727.
        int result = (vehicleId != null ? vehicleId.hashCode() : 0) * 31;
        result = (result + (listingId != null ? listingId.hashCode() : 0)) * 31;
        result = (result + (headline != null ? headline.hashCode() : 0)) * 31;
        return result + (imageUrl != null ? imageUrl.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "OwnedVehicle(vehicleId=" + vehicleId + ", listingId=" + listingId + ", headline=" + headline
                + ", imageUrl=" + imageUrl + ")";
    }
}
