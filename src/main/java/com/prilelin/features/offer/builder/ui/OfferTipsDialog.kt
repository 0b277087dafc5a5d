package com.prilelin.features.offer.builder.ui

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.support.v4.app.DialogFragment
import com.afollestad.materialdialogs.MaterialDialog
import com.prilelin.R
import com.prilelin.util.NumberFormatter

/**
 * Arguments of the offer tips dialog: the least offer that can be financed, in whole dollars.
 */
data class OfferTipsDialogArgs(val limit: Int) {
    fun newInstance() = OfferTipsDialog().apply { arguments = Bundle().apply { putInt(KEY_LIMIT, limit) } }

    companion object {
        const val KEY_LIMIT = "limit"
    }
}

/**
 * Tips for making an offer, with the buyer's financing limit; each dismissal is reported to the
 * listener the offer builder sets.
 */
class OfferTipsDialog : DialogFragment() {
    private var onDismissListener: (() -> Unit)? = null

    fun setOnDismissListener(listener: () -> Unit) {
        onDismissListener = listener
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
            MaterialDialog.Builder(context!!)
                    .title(R.string.offer_tips)
                    .content(getString(R.string.offer_tips_content,
                            NumberFormatter.formatPriceWhole(arguments!!.getInt(OfferTipsDialogArgs.KEY_LIMIT))))
                    .positiveText(R.string.ok)
                    .build()

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismissListener?.invoke()
    }
}
