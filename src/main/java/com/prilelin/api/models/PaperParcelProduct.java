/*
 * Parcels a Product as a string id, an int priority, four strings, a list of Product.Option and an
 * int recommended option. It rebuilds the Product by reading those values in the same order. The
 * option list goes through a ListAdapter whose element adapter is built with
 * Product.Option.CREATOR, so each option is decoded by that creator.
 */
package com.prilelin.api.models;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import java.util.List;

import paperparcel.internal.ListAdapter;
import paperparcel.internal.ParcelableAdapter;
import paperparcel.internal.StaticAdapters;
import paperparcel.TypeAdapter;

final class PaperParcelProduct {

  /**
   * Passes Product.Option.CREATOR, unlike the other Parcelable adapters in these files, which get
   * null. It is declared before the list adapter so it is already set when that adapter is
   * constructed.
   */
  static final TypeAdapter<Product.Option> PRODUCT__OPTION_PARCELABLE_ADAPTER = new ParcelableAdapter<>(Product.Option.CREATOR);
  static final TypeAdapter<List<Product.Option>> PRODUCT__OPTION_LIST_ADAPTER = new ListAdapter<>(PRODUCT__OPTION_PARCELABLE_ADAPTER);

  @NonNull
  static final Parcelable.Creator<Product> CREATOR = new Parcelable.Creator<Product>() {

    @Override
    public Product createFromParcel(Parcel source) {
      // Here id is a String, unlike the int ids of the other models, and it goes through StaticAdapters.STRING_ADAPTER like
      // the other strings.
      String id = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      int priority = source.readInt();
      String name = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String description = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String providerLogoUrl = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      // name, description, providerLogoUrl and fullDetailsUrl are four StaticAdapters.STRING_ADAPTER strings in a row. Their
      // order on both sides is all that pairs them.
      String fullDetailsUrl = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      List<Product.Option> options = PRODUCT__OPTION_LIST_ADAPTER.readFromParcel(source);
      // recommendedOption is a primitive int read after the whole list. The list must be consumed
      // completely before this value lines up.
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

  /**
   * Writes the eight values in the order createFromParcel reads them. getOptions goes through the
   * list adapter, which handles each element with PRODUCT__OPTION_PARCELABLE_ADAPTER.
   */
  static void writeToParcel(@NonNull Product target, @NonNull Parcel dest, int flags) {
    StaticAdapters.STRING_ADAPTER.writeToParcel(target.getId(), dest, flags);
    dest.writeInt(target.getPriority());
    StaticAdapters.STRING_ADAPTER.writeToParcel(target.getName(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(target.getDescription(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(target.getProviderLogoUrl(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(target.getFullDetailsUrl(), dest, flags);
    PRODUCT__OPTION_LIST_ADAPTER.writeToParcel(target.getOptions(), dest, flags);
    dest.writeInt(target.getRecommendedOption());
  }
}
