// Stand-in for core-ktx's View.isVisible (androidx.core.view; the served core-ktx needs AndroidX), written from its one caller.
package androidx.core.view

import android.view.View

inline var View.isVisible: Boolean
    get() = visibility == View.VISIBLE
    set(value) {
        visibility = if (value) View.VISIBLE else View.GONE
    }
