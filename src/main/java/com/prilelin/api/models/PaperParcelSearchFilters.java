/*
 * Carries a SearchFilters through a Parcel: writeToParcel appends fifteen values from the getters,
 * and CREATOR.createFromParcel reads the same fifteen in the same order into the SearchFilters
 * constructor. The eight numeric bounds, distance and colors go through
 * Utils.readNullable/writeNullable. The three strings use STRING_ADAPTER directly, and latLng and
 * meta use their ParcelableAdapters directly. Every read must sit at the same position as its
 * write, because the parcel holds values only, with no field names.
 */
package com.prilelin.api.models;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import com.google.android.gms.maps.model.LatLng;

import java.util.List;

import paperparcel.internal.ListAdapter;
import paperparcel.internal.ParcelableAdapter;
import paperparcel.internal.StaticAdapters;
import paperparcel.internal.Utils;
import paperparcel.TypeAdapter;

final class PaperParcelSearchFilters {
  private PaperParcelSearchFilters() {
  }

  static final TypeAdapter<ColorItem> COLOR_ITEM_PARCELABLE_ADAPTER = new ParcelableAdapter<ColorItem>(null);

  static final TypeAdapter<List<ColorItem>> COLOR_ITEM_LIST_ADAPTER = new ListAdapter<ColorItem>(COLOR_ITEM_PARCELABLE_ADAPTER);

  /**
   * The only ParcelableAdapter in this class given an explicit Creator, LatLng.CREATOR from the
   * maps library; the model-type adapters get null.
   */
  static final TypeAdapter<LatLng> LAT_LNG_PARCELABLE_ADAPTER = new ParcelableAdapter<LatLng>(LatLng.CREATOR);

  /**
   * Used for meta, the last value in both methods.
   */
  static final TypeAdapter<SearchMeta> SEARCH_META_PARCELABLE_ADAPTER = new ParcelableAdapter<SearchMeta>(null);

  @NonNull
  static final Parcelable.Creator<SearchFilters> CREATOR = new Parcelable.Creator<SearchFilters>() {
    @Override
    public SearchFilters createFromParcel(Parcel source) {
      // The eight bounds come in pairs of the same type. For example, writing minYear=2015 and
      // maxYear=2020 stores 2015 then 2020, and swapping these two reads would give minYear=2020
      // and maxYear=2015 with no error.
      Integer minMileage = Utils.readNullable(source, StaticAdapters.INTEGER_ADAPTER);
      Integer maxMileage = Utils.readNullable(source, StaticAdapters.INTEGER_ADAPTER);
      Integer minYear = Utils.readNullable(source, StaticAdapters.INTEGER_ADAPTER);
      Integer maxYear = Utils.readNullable(source, StaticAdapters.INTEGER_ADAPTER);
      Integer minPrice = Utils.readNullable(source, StaticAdapters.INTEGER_ADAPTER);
      Integer maxPrice = Utils.readNullable(source, StaticAdapters.INTEGER_ADAPTER);
      Integer minSeats = Utils.readNullable(source, StaticAdapters.INTEGER_ADAPTER);
      Integer maxSeats = Utils.readNullable(source, StaticAdapters.INTEGER_ADAPTER);
      // colors goes through Utils.readNullable/writeNullable with its list adapter, while latLng and meta below use their
      // adapters directly. Each must match its line in writeToParcel.
      List<ColorItem> colors = Utils.readNullable(source, COLOR_ITEM_LIST_ADAPTER);
      // fuelType, transmission and drivetrain are three Strings in a row, so only their position
      // keeps them distinct.
      String fuelType = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String transmission = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String drivetrain = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      // distance is the thirteenth value, after the strings in both methods.
      Integer distance = Utils.readNullable(source, StaticAdapters.INTEGER_ADAPTER);
      LatLng latLng = LAT_LNG_PARCELABLE_ADAPTER.readFromParcel(source);
      SearchMeta meta = SEARCH_META_PARCELABLE_ADAPTER.readFromParcel(source);
      // This is a constructor call by position, so the fifteen arguments must follow the
      // constructor's parameter order as well as the read order.
      return new SearchFilters(
          minMileage,
          maxMileage,
          minYear,
          maxYear,
          minPrice,
          maxPrice,
          minSeats,
          maxSeats,
          colors,
          fuelType,
          transmission,
          drivetrain,
          distance,
          latLng,
          meta
      );
    }

    @Override
    public SearchFilters[] newArray(int size) {
      return new SearchFilters[size];
    }
  };

  static void writeToParcel(@NonNull SearchFilters value_, @NonNull Parcel parcel, int flags) {
    Utils.writeNullable(value_.getMinMileage(), parcel, flags, StaticAdapters.INTEGER_ADAPTER);
    Utils.writeNullable(value_.getMaxMileage(), parcel, flags, StaticAdapters.INTEGER_ADAPTER);
    Utils.writeNullable(value_.getMinYear(), parcel, flags, StaticAdapters.INTEGER_ADAPTER);
    Utils.writeNullable(value_.getMaxYear(), parcel, flags, StaticAdapters.INTEGER_ADAPTER);
    Utils.writeNullable(value_.getMinPrice(), parcel, flags, StaticAdapters.INTEGER_ADAPTER);
    Utils.writeNullable(value_.getMaxPrice(), parcel, flags, StaticAdapters.INTEGER_ADAPTER);
    Utils.writeNullable(value_.getMinSeats(), parcel, flags, StaticAdapters.INTEGER_ADAPTER);
    Utils.writeNullable(value_.getMaxSeats(), parcel, flags, StaticAdapters.INTEGER_ADAPTER);
    Utils.writeNullable(value_.getColors(), parcel, flags, COLOR_ITEM_LIST_ADAPTER);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value_.getFuelType(), parcel, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value_.getTransmission(), parcel, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value_.getDrivetrain(), parcel, flags);
    Utils.writeNullable(value_.getDistance(), parcel, flags, StaticAdapters.INTEGER_ADAPTER);
    // latLng and meta are written straight through their adapters, with no writeNullable, to
    // mirror their direct reads.
    LAT_LNG_PARCELABLE_ADAPTER.writeToParcel(value_.getLatLng(), parcel, flags);
    SEARCH_META_PARCELABLE_ADAPTER.writeToParcel(value_.getMeta(), parcel, flags);
  }
}
