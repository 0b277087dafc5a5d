/*
 * Moves a LoanDetails through a Parcel: monthlyPayment, principleBalance and apr as floats,
 * loanTerm as an int, and originationDate through DateParcelTypeAdapter. The values are read back
 * in write order.
 */
package com.prilelin.api.models;

import android.os.Parcel;
import android.os.Parcelable;

import paperparcel.TypeAdapter;

final class PaperParcelLoanDetails {
  private PaperParcelLoanDetails() {
  }

  @SuppressWarnings("unused")
  static final TypeAdapter<java.util.Date> DATE_PARCEL_TYPE_ADAPTER = new com.prilelin.api.adapters.parcel.DateParcelTypeAdapter();

  @SuppressWarnings({"unchecked", "UnusedAssignment"})
  static void writeToParcel(@android.support.annotation.NonNull LoanDetails modelObject, @android.support.annotation.NonNull Parcel out, int flags) {
    // These slots use writeFloat, so the reader must use readFloat at the same positions; a read
    // of another width would misalign every later field.
    out.writeFloat(modelObject.getMonthlyPayment());
    out.writeFloat(modelObject.getPrincipleBalance());
    out.writeInt(modelObject.getLoanTerm());
    DATE_PARCEL_TYPE_ADAPTER.writeToParcel(modelObject.getOriginationDate(), out, flags);
    // The apr slot comes after the date, so it is the last value read.
    out.writeFloat(modelObject.getApr());
  }

  @android.support.annotation.NonNull
  static final Parcelable.Creator<LoanDetails> CREATOR =
      new Parcelable.Creator<LoanDetails>() {
        @Override
        public LoanDetails createFromParcel(Parcel in) {
          return new LoanDetails(
            in.readFloat(),
in.readFloat(),
in.readInt(),
DATE_PARCEL_TYPE_ADAPTER.readFromParcel(in),
in.readFloat()
          );
        }

        @Override
        public LoanDetails[] newArray(int size) {
          return new LoanDetails[size];
        }
      };
}
