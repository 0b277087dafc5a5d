/*
 * Stores a User in a Parcel as a flat sequence of 22 values and rebuilds it from them. The values
 * are ints, 1/0 booleans, strings, an enum, a nullable date, and nested Parcelable objects and
 * lists, each handled by an adapter held in a static field. writeToParcel and
 * CREATOR.createFromParcel walk the fields in the same order, and the object is recovered only by
 * that agreement. Any field added, removed or retyped must change both methods at the same
 * position.
 */
package com.prilelin.api.models;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import com.prilelin.api.adapters.parcel.DateParcelTypeAdapter;

import java.util.Date;
import java.util.List;

import paperparcel.TypeAdapter;
import paperparcel.internal.EnumAdapter;
import paperparcel.internal.ListAdapter;
import paperparcel.internal.ParcelableAdapter;
import paperparcel.internal.StaticAdapters;
import paperparcel.internal.Utils;

final class PaperParcelUser {

    static final TypeAdapter<State> STATE_ENUM_ADAPTER = new EnumAdapter<State>(State.class);
    static final TypeAdapter<Address> ADDRESS_PARCELABLE_ADAPTER = new ParcelableAdapter<Address>(null);
    static final TypeAdapter<List<Address>> ADDRESS_LIST_ADAPTER = new ListAdapter<>(ADDRESS_PARCELABLE_ADAPTER);
    static final TypeAdapter<Features> FEATURES_PARCELABLE_ADAPTER = new ParcelableAdapter<Features>(null);
    static final TypeAdapter<Date> DATE_PARCEL_TYPE_ADAPTER = new DateParcelTypeAdapter();
    static final TypeAdapter<Image> IMAGE_PARCELABLE_ADAPTER = new ParcelableAdapter<Image>(null);
    static final TypeAdapter<Verification> VERIFICATION_PARCELABLE_ADAPTER = new ParcelableAdapter<Verification>(null);
    static final TypeAdapter<List<Verification>> VERIFICATION_LIST_ADAPTER =
            new ListAdapter<>(VERIFICATION_PARCELABLE_ADAPTER);
    static final TypeAdapter<AccountTodos> ACCOUNT_TODOS_PARCELABLE_ADAPTER = new ParcelableAdapter<AccountTodos>(null);
    /**
     * Elements of the affiliation id list go through a null-safe copy of the Integer adapter made
     * by Utils.nullSafeClone. This differs from the Address and Verification lists, whose element
     * adapters are used as is.
     */
    static final TypeAdapter<List<Integer>> INTEGER_LIST_ADAPTER = new ListAdapter<>(Utils.nullSafeClone(StaticAdapters.INTEGER_ADAPTER));

    @NonNull
    static final Parcelable.Creator<User> CREATOR = new Parcelable.Creator<User>() {
        @Override
        public User createFromParcel(Parcel source) {
            // No tags separate the values, so each read below takes the next value that
            // writeToParcel wrote. If a read is skipped or reordered, every later field is
            // shifted.
            int id = source.readInt();
            String email = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
            String firstName = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
            String lastName = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
            State activationState = STATE_ENUM_ADAPTER.readFromParcel(source);
            // Booleans travel as ints. true is written as 1 and read back as 1 == 1, giving true.
            // false is written as 0 and read back as false. Any stored value other than 1 would
            // also read as false.
            boolean active = source.readInt() == 1;
            boolean emailConfirmed = source.readInt() == 1;
            String initials = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
            boolean hasActiveTransactions = source.readInt() == 1;
            // listingsCount and offersCount are primitive ints with no null marker, unlike the
            // boxed fields in the other models.
            int listingsCount = source.readInt();
            int offersCount = source.readInt();
            // The nested objects and lists that follow use the ParcelableAdapter and ListAdapter
            // fields above, so each one's size in the stream is set by its own encoding.
            List<Address> addresses = ADDRESS_LIST_ADAPTER.readFromParcel(source);
            Features features = FEATURES_PARCELABLE_ADAPTER.readFromParcel(source);
            // Of the User fields, only eSignConsentAt is passed through Utils.readNullable/writeNullable with the date adapter,
            // on both sides. Keep that pairing if the field moves.
            Date eSignConsentAt = Utils.readNullable(source, DATE_PARCEL_TYPE_ADAPTER);
            String phone = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
            String dob = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
            String profilePictureUrl = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
            // driverLicense goes through the Image Parcelable adapter directly, not through
            // Utils.readNullable as eSignConsentAt does. Its write in writeToParcel makes the same
            // choice.
            Image driverLicense = IMAGE_PARCELABLE_ADAPTER.readFromParcel(source);
            List<Verification> verifications = VERIFICATION_LIST_ADAPTER.readFromParcel(source);
            AccountTodos accountTodos = ACCOUNT_TODOS_PARCELABLE_ADAPTER.readFromParcel(source);
            // verified follows the same 1/0 convention as active, emailConfirmed and
            // hasActiveTransactions.
            boolean verified = source.readInt() == 1;
            List<Integer> selectedAffiliationIds = INTEGER_LIST_ADAPTER.readFromParcel(source);
            return new User(id, email, firstName, lastName, activationState, active, emailConfirmed,
                    initials, hasActiveTransactions, listingsCount, offersCount, addresses, features,
                    eSignConsentAt, phone, dob, profilePictureUrl, driverLicense, verifications, accountTodos,
                    verified, selectedAffiliationIds);
        }

        @Override
        public User[] newArray(int size) {
            return new User[size];
        }
    };

    private PaperParcelUser() {
    }

    /**
     * value must be non-null because every getter is called on it without a check. The 22 writes
     * mirror the 22 reads in createFromParcel one for one.
     */
    static void writeToParcel(@NonNull User value, @NonNull Parcel dest, int flags) {
        dest.writeInt(value.getId());
        StaticAdapters.STRING_ADAPTER.writeToParcel(value.getEmail(), dest, flags);
        StaticAdapters.STRING_ADAPTER.writeToParcel(value.getFirstName(), dest, flags);
        StaticAdapters.STRING_ADAPTER.writeToParcel(value.getLastName(), dest, flags);
        STATE_ENUM_ADAPTER.writeToParcel(value.getActivationState(), dest, flags);
        // isActive() and getEmailConfirmed() are both reduced to 1 or 0, which the reader turns
        // back into a boolean by comparing with 1.
        dest.writeInt(value.isActive() ? 1 : 0);
        dest.writeInt(value.getEmailConfirmed() ? 1 : 0);
        StaticAdapters.STRING_ADAPTER.writeToParcel(value.getInitials(), dest, flags);
        dest.writeInt(value.getHasActiveTransactions() ? 1 : 0);
        dest.writeInt(value.getListingsCount());
        dest.writeInt(value.getOffersCount());
        ADDRESS_LIST_ADAPTER.writeToParcel(value.getAddresses(), dest, flags);
        FEATURES_PARCELABLE_ADAPTER.writeToParcel(value.getFeatures(), dest, flags);
        Utils.writeNullable(value.getESignConsentAt(), dest, flags, DATE_PARCEL_TYPE_ADAPTER);
        StaticAdapters.STRING_ADAPTER.writeToParcel(value.getPhone(), dest, flags);
        StaticAdapters.STRING_ADAPTER.writeToParcel(value.getDob(), dest, flags);
        StaticAdapters.STRING_ADAPTER.writeToParcel(value.getProfilePictureUrl(), dest, flags);
        IMAGE_PARCELABLE_ADAPTER.writeToParcel(value.getDriverLicense(), dest, flags);
        VERIFICATION_LIST_ADAPTER.writeToParcel(value.getVerifications(), dest, flags);
        ACCOUNT_TODOS_PARCELABLE_ADAPTER.writeToParcel(value.getAccountTodos(), dest, flags);
        dest.writeInt(value.getVerified() ? 1 : 0);
        // This is the last value written and the last read. A new field can be appended after it,
        // as long as it is read after selectedAffiliationIds on the other side.
        INTEGER_LIST_ADAPTER.writeToParcel(value.getSelectedAffiliationIds(), dest, flags);
    }
}
