/*
 * Sends LocalAddress through a Parcel field by field. writeToParcel writes line one, line two,
 * city, state and zip in that order, and CREATOR reads them back in the same order into the public
 * constructor. Strings go through the library's string adapter, and the nullable State enum goes
 * through an EnumAdapter wrapped by writeNullable and readNullable. Changing the order on only one
 * side misaligns every field read after that point.
 */
package com.prilelin.models.address;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import com.prilelin.api.models.State;

import paperparcel.TypeAdapter;
import paperparcel.internal.EnumAdapter;
import paperparcel.internal.StaticAdapters;
import paperparcel.internal.Utils;

final class PaperParcelLocalAddress {
    /**
     * One shared EnumAdapter converts State values for both writing and reading.
     */
    static final TypeAdapter<State> stateAdapter = new EnumAdapter<>(State.class);

    static void writeToParcel(@NonNull LocalAddress target, @NonNull Parcel dest, int flags) {
        StaticAdapters.STRING_ADAPTER.writeToParcel(target.getAddressLine1(), dest, flags);
        StaticAdapters.STRING_ADAPTER.writeToParcel(target.getAddressLine2(), dest, flags);
        StaticAdapters.STRING_ADAPTER.writeToParcel(target.getCity(), dest, flags);
        // The nullable write records whether a state follows, so a null state reads back as null.
        Utils.writeNullable(target.getState(), dest, flags, stateAdapter);
        StaticAdapters.STRING_ADAPTER.writeToParcel(target.getZip(), dest, flags);
    }

    @NonNull
    static final Parcelable.Creator<LocalAddress> CREATOR = new Parcelable.Creator<LocalAddress>() {
        public LocalAddress read(@NonNull Parcel source) {
            String addressLine1 = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
            String addressLine2 = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
            String city = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
            State state = Utils.readNullable(source, stateAdapter);
            String zip = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
            // Goes through the checking constructor, so a parcel holding a null line one, city or
            // zip makes this read throw.
            return new LocalAddress(addressLine1, addressLine2, city, state, zip);
        }

        public LocalAddress[] newLocalAddressArray(int size) {
            return new LocalAddress[size];
        }

        @Override
        public LocalAddress createFromParcel(Parcel source) {
            return read(source);
        }

        @Override
        public LocalAddress[] newArray(int size) {
            // Returns an array of the requested size with every slot empty, as Parcelable.Creator
            // requires.
            return newLocalAddressArray(size);
        }
    };
}
