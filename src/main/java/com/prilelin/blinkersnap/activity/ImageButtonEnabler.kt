/*
 * Sets the wrapped ImageButton's enabled flag to each Boolean it is invoked with.
 */
package com.prilelin.blinkersnap.activity

import android.widget.ImageButton

class ImageButtonEnabler(private val button: ImageButton) : (Boolean) -> Unit {
    override fun invoke(enabled: Boolean) {
        button.isEnabled = enabled
    }
}
