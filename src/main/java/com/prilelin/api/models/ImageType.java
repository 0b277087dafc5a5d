/*
 * Image categories, each tied to an integer code that also serves as its JSON name and its
 * toString, with lookups from that code back to the constant. from(String) parses the text and
 * defers to from(int), which scans all constants in declaration order. Codes are not contiguous,
 * so neither ordinal() nor array indexing can stand in for the lookup.
 */
package com.prilelin.api.models;

import com.google.gson.annotations.SerializedName;

import java.util.NoSuchElementException;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public enum ImageType {
    /**
     * Codes skip 16 and 53 to 59, so from(16) and from(55) throw. DOCUMENT_PROOF_OF_RESIDENCE has
     * code 60 but ordinal 52.
     */
    @SerializedName("0") UNKNOWN(0),
    @SerializedName("1") VEHICLE_BEST_PHOTO(1),
    @SerializedName("2") VEHICLE_FRONT(2),
    @SerializedName("3") VEHICLE_DRIVER_QUARTER_PANEL(3),
    @SerializedName("4") VEHICLE_DRIVER(4),
    @SerializedName("5") VEHICLE_REAR(5),
    @SerializedName("6") VEHICLE_PASSENGER(6),
    @SerializedName("7") VEHICLE_PASSENGER_QUARTER_PANEL(7),
    @SerializedName("8") VEHICLE_INTERIOR(8),
    @SerializedName("9") VEHICLE_DASHBOARD(9),
    @SerializedName("10") VEHICLE_ENGINE(10),
    @SerializedName("11") VEHICLE_TIRE_TREADS(11),
    @SerializedName("12") VEHICLE_OTHER(12),
    @SerializedName("13") VEHICLE_TRUNK(13),
    @SerializedName("14") VEHICLE_REAR_SEATS(14),
    @SerializedName("15") VEHICLE_FRONT_SEATS(15),
    @SerializedName("17") DOCUMENT_TITLE_FRONT(17),
    @SerializedName("18") DOCUMENT_TITLE_BACK(18),
    @SerializedName("19") DOCUMENT_REGISTRATION(19),
    @SerializedName("20") DOCUMENT_EMISSIONS(20),
    @SerializedName("21") DOCUMENT_INSURANCE(21),
    @SerializedName("22") LOAN_PAYSTUB(22),
    @SerializedName("23") USER_EMPLOYMENT(23),
    @SerializedName("24") USER_INSURANCE(24),
    @SerializedName("25") USER_DRIVERS_LICENSE(25),
    @SerializedName("26") USER_PROFILE_PICTURE(26),
    @SerializedName("27") PLATE_SCAN_FRONT(27),
    @SerializedName("28") PLATE_SCAN_BACK(28),
    @SerializedName("29") GARAGE_ENTRY(29),
    @SerializedName("30") MESSAGE(30),
    @SerializedName("31") BUYER_BILL_OF_SALE_SIGNATURE(31),
    @SerializedName("32") SELLER_BILL_OF_SALE_SIGNATURE(32),
    @SerializedName("33") DOCUMENT_BILL_OF_SALE(33),
    @SerializedName("34") DOCUMENT_OTHER(34),
    @SerializedName("35") DOCUMENT_PROOF_OF_INSURANCE(35),
    @SerializedName("36") DOCUMENT_PROOF_OF_INCOME(36),
    @SerializedName("37") DOCUMENT_POWER_OF_ATTORNEY(37),
    @SerializedName("38") LOAN_AGREEMENT_SIGNATURE(38),
    @SerializedName("39") ADVERSE_ACTION_LETTER(39),
    @SerializedName("40") DOCUMENT_LOAN_AGREEMENT(40),
    @SerializedName("41") SHIPPING_LABEL(41),
    @SerializedName("42") PAYOFF_AUTHORIZATION_SIGNATURE(42),
    @SerializedName("43") DOCUMENT_PAYOFF_AUTHORIZATION(43),
    @SerializedName("44") DOCUMENT_LOAN_APPLICATION(44),
    @SerializedName("45") DOCUMENT_REDISCLOSURE(45),
    @SerializedName("46") DOCUMENT_REQUEST_FOR_TEMPORARY_PERMIT(46),
    @SerializedName("47") NO_PHOTO_AVAILABLE(47),
    @SerializedName("48") DOCUMENT_DMV_GUIDE_TITLE_CASH(48),
    @SerializedName("49") DOCUMENT_DMV_GUIDE_TITLE_FINANCE(49),
    @SerializedName("50") DOCUMENT_DMV_GUIDE_LIEN_CASH(50),
    @SerializedName("51") DOCUMENT_DMV_GUIDE_LIEN_FINANCE(51),
    @SerializedName("52") MILEAGE_VERIFICATION(52),
    @SerializedName("60") DOCUMENT_PROOF_OF_RESIDENCE(60);

    public static final Companion Companion = new Companion(null);
    private final int value;

    public final int getValue() {
        return this.value;
    }

    @Override
    public String toString() {
        // Returns the code, e.g. VEHICLE_REAR prints "5", so any string built from a constant
        // holds the number. It also means from(type.toString()) gives back the same constant.
        return String.valueOf(this.value);
    }

    private ImageType(int value) {
        this.value = value;
    }

    public static final ImageType from(int value) {
        return Companion.from(value);
    }

    public static final ImageType from(String value) {
        return Companion.from(value);
    }

    public static final class Companion {
        public final ImageType from(int value) {
            // Linear scan over all constants; since codes are distinct, the first match is the
            // only one.
            for (ImageType type : ImageType.values()) {
                if (type.getValue() == value) {
                    return type;
                }
            }

            // An unknown code such as 16 ends here rather than mapping to UNKNOWN.
            throw new NoSuchElementException("Array contains no element matching the predicate.");
        }

        public final ImageType from(String value) {
            Intrinsics.checkParameterIsNotNull(value, "value");
            // Integer.parseInt throws NumberFormatException for text that is not a plain integer,
            // such as "front" or " 3". "03" parses to 3 and finds VEHICLE_DRIVER_QUARTER_PANEL.
            return this.from(Integer.parseInt(value));
        }

        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
