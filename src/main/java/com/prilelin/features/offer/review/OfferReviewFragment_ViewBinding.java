/*
 * Butter Knife binding for OfferReviewFragment. The constructor looks up the toolbar, vehicle
 * image and recycler views in the source view and stores them in the fragment's fields. It also
 * wires the submit button to the fragment's submit handler through a debouncing click listener.
 * unbind reverses this by clearing the fields and the listener, and it may run only once per
 * binding.
 */
package com.prilelin.features.offer.review;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilelin.mvi.R;

public final class OfferReviewFragment_ViewBinding implements Unbinder {
    private OfferReviewFragment target;
    /**
     * Kept so that unbind can remove the click listener from the submit button.
     */
    private View view2131428296;

    @UiThread
    public OfferReviewFragment_ViewBinding(final OfferReviewFragment target, View source) {
        this.target = target;
        // Each lookup throws if the view is absent or of another type. The toolbar id comes from
        // com.prilelin.mvi.R and the others from com.prilelin.R.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.imageViewVehicle = Utils.findRequiredViewAsType(source, com.prilelin.R.id.vehicle_image, "field 'imageViewVehicle'", ImageView.class);
        target.recycler = Utils.findRequiredViewAsType(source, com.prilelin.R.id.recycler_view, "field 'recycler'", RecyclerView.class);
        View view = Utils.findRequiredView(source, com.prilelin.R.id.submit_button, "method 'onSubmitClicked$app_productionRelease'");
        this.view2131428296 = view;
        // The debouncing listener ignores further clicks until it re-enables itself on the main
        // thread, so a quick double tap calls the submit handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onSubmitClicked$app_productionRelease();
            }
        });
    }

    @Override
    public void unbind() {
        OfferReviewFragment target = this.target;
        // A second unbind lands here, because the first one set target to null.
        if(target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Clearing target first makes any repeat unbind fail fast and drops this binding's
            // reference to the fragment.
            this.target = null;
            target.toolbar = null;
            target.imageViewVehicle = null;
            target.recycler = null;
            this.view2131428296.setOnClickListener(null);
            this.view2131428296 = null;
        }
    }
}
