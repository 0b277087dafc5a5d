package com.prilelin.api.models;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import com.google.android.gms.maps.model.LatLng;

import java.util.List;

import paperparcel.a.b_2;
import paperparcel.a.c_2;
import paperparcel.a.d;
import paperparcel.a.e;
import paperparcel.a_2;

/**
 * Static holder for the SearchFilters parcel logic, never instantiated.
 */
final class PaperParcelSearchFilters {
  private PaperParcelSearchFilters() {
  }

  static final a_2<ColorItem> COLOR_ITEM_PARCELABLE_ADAPTER = new c_2<ColorItem>(null);

  /**
   * Must come after COLOR_ITEM_PARCELABLE_ADAPTER, or static initialisation hands it null.
   */
  static final a_2<List<ColorItem>> COLOR_ITEM_LIST_ADAPTER = new b_2<ColorItem>(COLOR_ITEM_PARCELABLE_ADAPTER);

  static final a_2<LatLng> LAT_LNG_PARCELABLE_ADAPTER = new c_2<LatLng>(LatLng.CREATOR);

  static final a_2<SearchMeta> SEARCH_META_PARCELABLE_ADAPTER = new c_2<SearchMeta>(null);

  @NonNull
  static final Parcelable.Creator<SearchFilters> CREATOR = new Parcelable.Creator<SearchFilters>() {
    @Override
    public SearchFilters createFromParcel(Parcel source) {
      // Eight Integer bounds come in same-typed min/max pairs. A swapped read or write would not
      // fail; it would quietly exchange limits, for example minPrice with maxPrice.
      Integer minMileage = e.a(source, d.a);
      Integer maxMileage = e.a(source, d.a);
      Integer minYear = e.a(source, d.a);
      Integer maxYear = e.a(source, d.a);
      Integer minPrice = e.a(source, d.a);
      Integer maxPrice = e.a(source, d.a);
      Integer minSeats = e.a(source, d.a);
      Integer maxSeats = e.a(source, d.a);
      // colors goes through e.a with its list adapter, while latLng and meta below use their
      // adapters directly. Each must match its line in writeToParcel.
      List<ColorItem> colors = e.a(source, COLOR_ITEM_LIST_ADAPTER);
      String fuelType = d.x.readFromParcel(source);
      String transmission = d.x.readFromParcel(source);
      String drivetrain = d.x.readFromParcel(source);
      Integer distance = e.a(source, d.a);
      LatLng latLng = LAT_LNG_PARCELABLE_ADAPTER.readFromParcel(source);
      SearchMeta meta = SEARCH_META_PARCELABLE_ADAPTER.readFromParcel(source);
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

  /**
   * This order is the contract createFromParcel relies on. flags passes through to the LatLng and
   * SearchMeta adapters.
   */
  static void writeToParcel(@NonNull SearchFilters value_, @NonNull Parcel parcel, int flags) {
    e.a(value_.getMinMileage(), parcel, flags, d.a);
    e.a(value_.getMaxMileage(), parcel, flags, d.a);
    e.a(value_.getMinYear(), parcel, flags, d.a);
    e.a(value_.getMaxYear(), parcel, flags, d.a);
    e.a(value_.getMinPrice(), parcel, flags, d.a);
    e.a(value_.getMaxPrice(), parcel, flags, d.a);
    e.a(value_.getMinSeats(), parcel, flags, d.a);
    e.a(value_.getMaxSeats(), parcel, flags, d.a);
    e.a(value_.getColors(), parcel, flags, COLOR_ITEM_LIST_ADAPTER);
    d.x.writeToParcel(value_.getFuelType(), parcel, flags);
    d.x.writeToParcel(value_.getTransmission(), parcel, flags);
    d.x.writeToParcel(value_.getDrivetrain(), parcel, flags);
    e.a(value_.getDistance(), parcel, flags, d.a);
    LAT_LNG_PARCELABLE_ADAPTER.writeToParcel(value_.getLatLng(), parcel, flags);
    SEARCH_META_PARCELABLE_ADAPTER.writeToParcel(value_.getMeta(), parcel, flags);
  }
}
