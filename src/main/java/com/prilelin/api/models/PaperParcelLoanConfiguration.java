/*
 * Packs a LoanConfiguration of seven doubles and thirteen ints into a Parcel and unpacks it in the
 * same order. It needs no adapters because every field is a primitive written with writeDouble or
 * writeInt.
 */
package com.prilelin.api.models;

import android.os.Parcel;
import android.os.Parcelable;

final class PaperParcelLoanConfiguration {
  private PaperParcelLoanConfiguration() {
  }

  @SuppressWarnings({"unchecked", "UnusedAssignment"})
  static void writeToParcel(@android.support.annotation.NonNull LoanConfiguration modelObject, @android.support.annotation.NonNull Parcel out, int flags) {
    // All seven doubles come first, then the thirteen ints, and the reader mirrors that split. A
    // new field must be added to both methods at the matching position.
    out.writeDouble(modelObject.getAskingPricePercentOver());
    out.writeDouble(modelObject.getAskingPricePercentUnder());
    out.writeDouble(modelObject.getDownPaymentMultiplicationFactor());
    out.writeDouble(modelObject.getDownPaymentPercentDefault());
    out.writeDouble(modelObject.getEstimatedPaymentApr());
    out.writeDouble(modelObject.getOfferAmountAdditionalPercentOver());
    out.writeDouble(modelObject.getOfferAmountAdditionalPercentUnder());
    // Neighbouring ints share a type, so swapping two writes, such as maxTerm and minTerm, raises
    // no error but exchanges their values after a round trip.
    out.writeInt(modelObject.getAskingPriceStep());
    out.writeInt(modelObject.getDownPaymentStep());
    out.writeInt(modelObject.getEstimatedPaymentTerm());
    out.writeInt(modelObject.getMaxMinAmountFinanced());
    out.writeInt(modelObject.getMaxVehicleAge());
    out.writeInt(modelObject.getMaxVehicleMileage());
    out.writeInt(modelObject.getMaxMonthlyPayment());
    out.writeInt(modelObject.getMinMonthlyPayment());
    out.writeInt(modelObject.getMaxTerm());
    out.writeInt(modelObject.getMinTerm());
    out.writeInt(modelObject.getMonthlyPaymentStep());
    out.writeInt(modelObject.getOfferAmountStep());
    out.writeInt(modelObject.getPeriodsPerYear());
  }

  @android.support.annotation.NonNull
  static final Parcelable.Creator<LoanConfiguration> CREATOR =
      new Parcelable.Creator<LoanConfiguration>() {
        @Override
        public LoanConfiguration createFromParcel(Parcel in) {
          // Arguments are read left to right: seven readDouble calls fill the double parameters,
          // then thirteen readInt calls fill the int ones, slot for slot with writeToParcel.
          return new LoanConfiguration(
            in.readDouble(),
in.readDouble(),
in.readDouble(),
in.readDouble(),
in.readDouble(),
in.readDouble(),
in.readDouble(),
            in.readInt(),
            in.readInt(),
            in.readInt(),
            in.readInt(),
            in.readInt(),
            in.readInt(),
            in.readInt(),
            in.readInt(),
            in.readInt(),
            in.readInt(),
            in.readInt(),
            in.readInt(),
            in.readInt()
          );
        }

        @Override
        public LoanConfiguration[] newArray(int size) {
          // Returns an array of nulls of the requested size.
          return new LoanConfiguration[size];
        }
      };
}
