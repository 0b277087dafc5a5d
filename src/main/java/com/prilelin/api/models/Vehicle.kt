/*
 * Models a vehicle as an immutable, parcelable record and estimates its private-party, trade-in
 * and retail values. Each valuation picks a condition, takes the selected trim's base price for
 * that condition, and adds a mileage adjustment and an options adjustment from the same trim. The
 * selected trim and options are resolved from ids on every call, so the with* copy methods keep
 * selectedTrimId and selectedOptionIds tied to trims. Parceling is delegated to
 * PaperParcelVehicle.
 */
package com.prilelin.api.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import paperparcel.PaperParcel
import java.util.Calendar
import java.util.GregorianCalendar

@PaperParcel
data class Vehicle(
        val id: Int = 0,
        val vin: String = "vin",
        val year: Int = 2016,
        val make: String = "make",
        val model: String = "model",
        val mileage: Int? = null,
        val favorite: Boolean = false,
        val condition: Condition? = null,
        val colorExterior: String? = null,
        val colorInterior: String? = null,
        val selectedTrimId: Int? = null,
        val activeListingId: Int? = null,
        val currentUserOwnershipStatus: OwnershipStatus = OwnershipStatus.Unknown,
        val sellable: Boolean? = null,
        val ownershipClaimable: Boolean? = null,
        val displayImage: Image? = null,
        val trims: List<Trim> = emptyList(),
        val categories: VehicleCategories = VehicleCategories(),
        val promotions: List<Promotion>? = null,
        val selectedOptionIds: List<Int>? = null,
        val refinanceable: Boolean? = null,
        val activeRefiId: Int? = null,
        @SerializedName("stock_photo_shot_list") val stockPhotos: List<StockPhoto>? = null
): Parcelable {

    fun transmission() = categories.transmission()

    /**
     * Falls back to the first trim when selectedTrimId is null or matches no trim; the result is
     * null only when trims is empty.
     */
    fun selectedTrim(): Trim? = trims.find { it.id == selectedTrimId } ?: trims.firstOrNull()

    /**
     * Keeps only the selected trim's options whose ids appear in selectedOptionIds; a null id list
     * selects nothing.
     */
    fun selectedOptions() = selectedTrim()?.options.orEmpty().filter { selectedOptionIds?.contains(it.id) == true }

    /**
     * Without a trim or pricing, an all-zero PricingCondition is returned, so callers always get a
     * value.
     */
    fun basePriceCondition(condition: Condition) = selectedTrim()?.pricing?.let {
        when (condition) {
            Condition.Excellent -> it.clean
            Condition.Good -> it.average
            Condition.Fair -> it.rough
        }
    } ?: PricingCondition(0.0, 0.0, 0.0)

    fun mileagePrice(condition: Condition): Double {
        val mileages = selectedTrim()?.mileages ?: return 0.0
        // The band excludes rangeBegin and includes rangeEnd: a mileage of 30000 matches a 20000
        // to 30000 band but not a 30000 to 40000 one. No matching band gives 0.0.
        val db = (mileages.find { mileage!! > it.rangeBegin && mileage <= it.rangeEnd } ?: return 0.0)

        return when (condition) {
            Condition.Excellent -> db.clean
            Condition.Good -> db.average
            Condition.Fair -> db.rough
        }
    }

    fun optionsPrice(condition: Condition): Double {
        val trim = selectedTrim() ?: return 0.0

        // Selected regular options add to the price
        val positiveOptions = trim.options.orEmpty().filter { selectedOptions().map { so -> so.id }.contains(it.id) && !it.inverse }
        // An option with no price for the condition counts as 0.0.
        val options = positiveOptions.foldIndexed(0.0) { _, sum, option ->
            val price = when (condition) {
                Condition.Excellent -> option.clean
                Condition.Good -> option.average
                Condition.Fair -> option.rough
            }
            sum + (price ?: 0.0)
        }

        // Inverse options that are not selected subtract from the price
        val negativeOptions = trim.options.orEmpty().filter { !selectedOptions().contains(it) && it.inverse }
        val inverseOptions = negativeOptions.foldIndexed(0.0) { _, sum,  option ->
            val price = when (condition) {
                Condition.Excellent -> option.clean
                Condition.Good -> option.average
                Condition.Fair -> option.rough
            }
            sum + (price ?: 0.0)
        }

        // For example, a selected option priced 500 and an unselected inverse option priced 300
        // give 200 for that condition.
        return options - inverseOptions
    }

    fun privatePartyValue(): Double {
        val condition = conditionOrDefault()
        // Uses the given condition when set, otherwise one estimated from the model year.
        val basePrice = (basePriceCondition(condition).privatePricing ?: 0.0) + mileagePrice(condition) + optionsPrice(condition)
        // Totals below 1.0, negatives included, are raised to 1.0: a base of 0 plus a mileage
        // adjustment of -400 and options of 100 gives 1.0.
        return if (basePrice < 1.0) 1.0 else basePrice
    }

    fun tradeInValue(): Double {
        // Trade-in value is always priced at Fair, whatever condition the vehicle has.
        val condition = Condition.Fair
        val basePrice = (basePriceCondition(condition).tradeinPricing ?: 0.0) + mileagePrice(condition) + optionsPrice(condition)
        return if (basePrice < 1.0) 1.0 else basePrice
    }

    fun retailValue(): Double {
        // Retail value is always priced at Excellent.
        val condition = Condition.Excellent
        val basePrice = (basePriceCondition(condition).retailPricing ?: 0.0) + mileagePrice(condition) + optionsPrice(condition)
        return if (basePrice < 1.0) 1.0 else basePrice
    }

    fun trimNames() = trims.map { it.name() }

    // Without an explicit condition, estimate it from the vehicle's age in years
    private fun conditionOrDefault(): Condition {
        if (condition != null) return condition
        val inputYear = year
        val modelYearStart = GregorianCalendar(inputYear, 0, 1)
        val today = GregorianCalendar()
        // Only calendar years are compared: a model year two years back gives age 2 and Excellent,
        // eleven years back gives Fair, and a future model year gives a negative age and
        // Excellent.
        val age = today.get(Calendar.YEAR) - modelYearStart.get(Calendar.YEAR)
        return when {
            age <= 2 -> Condition.Excellent
            age <= 10 -> Condition.Good
            else -> Condition.Fair
        }
    }

    fun withStockPhotos(photos: List<StockPhoto>) = copy(stockPhotos = photos)
    fun withColors(colorExterior: String?, colorInterior: String?) = copy(colorExterior = colorExterior, colorInterior = colorInterior)
    /**
     * An id not among the trims clears selectedTrimId, so selectedTrim falls back to the first
     * trim.
     */
    fun withSelectedTrimId(i: Int) = copy(selectedTrimId = trims.map { it.id }.find { it == i })
    /**
     * Filters against the currently selected trim's options, so set the trim first. Unknown ids
     * are dropped, and without a trim the list becomes empty.
     */
    fun withSelectedOptionIds(optionIds: List<Int>) = copy(
            selectedOptionIds = selectedTrim()?.options?.map { it.id }?.filter { optionIds.contains(it) } ?: emptyList()
    )

    fun withMileage(i: Int) = copy(mileage = i)
    fun withCondition(condition: Condition?) = copy(condition = condition)
    fun withTransmission(transmission: Transmission) = copy(categories = categories.withTransmission(transmission))

    /**
     * The lowercase serialized names map JSON strings onto these constants.
     */
    enum class OwnershipStatus {
        @SerializedName("verified") Verified,
        @SerializedName("pending") Pending,
        @SerializedName("rejected") Rejected,
        @SerializedName("expired") Expired,
        @SerializedName("unknown") Unknown
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        PaperParcelVehicle.writeToParcel(this, dest, flags)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<Vehicle> = PaperParcelVehicle.CREATOR

        const val KEY_TRANSMISSION = "Transmission"
        const val KEY_TRANSMISSION_OPTION = "Auto Trans"
    }
}
