package com.prilelin.util;

import android.animation.AnimatorListenerAdapter;

/**
 * An Animator listener with empty callbacks: callers override only the ones they need, mostly
 * onAnimationEnd.
 */
public abstract class AnimatorEndListener extends AnimatorListenerAdapter {
}
