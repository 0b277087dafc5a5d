/*
 * Holds the optional criteria of a listing search, each null when unset, and passes them between
 * Android components as a Parcelable. appliedFilters reduces the criteria to a count of active
 * filters.
 */
package com.prilelin.api.models

import android.os.Parcel
import android.os.Parcelable

import com.google.android.gms.maps.model.LatLng

import paperparcel.PaperParcel

@PaperParcel
data class SearchFilters(
    val minMileage: Int? = null,
    val maxMileage: Int? = null,
    val minYear: Int? = null,
    val maxYear: Int? = null,
    val minPrice: Int? = null,
    val maxPrice: Int? = null,
    val minSeats: Int? = null,
    val maxSeats: Int? = null,
    val colors: List<ColorItem>? = null,
    val fuelType: String? = null,
    val transmission: String? = null,
    val drivetrain: String? = null,
    val distance: Int? = null,
    val latLng: LatLng? = null,
    val meta: SearchMeta? = null
) : Parcelable {
  /** Counts the filters that narrow the search. */
  fun appliedFilters(): Int {
    // Each min/max pair adds one when its ends differ, so 1990 to 1990 adds none. A colors list
    // adds one only if any item is selected, and an empty list is skipped because reduce throws on
    // it.
    var applied = 0
    if (minMileage != maxMileage) {
      applied++
    }
    if (minYear != maxYear)

      applied++

    if (minPrice != maxPrice) applied++
    if (minSeats != null || maxSeats != null) applied++
    if (fuelType != null) applied++
    if (transmission != null) applied++
    if (drivetrain != null) applied++
    if (colors?.map { it.selected }?.takeIf { it.isNotEmpty() }?.reduce { acc, b -> acc || b } == true) applied++
    if (latLng != null && distance != DISTANCE_FROM_ANY) applied++
    return applied
  }

  override fun writeToParcel(dest: Parcel, flags: Int) {
    // Writing is delegated to PaperParcelSearchFilters, whose CREATOR reads the object back.
    PaperParcelSearchFilters.writeToParcel(this, dest, flags)
  }

  override fun describeContents() = 0

  companion object {
    @JvmField
    val CREATOR = PaperParcelSearchFilters.CREATOR

    const val DISTANCE_DEFAULT = 500
    /**
     * This distance means no radius limit, so a set latLng with it is not counted as a filter.
     */
    const val DISTANCE_FROM_ANY = 1000000
  }
}
