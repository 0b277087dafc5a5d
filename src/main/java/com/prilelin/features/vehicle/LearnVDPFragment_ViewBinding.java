/*
 * Binds a LearnVDPFragment's view fields to views found under a source view and sends clicks on
 * the primary CTA, secondary CTA and favorite button to the fragment's handler methods. The
 * constructor runs on the UI thread and fills every field in one pass. unbind later clears those
 * same fields and detaches the three click listeners. Because unbind nulls target, one binding
 * instance can be unbound only once.
 */
package com.prilelin.features.vehicle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.AppCompatImageButton;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilelin.R;
import com.prilelin.ui.widgets.button.MainCTA;
import com.prilelin.ui.widgets.button.OutlineCTA;
import com.prilelin.widgets.ImageCarouselView;

public class LearnVDPFragment_ViewBinding implements Unbinder {
    private LearnVDPFragment target;
    /**
     * These hold the views that were given click listeners, so that unbind can detach each one. In
     * field order they are the primary CTA, the secondary CTA and the favorite button.
     */
    private View view2131427466;
    private View view2131427467;
    private View view2131427761;

    @UiThread
    public LearnVDPFragment_ViewBinding(final LearnVDPFragment target, View source) {
        this.target = target;
        // Each required lookup fails if the id is absent or the view has a different type, and the
        // quoted text names the field in that failure message.
        target.collapsingToolbar = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'collapsingToolbar'", CollapsingToolbarLayout.class);
        target.imageCarouselView = Utils.findRequiredViewAsType(source, R.id.image_vehicle, "field 'imageCarouselView'", ImageCarouselView.class);
        // The toolbar id comes from another package's R class, not from this package's R.
        target.toolbar = Utils.findRequiredViewAsType(source, com.prilelin.mvi.R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.vehicleDetailsView = Utils.findRequiredViewAsType(source, R.id.view_vehicle_details, "field 'vehicleDetailsView'", VehicleDetailsView.class);
        // The view is fetched once as a plain View, so the same reference can be cast into the
        // field, kept for unbind and given a listener.
        View view = Utils.findRequiredView(source, R.id.button_cta_primary, "field 'buttonCtaPrimary' and method 'onPrimaryCTAClicked'");
        target.buttonCtaPrimary = Utils.castView(view, R.id.button_cta_primary, "field 'buttonCtaPrimary'", MainCTA.class);
        this.view2131427466 = view;
        // The debouncing listener ignores a rapid repeat click, so a quick double tap does not
        // call onPrimaryCTAClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onPrimaryCTAClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.button_cta_secondary, "field 'buttonCtaSecondary' and method 'onSecondaryCTAClicked'");
        target.buttonCtaSecondary = Utils.castView(view, R.id.button_cta_secondary, "field 'buttonCtaSecondary'", OutlineCTA.class);
        this.view2131427467 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSecondaryCTAClicked();
            }
        });
        // viewLoading is bound as a plain View, so no cast is needed.
        target.viewLoading = Utils.findRequiredView(source, R.id.view_loading, "field 'viewLoading'");
        target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinator_layout, "field 'coordinatorLayout'", CoordinatorLayout.class);
        target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
        view = Utils.findRequiredView(source, R.id.favoriteButton, "field 'favoriteButton' and method 'onFavoriteClicked'");
        target.favoriteButton = Utils.castView(view, R.id.favoriteButton, "field 'favoriteButton'", AppCompatImageButton.class);
        this.view2131427761 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onFavoriteClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The field is copied to a local and then nulled, so a second call to unbind reaches the
        // exception below instead of touching views that were already cleared.
        LearnVDPFragment target = this.target;
        if (target != null) {
            this.target = null;
            target.collapsingToolbar = null;
            target.imageCarouselView = null;
            target.toolbar = null;
            target.vehicleDetailsView = null;
            target.buttonCtaPrimary = null;
            target.buttonCtaSecondary = null;
            target.viewLoading = null;
            target.coordinatorLayout = null;
            target.appBarLayout = null;
            target.favoriteButton = null;
            // Each anonymous listener captures target, so leaving it set would keep the fragment
            // reachable from the view after unbinding.
            this.view2131427466.setOnClickListener(null);
            this.view2131427466 = null;
            this.view2131427467.setOnClickListener(null);
            this.view2131427467 = null;
            this.view2131427761.setOnClickListener(null);
            this.view2131427761 = null;
            return;
        }
        // Reached when unbind is called a second time on the same binding.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
