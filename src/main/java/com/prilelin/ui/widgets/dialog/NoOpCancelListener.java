/*
 * Provides one shared cancel listener whose onCancel does nothing; the static initializer creates
 * INSTANCE once, and the private constructor blocks other instances.
 */
package com.prilelin.ui.widgets.dialog;

import android.content.DialogInterface;

/**
 * A no-op DialogInterface.OnCancelListener.
 */
final class NoOpCancelListener
    implements DialogInterface.OnCancelListener {

    public static final NoOpCancelListener INSTANCE;


    /**
     * Singleton; use {@link #INSTANCE}.
     */
    private NoOpCancelListener() {
    }


    @Override
    public final void onCancel(DialogInterface dialogInterface) {
    }


    static {
        NoOpCancelListener instance = new NoOpCancelListener();
        INSTANCE = instance;
    }
}
