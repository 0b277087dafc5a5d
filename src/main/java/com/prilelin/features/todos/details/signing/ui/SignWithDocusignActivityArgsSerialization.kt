/*
 * Moves SignWithDocusignActivityArgs into and out of intent extras and bundles under two fixed
 * keys, with the document type stored as a Serializable and the id as an Int. fromBundle reads
 * back what toIntentExtras or toBundle wrote, so the keys and value kinds must stay matched across
 * all three methods.
 */
package com.prilelin.features.todos.details.signing.ui

import android.content.Intent
import android.os.Bundle

import com.prilelin.features.todos.details.signing.domain.SignDocumentType
import com.prilelin.util.activity.ActivityArgsFactory

object SignWithDocusignActivityArgsSerialization :
    ActivityArgsFactory<SignWithDocusignActivityArgs> {

    object BundleKeys {
        const val DOCUMENT_TYPE = "document_type"
        const val DOCUMENT_ID = "document_id"
    }

    override fun toIntentExtras(intent: Intent, args: SignWithDocusignActivityArgs) {
        intent.putExtra(BundleKeys.DOCUMENT_TYPE, args.documentType)
        intent.putExtra(BundleKeys.DOCUMENT_ID, args.documentId)
    }

    /**
     * A missing id reads back as 0, while a missing type makes the non-null cast throw.
     */
    override fun fromBundle(bundle: Bundle) =
        SignWithDocusignActivityArgs(
            bundle.getSerializable(BundleKeys.DOCUMENT_TYPE) as SignDocumentType,
            bundle.getInt(BundleKeys.DOCUMENT_ID)
        )

    override fun toBundle(outBundle: Bundle, args: SignWithDocusignActivityArgs) {
        outBundle.putSerializable(BundleKeys.DOCUMENT_TYPE, args.documentType)
        outBundle.putInt(BundleKeys.DOCUMENT_ID, args.documentId)
    }
}
