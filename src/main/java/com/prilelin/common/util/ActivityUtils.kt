/*
 * Extension helpers on Activity that merge intent extras with new ones, hide the soft keyboard,
 * and set a result before finishing.
 */
@file:JvmName("ActivityUtils")

package com.prilelin.common.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.IBinder
import android.view.inputmethod.InputMethodManager

fun Activity.mergeExtras(extras: Bundle?): Bundle {
    val newExtras = Bundle()
    newExtras.putAll(this.intent?.extras ?: Bundle.EMPTY)
    // Extras given here are added after the intent's own, so they win on any duplicate key.
    newExtras.putAll(extras ?: Bundle.EMPTY)
    return newExtras
}

/**
 * The default token comes from the focused view and is null when nothing has focus.
 */
fun Activity.hideKeyboard(token: IBinder? = currentFocus?.windowToken): Boolean {
    val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    return imm.hideSoftInputFromWindow(token, 0)
}

fun Activity.finishWithResult(resultCode: Int, data: Intent? = null) {
    setResult(resultCode, data)
    finish()
}
