/*
 * Connects TestDriveCard's address field and directions button to views found by id, and undoes
 * both in unbind. The button view is kept here, not on the card, so its listener can be removed
 * later. Clicks reach onDirectionsClicked through a debouncing listener that ignores rapid
 * repeats.
 */
package com.prilelin.features.vehicle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilelin.R;

public class TestDriveCard_ViewBinding implements Unbinder {
    private TestDriveCard target;
    private View getDirectionsButtonView;

    @UiThread
    public TestDriveCard_ViewBinding(TestDriveCard target) {
        // The card is both the target and the lookup root, since its children were inflated
        // directly into it.
        this(target, target);
    }

    @UiThread
    public TestDriveCard_ViewBinding(final TestDriveCard target, View source) {
        this.target = target;

        View view;
        target.textViewAddress = Utils.findRequiredViewAsType(source, R.id.address, "field 'textViewAddress'", TextView.class);
        view = Utils.findRequiredView(source, R.id.button_get_directions, "method 'onDirectionsClicked'");
        getDirectionsButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onDirectionsClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        TestDriveCard target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textViewAddress = null;

        // Removing the listener releases the anonymous class's hold on the card.
        getDirectionsButtonView.setOnClickListener(null);
        getDirectionsButtonView = null;
    }
}
