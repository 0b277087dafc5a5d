/*
 * Carries the product to reselect, the full product list and a transaction type into
 * ProductReselectionActivity. The companion factories choose the type: forRefi wraps the quote id
 * in Refinance, and forBuySell wraps the loan id in Purchase. intent writes these arguments into
 * the launch Intent's extras, and launchForResult starts that Intent for a result.
 */
package com.prilelin.features.products.reselect.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.prilelin.api.models.Product
import com.prilelin.features.products.workflow.domain.ProductTransactionType
import com.prilelin.util.activity.IntentFactory

data class ProductReselectionActivityArgs(val product: Product, val allProducts: List<Product>, val transactionType: ProductTransactionType) : IntentFactory {

    companion object {
        fun forRefi(product: Product, allProducts: List<Product>, giniQuoteId: Int) = ProductReselectionActivityArgs(product, allProducts, ProductTransactionType.Refinance(giniQuoteId))

        fun forBuySell(product: Product, allProducts: List<Product>, loanId: Int) = ProductReselectionActivityArgs(product, allProducts, ProductTransactionType.Purchase(loanId))
    }

    override fun intent(context: Context) = Intent(context, ProductReselectionActivity::class.java).apply {
        // this@ProductReselectionActivityArgs names the args object, because a plain this inside
        // apply is the Intent being filled.
        ProductReselectionActivityArgsSerialization.INSTANCE.toIntentExtras(this, this@ProductReselectionActivityArgs)
    }


    // 52 is the request code for the reselection result
    fun launchForResult(activity: Activity) = activity.startActivityForResult(intent(activity), 52)

}
