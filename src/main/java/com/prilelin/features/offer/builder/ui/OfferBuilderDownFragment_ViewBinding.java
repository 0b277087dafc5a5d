/*
 * Connects the fragment's six view fields to views found by id under a root view, and clears them
 * again on unbind. One instance covers one bind, and its target reference is the guard against
 * unbinding twice.
 */
package com.prilelin.features.offer.builder.ui;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prilelin.R;
import com.prilelin.widgets.Slider;

public final class OfferBuilderDownFragment_ViewBinding implements Unbinder {
    private OfferBuilderDownFragment target;

    @UiThread
    public OfferBuilderDownFragment_ViewBinding(OfferBuilderDownFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if an id is missing or the view has the wrong type. The
        // quoted field name appears only in that error message.
        target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
        target.textAmount = Utils.findRequiredViewAsType(source, R.id.text_offer_amount, "field 'textAmount'", TextView.class);
        target.textApr = Utils.findRequiredViewAsType(source, R.id.text_apr, "field 'textApr'", TextView.class);
        target.slider = Utils.findRequiredViewAsType(source, R.id.slider, "field 'slider'", Slider.class);
        target.buttonLess = Utils.findRequiredViewAsType(source, R.id.button_less, "field 'buttonLess'", ImageButton.class);
        target.buttonMore = Utils.findRequiredViewAsType(source, R.id.button_more, "field 'buttonMore'", ImageButton.class);
    }

    @Override
    public void unbind() {
        OfferBuilderDownFragment target = this.target;
        // A second unbind on the same binding throws, because target is cleared before the fields
        // are nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textTitle = null;
        target.textAmount = null;
        target.textApr = null;
        target.slider = null;
        target.buttonLess = null;
        target.buttonMore = null;
    }
}
