/*
 * Adapts a no-argument function to a view click listener, calling it once per click and ignoring
 * the clicked view.
 */
package com.prilelin.ui.widgets.component;

import android.view.View;

import kotlin.jvm.functions.Function0;

final class RetryClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        listener.invoke();
    }

    RetryClickListener(Function0 listener) {
        super();
        this.listener = listener;
    }

    private final Function0 listener;
}
