package com.prilelin.ui.widgets.dialog

import android.content.Context
import android.support.annotation.DrawableRes
import android.support.v4.content.ContextCompat
import android.view.View
import com.prilelin.ui.R

/**
 * An IconDialog with the brand accent header, as Kotlin callers build it by named arguments. No
 * negative text hides the negative button; each click listener runs, then the dialog dismisses.
 */
class BlinkerIconDialog(
        context: Context,
        @DrawableRes imageRes: Int,
        title: String?,
        content: String,
        positiveButtonText: String,
        negativeButtonText: String? = null,
        positiveClickListener: (() -> Unit)? = null,
        negativeClickListener: (() -> Unit)? = null,
        dismissListener: (() -> Unit)? = null
) {
    private val dialog = IconDialog(context, R.color.brand_accent, ContextCompat.getColor(context, R.color.brand_accent),
            imageRes, ContextCompat.getDrawable(context, imageRes)!!, null, title, null, content, false,
            null, positiveButtonText, positiveClickListener?.let { listener -> View.OnClickListener { listener() } },
            null, negativeButtonText, negativeClickListener?.let { listener -> View.OnClickListener { listener() } },
            dismissListener, true)

    fun show() = dialog.show()

    fun dismiss() = dialog.dismiss()
}
