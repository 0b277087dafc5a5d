@file:JvmName("InputLayoutUtils")

package com.prilelin.util

import android.support.design.widget.TextInputLayout
import android.view.View
import android.widget.EditText

//Shows the error on the TextInputLayout wrapping this EditText, looking up to two parents up
fun EditText.showInputError(error: String) {
    var v: View = this
    // Checks the parent and then the grandparent. A null or non-View parent before a
    // TextInputLayout is found fails the cast.
    for (x in 0..1){
        val nextParent = v.parent
        if(nextParent is TextInputLayout){
            nextParent.error = error
        } else {
            v = nextParent as View
        }
    }
}
