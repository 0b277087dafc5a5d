/*
 * Property delegate that lazily creates one LoadingOverlay for a fragment. On first access it
 * appends the overlay to the host activity's content container; later calls return the same cached
 * overlay.
 */
package com.prilelin.util.views;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.ViewGroup;

import com.prilelin.widgets.LoadingOverlay;

import kotlin.reflect.KProperty;

/**
 * Simple provider delegate for creating a {@link LoadingOverlay}
 * given a {@link Fragment} object.
 */

public final class FragmentLoadingOverlayDelegate {
    /**
     * Set on first successful access and reused by every later call on this delegate.
     */
    private LoadingOverlay overlay;

    public LoadingOverlay getValue(Fragment thisRef, KProperty<?> property) {
        if (overlay == null) {
            FragmentActivity activity = thisRef.getActivity();
            if (activity == null) {
                // sneakyThrow rethrows the checked Exception without declaring it; the outer throw
                // is never reached and only ends the branch without a return.
                throw FragmentLoadingOverlayDelegate.<RuntimeException>sneakyThrow(
                        new Exception("not attached to activity"));
            }

            overlay = new LoadingOverlay.Builder(activity).build();
            ViewGroup parent = (ViewGroup) activity.findViewById(android.R.id.content);
            // Appends the overlay as the last child of the activity's content container.
            parent.addView(overlay);
            return overlay;
        }

        return overlay;
    }

    /**
     * Throws a checked exception without declaring it.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Through erasure the cast to T is unchecked, so the original checked exception propagates
        // unchanged.
        throw (T) thrown;
    }
}
