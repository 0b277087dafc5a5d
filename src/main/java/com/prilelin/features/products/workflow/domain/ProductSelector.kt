/*
 * Contract for deciding on one product: reject it or pick one of its options. Each result reports
 * the option held before the call, so callers can see what changed. The selection property exposes
 * the current decision and may be null.
 */
package com.prilelin.features.products.workflow.domain

import com.prilelin.api.models.Product

interface ProductSelector {

    fun reject(): RejectProductResult

    fun selectOption(option: Product.Option): SelectOptionResult

    val product: Product

    val selection: ProductSelection?



    data class RejectProductResult(
        val product: Product,
        val previousSelectedOption: Product.Option?
    )

    data class SelectOptionResult(
        val product: Product,
        val previousSelectedOption: Product.Option?,
        val newSelectedOption: Product.Option
    )

}
