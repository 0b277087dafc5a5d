/*
 * The set of user actions the garage screen sends to its view model. The six data-free intents are
 * singletons with no equals override, so they compare by identity. OwnedVehicleClicked carries the
 * tapped vehicle's ids and defines value equality over them.
 */
package com.prilelin.mycars.view;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class GarageIntent {
    private GarageIntent() {
    }

    /**
     * Every nested intent passes null here. The marker argument is never read.
     */
    public GarageIntent(DefaultConstructorMarker marker) {
        this();
    }

    public static final class RefreshRequested extends GarageIntent {
        public static final RefreshRequested INSTANCE = new RefreshRequested();

        private RefreshRequested() {
            super(null);
        }
    }

    public static final class SavedSectionClicked extends GarageIntent {
        public static final SavedSectionClicked INSTANCE = new SavedSectionClicked();

        private SavedSectionClicked() {
            super(null);
        }
    }

    public static final class RecentlySnappedSectionClicked extends GarageIntent {
        public static final RecentlySnappedSectionClicked INSTANCE = new RecentlySnappedSectionClicked();

        private RecentlySnappedSectionClicked() {
            super(null);
        }
    }

    public static final class SavedImageClicked extends GarageIntent {
        public static final SavedImageClicked INSTANCE = new SavedImageClicked();

        private SavedImageClicked() {
            super(null);
        }
    }

    public static final class RecentlySnappedImageClicked extends GarageIntent {
        public static final RecentlySnappedImageClicked INSTANCE = new RecentlySnappedImageClicked();

        private RecentlySnappedImageClicked() {
            super(null);
        }
    }

    public static final class SeeAllOwnedClicked extends GarageIntent {
        public static final SeeAllOwnedClicked INSTANCE = new SeeAllOwnedClicked();

        private SeeAllOwnedClicked() {
            super(null);
        }
    }

    public static final class OwnedVehicleClicked extends GarageIntent {
        private final String vehicleId;
        private final String listingId;

        public OwnedVehicleClicked(String vehicleId, String listingId) {
            super(null);
            // vehicleId must be non-null. listingId is not checked and may be null.
            Intrinsics.checkParameterIsNotNull(vehicleId, "vehicleId");
            this.vehicleId = vehicleId;
            this.listingId = listingId;
        }

        public final String getVehicleId() {
            return vehicleId;
        }

        public final String getListingId() {
            return listingId;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (other instanceof OwnedVehicleClicked) {
                OwnedVehicleClicked that = (OwnedVehicleClicked) other;
                // areEqual treats two nulls as equal, so two clicks with the same vehicleId and
                // null listingIds are equal.
                if (Intrinsics.areEqual(vehicleId, that.vehicleId) && Intrinsics.areEqual(listingId, that.listingId)) {
                    return true;
                }
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Example: vehicleId "a" (hash 97) with a null listingId gives 97 * 31 + 0 = 3007.
            int result = (vehicleId != null ? vehicleId.hashCode() : 0) * 31;
            return result + (listingId != null ? listingId.hashCode() : 0);
        }

        @Override
        public String toString() {
            return "OwnedVehicleClicked(vehicleId=" + vehicleId + ", listingId=" + listingId + ")";
        }
    }
}
