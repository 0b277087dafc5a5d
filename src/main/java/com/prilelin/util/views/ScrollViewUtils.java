package com.prilelin.util.views;

import android.widget.ScrollView;

public final class ScrollViewUtils {

    /**
     * Smooth scroll a ScrollView to a vertical coordinate.
     */
    public static final void scrollToX(ScrollView scrollView, int y) {
        // The horizontal target is the view's own X position; only y comes from the caller.
        scrollView.smoothScrollTo((int)scrollView.getX(), y);
    }
}
