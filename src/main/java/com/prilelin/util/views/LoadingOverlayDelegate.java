/*
 * Property delegate that builds a LoadingOverlay for an activity on first access. It appends the
 * overlay to the activity's content container and caches it so that later calls reuse it.
 */
package com.prilelin.util.views;

import android.support.v7.app.AppCompatActivity;
import android.view.ViewGroup;

import com.prilelin.widgets.LoadingOverlay;

import kotlin.reflect.KProperty;

/**
 * Simple provider delegate for creating a {@link LoadingOverlay}
 * given an {@link AppCompatActivity} object.
 */
public final class LoadingOverlayDelegate {

    private LoadingOverlay overlay;

    public LoadingOverlay getValue(AppCompatActivity thisRef, KProperty<?> property) {
        // The cache belongs to the delegate, not to thisRef, and the property argument is ignored.
        if (overlay == null) {
            overlay = new LoadingOverlay.Builder(thisRef).build();
            ViewGroup parent = (ViewGroup) thisRef.findViewById(android.R.id.content);
            parent.addView(overlay);
            return overlay;
        }

        return overlay;
    }
}
