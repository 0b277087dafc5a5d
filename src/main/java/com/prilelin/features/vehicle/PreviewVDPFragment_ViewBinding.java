/*
 * Wires a PreviewVDPFragment to the views in its inflated layout and later undoes that wiring. The
 * constructor looks up each required view by id under source, casts it and stores it in a fragment
 * field. It also attaches debounced click listeners that call onCTAClicked and onGetDirections on
 * the fragment. The two clickable views are kept in fields here so unbind can detach their
 * listeners. unbind may run once after the constructor; a second call throws.
 */
package com.prilelin.features.vehicle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilelin.R;
import com.prilelin.features.vehicle.listing.VehicleDescriptionCard;
import com.prilelin.ui.widgets.button.BaseCtaButton;
import com.prilelin.widgets.ImageCarouselView;

public class PreviewVDPFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, and that null is what marks the bindings as already released.
     */
    private PreviewVDPFragment target;
    /**
     * Held only so unbind can remove the listener; the fragment's buttonCtaPrimary field points to
     * the same view.
     */
    private View ctaPrimaryButtonView;
    /**
     * Kept only for unbind, since the fragment has no field for this button.
     */
    private View getDirectionsButtonView;

    @UiThread
    public PreviewVDPFragment_ViewBinding(final PreviewVDPFragment target, View source) {
        this.target = target;

        View view;
        // Each findRequiredViewAsType call throws if the id is missing or the view is not of the
        // given class, so a layout mismatch fails here rather than as a later null.
        target.imageCarouselView = Utils.findRequiredViewAsType(source, R.id.image_vehicle, "field 'imageCarouselView'", ImageCarouselView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, com.prilelin.mvi.R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.vehicleDetailsView = Utils.findRequiredViewAsType(source, R.id.view_vehicle_details, "field 'vehicleDetailsView'", VehicleDetailsView.class);
        target.vehicleDescriptionView = Utils.findRequiredViewAsType(source, R.id.view_vehicle_description, "field 'vehicleDescriptionView'", VehicleDescriptionCard.class);
        target.sellerDetailsView = Utils.findRequiredViewAsType(source, R.id.card_seller_details, "field 'sellerDetailsView'", SellerDetailsView.class);
        // This view needs both a field and a click handler, so it is found once as a plain View
        // and then cast, and the same reference gets the listener.
        view = Utils.findRequiredView(source, R.id.button_cta_primary, "field 'buttonCtaPrimary' and method 'onCTAClicked'");
        target.buttonCtaPrimary = Utils.castView(view, R.id.button_cta_primary, "field 'buttonCtaPrimary'", BaseCtaButton.class);
        ctaPrimaryButtonView = view;
        // The debouncing listener drops clicks that arrive before it re-enables itself, so a rapid
        // double tap calls onCTAClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCTAClicked();
            }
        });
        target.textViewAddress = Utils.findRequiredViewAsType(source, R.id.address, "field 'textViewAddress'", TextView.class);
        target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinator_layout, "field 'coordinatorLayout'", CoordinatorLayout.class);
        target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
        // This button is looked up only to receive a click handler; the fragment holds no field
        // for it.
        view = Utils.findRequiredView(source, R.id.button_get_directions, "method 'onGetDirections'");
        getDirectionsButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onGetDirections();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PreviewVDPFragment target = this.target;
        // Guards against a second unbind, which would otherwise reach the already nulled button
        // fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imageCarouselView = null;
        target.toolbar = null;
        target.vehicleDetailsView = null;
        target.vehicleDescriptionView = null;
        target.sellerDetailsView = null;
        target.buttonCtaPrimary = null;
        target.textViewAddress = null;
        target.coordinatorLayout = null;
        target.appBarLayout = null;

        // Detaching the listeners drops the anonymous classes' reference to the fragment, so the
        // views no longer keep it reachable.
        ctaPrimaryButtonView.setOnClickListener(null);
        ctaPrimaryButtonView = null;
        getDirectionsButtonView.setOnClickListener(null);
        getDirectionsButtonView = null;
    }
}
