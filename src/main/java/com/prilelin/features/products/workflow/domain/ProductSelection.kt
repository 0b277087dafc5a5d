/*
 * Records the decision made about one product: either a rejection or a chosen option. Both cases
 * are made parcelable through CREATOR fields generated by PaperParcel.
 */
package com.prilelin.features.products.workflow.domain

import android.os.Parcelable

import com.prilelin.api.models.Product

import paperparcel.PaperParcel
import paperparcel.PaperParcelable

sealed class ProductSelection : PaperParcelable {

    @PaperParcel
    data class Rejected(
        val product: Product
    ) : ProductSelection() {

        companion object {
            @JvmField val CREATOR: Parcelable.Creator<Rejected> = PaperParcelProductSelection_Rejected.CREATOR
        }
    }

    @PaperParcel
    data class Selected(
        val product: Product,
        val option: Product.Option
    ) : ProductSelection() {

        @Transient
        val productId: String = product.id

        @Transient
        val optionId: Int = option.id

        companion object {
            @JvmField val CREATOR: Parcelable.Creator<Selected> = PaperParcelProductSelection_Selected.CREATOR
        }
    }

}
