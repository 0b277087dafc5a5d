package com.prilelin.api.models;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import java.util.List;

import paperparcel.a.b_2;
import paperparcel.a.c_2;
import paperparcel.a.d;
import paperparcel.a_2;

final class PaperParcelProduct {

  /**
   * This element adapter is built with Product.Option.CREATOR, where the other element adapters in
   * this package pass null.
   */
  static final a_2<Product.Option> PRODUCT__OPTION_PARCELABLE_ADAPTER = new c_2<>(Product.Option.CREATOR);
  static final a_2<List<Product.Option>> PRODUCT__OPTION_LIST_ADAPTER = new b_2<>(PRODUCT__OPTION_PARCELABLE_ADAPTER);

  @NonNull
  static final Parcelable.Creator<Product> CREATOR = new Parcelable.Creator<Product>() {

    @Override
    public Product createFromParcel(Parcel source) {
      // Here id is a String, unlike the int ids of the other models, and it goes through d.x like
      // the other strings.
      String id = d.x.readFromParcel(source);
      int priority = source.readInt();
      String name = d.x.readFromParcel(source);
      String description = d.x.readFromParcel(source);
      String providerLogoUrl = d.x.readFromParcel(source);
      // name, description, providerLogoUrl and fullDetailsUrl are four d.x strings in a row. Their
      // order on both sides is all that pairs them.
      String fullDetailsUrl = d.x.readFromParcel(source);
      List<Product.Option> options = PRODUCT__OPTION_LIST_ADAPTER.readFromParcel(source);
      // recommendedOption is a plain int read after the options list. Nothing here checks it
      // against the list size.
      int recommendedOption = source.readInt();

      return new Product(
          id,
          priority,
          name,
          description,
          providerLogoUrl,
          fullDetailsUrl,
          options,
          recommendedOption
      );
    }

    @Override
    public Product[] newArray(int length) {
      return new Product[length];
    }
  };

  private PaperParcelProduct() {
  }

  static void writeToParcel(@NonNull Product target, @NonNull Parcel dest, int flags) {
    d.x.writeToParcel(target.getId(), dest, flags);
    dest.writeInt(target.getPriority());
    d.x.writeToParcel(target.getName(), dest, flags);
    d.x.writeToParcel(target.getDescription(), dest, flags);
    d.x.writeToParcel(target.getProviderLogoUrl(), dest, flags);
    d.x.writeToParcel(target.getFullDetailsUrl(), dest, flags);
    PRODUCT__OPTION_LIST_ADAPTER.writeToParcel(target.getOptions(), dest, flags);
    dest.writeInt(target.getRecommendedOption());
  }
}
