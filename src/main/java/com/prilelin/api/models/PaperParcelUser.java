package com.prilelin.api.models;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import com.prilelin.api.adapters.parcel.DateParcelTypeAdapter;

import java.util.Date;
import java.util.List;

import paperparcel.a.a_2;
import paperparcel.a.b_2;
import paperparcel.a.c_2;
import paperparcel.a.d;
import paperparcel.a.e;

/**
 * Writes User as 22 values in constructor order. createFromParcel and writeToParcel must stay in
 * step field by field, because nothing in the Parcel marks where one field ends.
 */
final class PaperParcelUser {

    static final paperparcel.a_2<State> STATE_ENUM_ADAPTER = new a_2<State>(State.class);
    static final paperparcel.a_2<Address> ADDRESS_PARCELABLE_ADAPTER = new c_2<Address>(null);
    static final paperparcel.a_2<List<Address>> ADDRESS_LIST_ADAPTER = new b_2<>(ADDRESS_PARCELABLE_ADAPTER);
    static final paperparcel.a_2<Features> FEATURES_PARCELABLE_ADAPTER = new c_2<Features>(null);
    static final paperparcel.a_2<Date> DATE_PARCEL_TYPE_ADAPTER = new DateParcelTypeAdapter();
    static final paperparcel.a_2<Image> IMAGE_PARCELABLE_ADAPTER = new c_2<Image>(null);
    static final paperparcel.a_2<Verification> VERIFICATION_PARCELABLE_ADAPTER = new c_2<Verification>(null);
    static final paperparcel.a_2<List<Verification>> VERIFICATION_LIST_ADAPTER =
            new b_2<>(VERIFICATION_PARCELABLE_ADAPTER);
    static final paperparcel.a_2<AccountTodos> ACCOUNT_TODOS_PARCELABLE_ADAPTER = new c_2<AccountTodos>(null);
    static final paperparcel.a_2<List<Integer>> INTEGER_LIST_ADAPTER = new b_2<>(e.a(d.a));

    @NonNull
    static final Parcelable.Creator<User> CREATOR = new Parcelable.Creator<User>() {
        @Override
        public User createFromParcel(Parcel source) {
            int id = source.readInt();
            String email = d.x.readFromParcel(source);
            String firstName = d.x.readFromParcel(source);
            String lastName = d.x.readFromParcel(source);
            State activationState = STATE_ENUM_ADAPTER.readFromParcel(source);
            // Booleans travel as ints: true is written as 1 and false as 0. On read, only exactly
            // 1 becomes true, so any other int decodes as false.
            boolean active = source.readInt() == 1;
            boolean emailConfirmed = source.readInt() == 1;
            String initials = d.x.readFromParcel(source);
            boolean hasActiveTransactions = source.readInt() == 1;
            int listingsCount = source.readInt();
            int offersCount = source.readInt();
            List<Address> addresses = ADDRESS_LIST_ADAPTER.readFromParcel(source);
            Features features = FEATURES_PARCELABLE_ADAPTER.readFromParcel(source);
            // Of the User fields, only eSignConsentAt is passed through e.a with the date adapter,
            // on both sides. Keep that pairing if the field moves.
            Date eSignConsentAt = e.a(source, DATE_PARCEL_TYPE_ADAPTER);
            String phone = d.x.readFromParcel(source);
            String dob = d.x.readFromParcel(source);
            String profilePictureUrl = d.x.readFromParcel(source);
            Image driverLicense = IMAGE_PARCELABLE_ADAPTER.readFromParcel(source);
            List<Verification> verifications = VERIFICATION_LIST_ADAPTER.readFromParcel(source);
            AccountTodos accountTodos = ACCOUNT_TODOS_PARCELABLE_ADAPTER.readFromParcel(source);
            boolean verified = source.readInt() == 1;
            List<Integer> selectedAffiliationIds = INTEGER_LIST_ADAPTER.readFromParcel(source);
            // Several neighbours share a type: email, firstName and lastName; listingsCount and
            // offersCount; and the booleans. A swap against User's constructor therefore compiles
            // and silently crosses values.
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
     * flags is passed unchanged to every adapter call. The primitive fields ignore it.
     */
    static void writeToParcel(@NonNull User value, @NonNull Parcel dest, int flags) {
        dest.writeInt(value.getId());
        d.x.writeToParcel(value.getEmail(), dest, flags);
        d.x.writeToParcel(value.getFirstName(), dest, flags);
        d.x.writeToParcel(value.getLastName(), dest, flags);
        STATE_ENUM_ADAPTER.writeToParcel(value.getActivationState(), dest, flags);
        // Must stay at this position relative to the read of active in createFromParcel.
        dest.writeInt(value.isActive() ? 1 : 0);
        dest.writeInt(value.getEmailConfirmed() ? 1 : 0);
        d.x.writeToParcel(value.getInitials(), dest, flags);
        dest.writeInt(value.getHasActiveTransactions() ? 1 : 0);
        dest.writeInt(value.getListingsCount());
        dest.writeInt(value.getOffersCount());
        ADDRESS_LIST_ADAPTER.writeToParcel(value.getAddresses(), dest, flags);
        FEATURES_PARCELABLE_ADAPTER.writeToParcel(value.getFeatures(), dest, flags);
        e.a(value.getESignConsentAt(), dest, flags, DATE_PARCEL_TYPE_ADAPTER);
        d.x.writeToParcel(value.getPhone(), dest, flags);
        d.x.writeToParcel(value.getDob(), dest, flags);
        d.x.writeToParcel(value.getProfilePictureUrl(), dest, flags);
        IMAGE_PARCELABLE_ADAPTER.writeToParcel(value.getDriverLicense(), dest, flags);
        VERIFICATION_LIST_ADAPTER.writeToParcel(value.getVerifications(), dest, flags);
        ACCOUNT_TODOS_PARCELABLE_ADAPTER.writeToParcel(value.getAccountTodos(), dest, flags);
        dest.writeInt(value.getVerified() ? 1 : 0);
        INTEGER_LIST_ADAPTER.writeToParcel(value.getSelectedAffiliationIds(), dest, flags);
    }
}
