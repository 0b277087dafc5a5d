/*
 * Holds a document type and numeric id as the launch arguments for SignWithDocusignActivity.
 * intent() builds the explicit intent and has SignWithDocusignActivityArgsSerialization write both
 * values as extras.
 */
package com.prilelin.features.todos.details.signing.ui

import android.content.Context
import android.content.Intent

import com.prilelin.features.todos.details.signing.domain.SignDocumentType
import com.prilelin.util.activity.IntentFactory

data class SignWithDocusignActivityArgs(
    val documentType: SignDocumentType,
    val documentId: Int
) : IntentFactory {

    override fun intent(context: Context): Intent {
        return Intent(context, SignWithDocusignActivity::class.java)
            .also { SignWithDocusignActivityArgsSerialization.toIntentExtras(it, this) }
    }
}
