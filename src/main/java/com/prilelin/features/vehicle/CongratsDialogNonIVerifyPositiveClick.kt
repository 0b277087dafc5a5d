/*
 * Handles the congrats dialog's positive button by opening the to-do detail screen for the
 * fragment's current listing, which it reaches through the builder.
 */
package com.prilelin.features.vehicle

import android.content.DialogInterface
import com.prilelin.api.models.TransactionType
import com.prilelin.features.todos.TodosDetailActivity

internal class CongratsDialogNonIVerifyPositiveClick(private val builder: CongratsDialogNonIVerifyBuilder) : (DialogInterface) -> Unit {
    override fun invoke(it: DialogInterface) {
        // Throws if the fragment has no context or no listing.
        builder.fragment.startActivity(TodosDetailActivity.createIntent(builder.fragment.context!!, TransactionType.Listing, builder.fragment.listing!!.id))
    }
}
