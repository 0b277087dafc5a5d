/*
 * Passes the animated view to the callback when an animation starts. End and cancel events are
 * ignored.
 */
package com.prilelin.blinkersnap.activity

import android.support.v4.view.ViewPropertyAnimatorListener
import android.view.View

class ViewAnimationStartListener(private val callback: (View) -> Unit) : ViewPropertyAnimatorListener {

    override fun onAnimationStart(view: View) {
        callback(view)
    }

    override fun onAnimationEnd(view: View) {
    }

    override fun onAnimationCancel(view: View) {
    }

}
