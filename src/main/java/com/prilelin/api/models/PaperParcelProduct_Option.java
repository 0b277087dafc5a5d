/*
 * Parcels a Product.Option as an int id, two primitive doubles, a description string, a nullable
 * status enum and an int term. It reads the six values back in that order. The status enum adapter
 * is wrapped in Utils.readNullable and Utils.writeNullable, so a missing status comes back as
 * null.
 */
package com.prilelin.api.models;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import paperparcel.TypeAdapter;
import paperparcel.internal.EnumAdapter;
import paperparcel.internal.StaticAdapters;
import paperparcel.internal.Utils;

final class PaperParcelProduct_Option {

  /**
   * Used only through the nullable wrapper, in both methods.
   */
  static final TypeAdapter<Product.Option.Status> PRODUCT__OPTION__STATUS_ENUM_ADAPTER = new EnumAdapter<>(Product.Option.Status.class);

  @NonNull
  static final Parcelable.Creator<Product.Option> CREATOR = new Parcelable.Creator<Product.Option>() {

    @Override
    public Product.Option createFromParcel(Parcel source) {
      int id = source.readInt();
      // monthlyPayment and totalCost are primitive doubles written with writeDouble, so they are
      // never null and carry no marker. Their order must match writeToParcel.
      double monthlyPayment = source.readDouble();
      double totalCost = source.readDouble();
      String coverageDescription = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      // status goes through Utils.readNullable/writeNullable on both sides, unlike the direct enum adapter calls in other
      // models. The read must take the same path as the write.
      Product.Option.Status status = Utils.readNullable(source, PRODUCT__OPTION__STATUS_ENUM_ADAPTER);
      int term = source.readInt();

      return new Product.Option(
          id,
          monthlyPayment,
          totalCost,
          coverageDescription,
          status,
          term
      );
    }

    @Override
    public Product.Option[] newArray(int length) {
      return new Product.Option[length];
    }
  };

  private PaperParcelProduct_Option() {
  }

  /**
   * For example, an option with a null status writes the id, the two doubles, the description, a
   * null marker and then term. The read skips the enum value and still finds term next.
   */
  static void writeToParcel(@NonNull Product.Option target, @NonNull Parcel dest, int flags) {
    dest.writeInt(target.getId());
    dest.writeDouble(target.getMonthlyPayment());
    dest.writeDouble(target.getTotalCost());
    StaticAdapters.STRING_ADAPTER.writeToParcel(target.getCoverageDescription(), dest, flags);
    Utils.writeNullable(target.getStatus(), dest, flags, PRODUCT__OPTION__STATUS_ENUM_ADAPTER);
    dest.writeInt(target.getTerm());
  }
}
