/*
 * Pairs one VehicleColor with a mutable selected flag, so colors can be listed, toggled and passed
 * between components via PaperParcel; items are built from a facet filter's name or from every
 * VehicleColor.
 */
package com.prilelin.api.models

import android.os.Parcel
import android.os.Parcelable
import paperparcel.PaperParcel

@PaperParcel
data class ColorItem(var selected: Boolean = false,
                   val color: VehicleColor) : Parcelable {
  override fun describeContents() = 0

  override fun writeToParcel(dest: Parcel, flags: Int) =
    PaperParcelColorItem.writeToParcel(this, dest, flags)

  companion object {
    @JvmField val CREATOR: Parcelable.Creator<ColorItem> = PaperParcelColorItem.CREATOR

    fun fromFacetFilter(filter: FacetFilter): ColorItem =
      ColorItem(color = VehicleColor.valueOf(filter.name))

    @JvmStatic
    fun allColors(): List<ColorItem> = VehicleColor.values().map { ColorItem(color = it) }
  }

  enum class VehicleColor(val value: String) {
    Beige("Beige"),
    Black("Black"),
    Blue("Blue"),
    Brown("Brown"),
    Burgundy("Burgundy"),
    Charcoal("Charcoal"),
    Gold("Gold"),
    Gray("Gray"),
    Green("Green"),
    OffWhite("Off White"),
    Orange("Orange"),
    Pink("Pink"),
    Purple("Purple"),
    Red("Red"),
    Silver("Silver"),
    Tan("Tan"),
    Turquoise("Turquoise"),
    White("White"),
    Yellow("Yellow");

    companion object {
      fun fromString(string: String): VehicleColor {
        // Matches the display value instead; e.g. "Off White" gives OffWhite.
        return VehicleColor.values().firstOrNull { it.value == string } ?:
          throw IllegalArgumentException("$string is not a VehicleColor")
      }
    }
  }
}
