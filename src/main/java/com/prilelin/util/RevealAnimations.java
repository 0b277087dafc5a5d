/*
 * Builds circular reveal and hide animators for a view, centred on a given point or on the view's
 * centre when the point is null, with a fixed 250 ms duration and accelerating interpolation.
 */
package com.prilelin.util;

import android.animation.Animator;
import android.animation.TimeInterpolator;
import android.graphics.Point;
import android.view.View;
import android.view.animation.AccelerateInterpolator;

import android.view.ViewAnimationUtils;

public final class RevealAnimations {
    private static final long duration = 250L;
    private static final AccelerateInterpolator interpolator = new AccelerateInterpolator();

    public static final Animator revealAt(View view, int x, int y) {
        return reveal(view, new Point(x, y));
    }

    public static final Animator hideAt(View view, int x, int y) {
        return hide(view, new Point(x, y));
    }

    public static final Animator reveal(View view, Point point) {
        return createRevealAnimator(view, point, true);
    }

    public static final Animator hide(View view, Point point) {
        return createRevealAnimator(view, point, false);
    }

    private static final Animator createRevealAnimator(View view, Point point, boolean isReveal) {
        Animator animator;
        int x = point != null ? point.x : view.getWidth() / 2;
        int y = point != null ? point.y : view.getHeight() / 2;
        // The full radius reaches the farthest corner: a 100x200 view with centre (20, 50) gives
        // hypot(80, 150) = 170.
        float maxRadius = (float) Math.hypot((double) Math.max(x, view.getWidth() - x), (double) Math.max(y, view.getHeight() - y));
        float start = isReveal ? 0.0f : maxRadius;
        // Hiding runs the same circle backwards, from the full radius down to 0.
        if (!isReveal) {
            maxRadius = 0.0f;
        }
        animator = ViewAnimationUtils.createCircularReveal(view, x, y, start, maxRadius);
        animator.setInterpolator(interpolator);
        animator.setDuration(duration);
        // Returned unstarted; callers must call start().
        return animator;
    }
}
