package com.prilelin.features.prequal;

/**
 * Lets the hosting Activity offer a back press to a Fragment before handling it itself.
 */
public interface OnBackPressed {
    /**
     * Callback triggered when the device back button is pressed
     * @return `true` if this Fragment has handled the back press, false if it does not handle the
     * back press, allowing the Activity to handle it.
     */
    boolean onBackPressed();
}
