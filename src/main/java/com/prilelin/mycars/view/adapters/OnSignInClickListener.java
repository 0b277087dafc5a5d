/*
 * Callback with no arguments, invoked when the sign-in button is tapped.
 */
package com.prilelin.mycars.view.adapters;

public interface OnSignInClickListener {
    void onSignInClick();
}
