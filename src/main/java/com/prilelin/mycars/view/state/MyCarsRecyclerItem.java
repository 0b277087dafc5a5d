/*
 * Defines the row types the garage list can hold: an empty placeholder, a section header, a
 * three-image tile and a group of owned vehicles. Each row with data is an immutable value with
 * field-by-field equals and hashCode, so two rows built from equal data compare equal.
 * Constructors reject nulls in required parameters and reject an empty owned-vehicle list.
 */
package com.prilelin.mycars.view.state;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class MyCarsRecyclerItem {
    private MyCarsRecyclerItem() {
    }

    /**
     * Every nested row passes null here. The marker argument is never read.
     */
    public MyCarsRecyclerItem(DefaultConstructorMarker marker) {
        this();
    }

    /**
     * A singleton with no data, compared by identity.
     */
    public static final class Empty extends MyCarsRecyclerItem {
        public static final Empty INSTANCE = new Empty();

        private Empty() {
            super(null);
        }
    }

    public static final class SavedSectionHeader extends MyCarsRecyclerItem {
        private final boolean isHeartVisible;
        private final String sectionTitle;
        private final String vehicleCountCaption;
        private final boolean isSeeAllVisible;
        private final SectionType type;

        public SavedSectionHeader(
                boolean isHeartVisible,
                String sectionTitle,
                String vehicleCountCaption,
                boolean isSeeAllVisible,
                SectionType type
        ) {
            super(null);
            // Title, caption and type fail here if null. The two booleans need no check.
            Intrinsics.checkParameterIsNotNull(sectionTitle, "sectionTitle");
            Intrinsics.checkParameterIsNotNull(vehicleCountCaption, "vehicleCountCaption");
            Intrinsics.checkParameterIsNotNull(type, "type");
            this.isHeartVisible = isHeartVisible;
            this.sectionTitle = sectionTitle;
            this.vehicleCountCaption = vehicleCountCaption;
            this.isSeeAllVisible = isSeeAllVisible;
            this.type = type;
        }

        public final boolean isHeartVisible() {
            return isHeartVisible;
        }

        public final String getSectionTitle() {
            return sectionTitle;
        }

        public final String getVehicleCountCaption() {
            return vehicleCountCaption;
        }

        public final boolean isSeeAllVisible() {
            return isSeeAllVisible;
        }

        public final SectionType getType() {
            return type;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (other instanceof SavedSectionHeader) {
                SavedSectionHeader that = (SavedSectionHeader) other;
                if (isHeartVisible == that.isHeartVisible
                        && Intrinsics.areEqual(sectionTitle, that.sectionTitle)
                        && Intrinsics.areEqual(vehicleCountCaption, that.vehicleCountCaption)
                        && isSeeAllVisible == that.isSeeAllVisible
                        && Intrinsics.areEqual(type, that.type)) {
                    return true;
                }
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Fields fold in declaration order, each step multiplied by 31, with booleans counting
            // as 1 or 0. With isHeartVisible true and every later term 0, the result is 31^4 =
            // 923521.
            int result = (isHeartVisible ? 1 : 0) * 31;
            result = (result + (sectionTitle != null ? sectionTitle.hashCode() : 0)) * 31;
            result = (result + (vehicleCountCaption != null ? vehicleCountCaption.hashCode() : 0)) * 31;
            result = (result + (isSeeAllVisible ? 1 : 0)) * 31;
            return result + (type != null ? type.hashCode() : 0);
        }

        @Override
        public String toString() {
            // Prints as SectionHeader rather than the class's own name.
            return "SectionHeader(isHeartVisible=" + isHeartVisible + ", sectionTitle=" + sectionTitle
                    + ", vehicleCountCaption=" + vehicleCountCaption + ", isSeeAllVisible=" + isSeeAllVisible
                    + ", type=" + type + ")";
        }

        /**
         * Of these three, GarageFragment's sectionListener emits an intent only for Saved and
         * RecentlySnapped.
         */
        public enum SectionType {
            Owned, Saved, RecentlySnapped
        }
    }

    public static final class TriVehicleImage extends MyCarsRecyclerItem {
        private final String primaryImageUrl;
        private final String upperRightImageUrl;
        private final String bottomRightUrl;
        private final TriVehicleType type;

        public TriVehicleImage(
                String primaryImageUrl,
                String upperRightImageUrl,
                String bottomRightUrl,
                TriVehicleType type
        ) {
            super(null);
            // Only type is checked. Any of the three URLs may be null, and equals and hashCode
            // handle null URLs.
            Intrinsics.checkParameterIsNotNull(type, "type");
            this.primaryImageUrl = primaryImageUrl;
            this.upperRightImageUrl = upperRightImageUrl;
            this.bottomRightUrl = bottomRightUrl;
            this.type = type;
        }

        public final String getPrimaryImageUrl() {
            return primaryImageUrl;
        }

        public final String getUpperRightImageUrl() {
            return upperRightImageUrl;
        }

        public final String getBottomRightUrl() {
            return bottomRightUrl;
        }

        public final TriVehicleType getType() {
            return type;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (other instanceof TriVehicleImage) {
                TriVehicleImage that = (TriVehicleImage) other;
                if (Intrinsics.areEqual(primaryImageUrl, that.primaryImageUrl)
                        && Intrinsics.areEqual(upperRightImageUrl, that.upperRightImageUrl)
                        && Intrinsics.areEqual(bottomRightUrl, that.bottomRightUrl)
                        && Intrinsics.areEqual(type, that.type)) {
                    return true;
                }
            }
            return false;
        }

        @Override
        public int hashCode() {
            int result = (primaryImageUrl != null ? primaryImageUrl.hashCode() : 0) * 31;
            result = (result + (upperRightImageUrl != null ? upperRightImageUrl.hashCode() : 0)) * 31;
            result = (result + (bottomRightUrl != null ? bottomRightUrl.hashCode() : 0)) * 31;
            return result + (type != null ? type.hashCode() : 0);
        }

        @Override
        public String toString() {
            return "TriVehicleImage(primaryImageUrl=" + primaryImageUrl + ", upperRightImageUrl=" + upperRightImageUrl
                    + ", bottomRightUrl=" + bottomRightUrl + ", type=" + type + ")";
        }

        /**
         * Unlike SectionType, it has no Owned constant.
         */
        public enum TriVehicleType { Saved, RecentlySnapped }
    }

    public static final class OwnedVehicles extends MyCarsRecyclerItem {
        private final List<OwnedVehicle> vehicles;

        public OwnedVehicles(List<OwnedVehicle> vehicles) {
            super(null);
            Intrinsics.checkParameterIsNotNull(vehicles, "vehicles");
            // Keeps the caller's list itself, so later changes to that list change this row's
            // equals and hashCode.
            this.vehicles = vehicles;
            // The throw stops construction, so no OwnedVehicles with an empty list is ever handed
            // back to a caller.
            if (vehicles.isEmpty()) {
                throw new IllegalArgumentException("Failed requirement.");
            }
        }

        public final List<OwnedVehicle> getVehicles() {
            return vehicles;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (other instanceof OwnedVehicles) {
                OwnedVehicles that = (OwnedVehicles) other;
                // Delegates to List.equals, so equality is element by element, in order.
                if (Intrinsics.areEqual(vehicles, that.vehicles)) {
                    return true;
                }
            }
            return false;
        }

        @Override
        public int hashCode() {
            return vehicles != null ? vehicles.hashCode() : 0;
        }

        @Override
        public String toString() {
            return "OwnedVehicles(vehicles=" + vehicles + ")";
        }
    }
}
