/*
 * Passes the animated view to the callback only when an animation ends. Start and cancel events do
 * nothing.
 */
package com.prilelin.blinkersnap.activity

import android.support.v4.view.ViewPropertyAnimatorListener
import android.view.View

class ViewAnimationEndListener(private val callback: (View) -> Unit) : ViewPropertyAnimatorListener {

    override fun onAnimationStart(view: View) {
    }

    override fun onAnimationEnd(view: View) {
        callback(view)
    }

    override fun onAnimationCancel(view: View) {
    }

}
