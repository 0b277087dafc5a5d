package com.prilelin.features.account;

import android.widget.ViewAnimator;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * Lets ViewAnimator run its own code, as on a device. Robolectric's ShadowViewAnimator keeps the displayed child in a
 * counter of its own, so TextSwitcher.setText (which writes the child after the framework's mWhichChild) writes every
 * second text into the child the shadow hides.
 */
@Implements(ViewAnimator.class)
public class RealViewAnimator extends ShadowViewGroup {
}
