package com.prilelin.api.models;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import paperparcel.a.a_2;
import paperparcel.a.d;
import paperparcel.a.e;

final class PaperParcelProduct_Option {

  static final paperparcel.a_2<Product.Option.Status> PRODUCT__OPTION__STATUS_ENUM_ADAPTER = new a_2<>(Product.Option.Status.class);

  @NonNull
  static final Parcelable.Creator<Product.Option> CREATOR = new Parcelable.Creator<Product.Option>() {

    @Override
    public Product.Option createFromParcel(Parcel source) {
      int id = source.readInt();
      // monthlyPayment and totalCost are primitive doubles written with writeDouble, so they
      // round-trip exactly. Swapping these two reads would exchange them with no error.
      double monthlyPayment = source.readDouble();
      double totalCost = source.readDouble();
      String coverageDescription = d.x.readFromParcel(source);
      // status goes through e.a on both sides, unlike the direct enum adapter calls in other
      // models. The read must take the same path as the write.
      Product.Option.Status status = e.a(source, PRODUCT__OPTION__STATUS_ENUM_ADAPTER);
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

  static void writeToParcel(@NonNull Product.Option target, @NonNull Parcel dest, int flags) {
    dest.writeInt(target.getId());
    dest.writeDouble(target.getMonthlyPayment());
    dest.writeDouble(target.getTotalCost());
    d.x.writeToParcel(target.getCoverageDescription(), dest, flags);
    e.a(target.getStatus(), dest, flags, PRODUCT__OPTION__STATUS_ENUM_ADAPTER);
    dest.writeInt(target.getTerm());
  }
}
