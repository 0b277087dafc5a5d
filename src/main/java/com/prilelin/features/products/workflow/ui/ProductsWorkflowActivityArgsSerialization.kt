/*
 * Writes and reads the activity's two arguments under two fixed keys, both into launch intent
 * extras and into saved-state bundles, so the args survive recreation.
 */
package com.prilelin.features.products.workflow.ui

import android.content.Intent
import android.os.Bundle
import com.prilelin.features.products.workflow.presentation.ProductsWorkflowView
import com.prilelin.util.activity.ActivityArgsFactory

object ProductsWorkflowActivityArgsSerialization : ActivityArgsFactory<ProductsWorkflowActivityArgs> {

    private const val BUNDLE_KEY_NAVIGATION_DIRECTION = "direction"
    private const val BUNDLE_KEY_TRANSACTION_TYPE = "transaction_type"

    override fun toIntentExtras(intent: Intent, args: ProductsWorkflowActivityArgs) {
        intent.also {
            it.putExtra(BUNDLE_KEY_NAVIGATION_DIRECTION, args.direction)
            it.putExtra(BUNDLE_KEY_TRANSACTION_TYPE, args.transactionType)
        }
    }

    /**
     * Direction is read as Serializable and transaction type as Parcelable, matching toBundle. A
     * missing direction makes the non-null cast throw.
     */
    override fun fromBundle(bundle: Bundle): ProductsWorkflowActivityArgs {
        return ProductsWorkflowActivityArgs(
                direction = bundle.getSerializable(BUNDLE_KEY_NAVIGATION_DIRECTION) as ProductsWorkflowView.Direction,
                transactionType = bundle.getParcelable(BUNDLE_KEY_TRANSACTION_TYPE))
    }

    /**
     * Called from onSaveInstanceState, so args rebuilt after recreation come from these keys.
     */
    override fun toBundle(outBundle: Bundle, args: ProductsWorkflowActivityArgs) {
        outBundle.also {
            it.putSerializable(BUNDLE_KEY_NAVIGATION_DIRECTION, args.direction)
            it.putParcelable(BUNDLE_KEY_TRANSACTION_TYPE, args.transactionType)
        }
    }
}
