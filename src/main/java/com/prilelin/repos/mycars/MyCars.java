/*
 * Value type holding three vehicle lists for a user: owned, saved and recently added, each made of
 * Vehicle2 records. Equality, hashing and string form are all computed from field values, so two
 * instances whose lists are equal element by element compare equal. One shared empty instance is
 * handed out both by the static empty() and by Companion.getEmpty().
 */
package com.prilelin.repos.mycars;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class MyCars {

    /**
     * Exposes empty() in Kotlin style; the instance is created before EMPTY, but its method only
     * reads EMPTY when called.
     */
    public static final Companion Companion = new Companion(null);

    /**
     * Built once at class load, so every empty() call returns this same object with three empty
     * lists.
     */
    private static final MyCars EMPTY = new MyCars(CollectionsKt.emptyList(), CollectionsKt.emptyList(), CollectionsKt.emptyList());

    private final List<Vehicle2> carsIOwn;
    private final List<Vehicle2> saved;
    private final List<Vehicle2> recentlyAdded;

    /**
     * Rejects null lists but stores the given references directly, so a caller that later changes
     * a list sees the change reflected here.
     */
    public MyCars(List<Vehicle2> carsIOwn, List<Vehicle2> saved, List<Vehicle2> recentlyAdded) {
        Intrinsics.checkParameterIsNotNull(carsIOwn, "carsIOwn");
        Intrinsics.checkParameterIsNotNull(saved, "saved");
        Intrinsics.checkParameterIsNotNull(recentlyAdded, "recentlyAdded");
        this.carsIOwn = carsIOwn;
        this.saved = saved;
        this.recentlyAdded = recentlyAdded;
    }

    public static final MyCars empty() {
        return EMPTY;
    }

    public final List<Vehicle2> getCarsIOwn() {
        return this.carsIOwn;
    }

    public final List<Vehicle2> getSaved() {
        return this.saved;
    }

    public final List<Vehicle2> getRecentlyAdded() {
        return this.recentlyAdded;
    }

    /**
     * The same reference is equal at once; otherwise the other object must be a MyCars whose three
     * lists are each equal under null-safe equals, which for lists compares elements in order.
     */
    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof MyCars) {
                MyCars myCars = (MyCars) other;
                if (Intrinsics.areEqual(this.carsIOwn, myCars.carsIOwn) && Intrinsics.areEqual(this.saved, myCars.saved) && Intrinsics.areEqual(this.recentlyAdded, myCars.recentlyAdded)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        List<Vehicle2> carsIOwn = this.carsIOwn;
        // Combines the three list hashes as ((own*31)+saved)*31+recent; for example, hashes 1, 2
        // and 3 give (31+2)*31+3 = 1026. The null branches cannot trigger because the constructor
        // rejects null.
        int hash = (carsIOwn != null ? carsIOwn.hashCode() : 0) * 31;
        List<Vehicle2> saved = this.saved;
        hash = (hash + (saved != null ? saved.hashCode() : 0)) * 31;
        List<Vehicle2> recentlyAdded = this.recentlyAdded;
        return hash + (recentlyAdded != null ? recentlyAdded.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "MyCars(carsIOwn=" + this.carsIOwn + ", saved=" + this.saved + ", recentlyAdded=" + this.recentlyAdded + ")";
    }

    /**
     * One vehicle. vehicleId, make and model are required, year is a plain int, and every other
     * field may be null.
     */
    public static final class Vehicle2 {

        private final String vehicleId;
        private final String imageUrl;
        /**
         * Null when the vehicle has no active listing.
         */
        private final String listingId;
        private final int year;
        private final String make;
        private final String model;
        private final Integer miles;
        private final String trim;
        /**
         * Whole units, truncated from the listing's decimal value by the Apollo mapper.
         */
        private final Integer askingPrice;
        private final Integer estimatedMonthlyPayment;

        /**
         * Only vehicleId, make and model are null-checked; the remaining reference fields are
         * accepted as null.
         */
        public Vehicle2(String vehicleId, String imageUrl, String listingId, int year, String make, String model, Integer miles, String trim, Integer askingPrice, Integer estimatedMonthlyPayment) {
            Intrinsics.checkParameterIsNotNull(vehicleId, "vehicleId");
            Intrinsics.checkParameterIsNotNull(make, "make");
            Intrinsics.checkParameterIsNotNull(model, "model");
            this.vehicleId = vehicleId;
            this.imageUrl = imageUrl;
            this.listingId = listingId;
            this.year = year;
            this.make = make;
            this.model = model;
            this.miles = miles;
            this.trim = trim;
            this.askingPrice = askingPrice;
            this.estimatedMonthlyPayment = estimatedMonthlyPayment;
        }

        public final String getVehicleId() {
            return this.vehicleId;
        }

        public final String getImageUrl() {
            return this.imageUrl;
        }

        public final String getListingId() {
            return this.listingId;
        }

        public final int getYear() {
            return this.year;
        }

        public final String getMake() {
            return this.make;
        }

        public final String getModel() {
            return this.model;
        }

        public final Integer getMiles() {
            return this.miles;
        }

        public final String getTrim() {
            return this.trim;
        }

        public final Integer getAskingPrice() {
            return this.askingPrice;
        }

        public final Integer getEstimatedMonthlyPayment() {
            return this.estimatedMonthlyPayment;
        }

        @Override
        public boolean equals(Object other) {
            if (this != other) {
                if (other instanceof MyCars.Vehicle2) {
                    MyCars.Vehicle2 vehicle = (MyCars.Vehicle2)other;
                    // All ten fields take part; year is compared with ==, and every other field
                    // with null-safe equals.
                    if (Intrinsics.areEqual(this.vehicleId, vehicle.vehicleId) && Intrinsics.areEqual(this.imageUrl, vehicle.imageUrl) && Intrinsics.areEqual(this.listingId, vehicle.listingId) && this.year == vehicle.year && Intrinsics.areEqual(this.make, vehicle.make) && Intrinsics.areEqual(this.model, vehicle.model) && Intrinsics.areEqual(this.miles, vehicle.miles) && Intrinsics.areEqual(this.trim, vehicle.trim) && Intrinsics.areEqual(this.askingPrice, vehicle.askingPrice) && Intrinsics.areEqual(this.estimatedMonthlyPayment, vehicle.estimatedMonthlyPayment)) {
                        return true;
                    }
                }

                return false;
            } else {
                return true;
            }
        }

        @Override
        public int hashCode() {
            String text = this.vehicleId;
            // Starts at 0 because the payment branch below has no else, so a null payment counts
            // as 0 like the other null fields.
            int paymentHash = 0;
            int vehicleIdHash;
            if (text != null) {
                vehicleIdHash = text.hashCode();
            } else {
                vehicleIdHash = 0;
            }

            text = this.imageUrl;
            int imageUrlHash;
            if (text != null) {
                imageUrlHash = text.hashCode();
            } else {
                imageUrlHash = 0;
            }

            text = this.listingId;
            int listingIdHash;
            if (text != null) {
                listingIdHash = text.hashCode();
            } else {
                listingIdHash = 0;
            }

            text = this.make;
            int makeHash;
            if (text != null) {
                makeHash = text.hashCode();
            } else {
                makeHash = 0;
            }

            text = this.model;
            int modelHash;
            if (text != null) {
                modelHash = text.hashCode();
            } else {
                modelHash = 0;
            }

            Integer number = this.miles;
            int milesHash;
            if (number != null) {
                milesHash = number.hashCode();
            } else {
                milesHash = 0;
            }

            text = this.trim;
            int trimHash;
            if (text != null) {
                trimHash = text.hashCode();
            } else {
                trimHash = 0;
            }

            number = this.askingPrice;
            int askingPriceHash;
            if (number != null) {
                askingPriceHash = number.hashCode();
            } else {
                askingPriceHash = 0;
            }

            number = this.estimatedMonthlyPayment;
            if (number != null) {
                paymentHash = number.hashCode();
            }

            // Folds the fields in order vehicleId, imageUrl, listingId, year, make, model, miles,
            // trim, askingPrice and payment as h = h*31 + next, with int overflow wrapping
            // silently. This order must stay in step with equals only in which fields it uses, not
            // in their order.
            return (askingPriceHash + (trimHash + (milesHash + (modelHash + (makeHash + (listingIdHash + (imageUrlHash + vehicleIdHash * 31) * 31) * 31 + this.year) * 31) * 31) * 31) * 31) * 31 + paymentHash;
        }

        @Override
        public String toString() {
            return "Vehicle(vehicleId=" + this.vehicleId + ", imageUrl=" + this.imageUrl + ", listingId=" + this.listingId + ", year=" + this.year + ", make=" + this.make + ", model=" + this.model + ", miles=" + this.miles + ", trim=" + this.trim + ", askingPrice=" + this.askingPrice + ", estimatedMonthlyPayment=" + this.estimatedMonthlyPayment + ")";
        }
    }

    /**
     * Static accessor holder created once through the marker constructor.
     */
    public static final class Companion {

        private Companion() {
        }

        /**
         * The marker argument is ignored and only picks this overload; the field initializer
         * passes null.
         */
        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }

        /**
         * Delegates to empty(), so both paths return the same shared instance.
         */
        public final MyCars getEmpty() {
            return MyCars.empty();
        }

    }
}
