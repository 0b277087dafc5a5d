/*
 * Holds the two launch parameters and builds the explicit intent for ProductsWorkflowActivity,
 * writing them as extras through ProductsWorkflowActivityArgsSerialization.
 * launchForSelectProductsResult starts that intent for a result under SELECT_PRODUCTS.
 */
package com.prilelin.features.products.workflow.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.prilelin.features.products.workflow.domain.ProductTransactionType
import com.prilelin.features.products.workflow.presentation.ProductsWorkflowView
import com.prilelin.util.activity.IntentFactory

data class ProductsWorkflowActivityArgs(
        val transactionType: ProductTransactionType,
        val direction: ProductsWorkflowView.Direction
) : IntentFactory {
    /**
     * Uses the same keys as saved state, so the activity reads both sources with one key layout.
     */
    override fun intent(context: Context): Intent =
            Intent(context, ProductsWorkflowActivity::class.java)
                    .also { ProductsWorkflowActivityArgsSerialization.toIntentExtras(it, this) }

    fun launchForSelectProductsResult(activity: Activity) {
        activity.startActivityForResult(intent(activity), ProductsWorkflowActivity.RequestCodes.SELECT_PRODUCTS)
    }
}
