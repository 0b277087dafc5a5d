/*
 * Binds the views of a ListingVDPFragment layout to the fragment's fields and wires its click
 * handlers under Butter Knife's Unbinder contract. The constructor looks up every view by id
 * inside the given source view and assigns the typed views to the fragment. It also attaches
 * debounced listeners to four buttons, and each listener calls one of the fragment's click
 * methods. The four clickable views are kept here so that unbind can detach their listeners after
 * clearing the fragment's fields. Construct it on the UI thread once the layout is inflated, and
 * call unbind exactly once.
 */
package com.prilelin.features.vehicle;

import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.AppCompatImageButton;
import android.support.v7.widget.CardView;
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

public final class ListingVDPFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null value marks the bindings as already
   * released.
   */
  private ListingVDPFragment target;

  /**
   * Kept only so unbind can remove the click listener from this view.
   */
  private View viewButtonCtaPrimary;

  private View viewButtonCtaSecondary;

  private View viewFavoriteButton;

  private View viewButtonGetDirections;

  @UiThread
  public ListingVDPFragment_ViewBinding(final ListingVDPFragment target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType call throws an exception naming the field if the id is missing
    // from source or the view has a different type, so the layout must contain every id bound
    // here.
    target.imageCarouselView = Utils.findRequiredViewAsType(source, R.id.image_vehicle, "field 'imageCarouselView'", ImageCarouselView.class);
    // The toolbar id comes from the com.prilelin.mvi R class, not the app's own, so that module's
    // layout must supply it.
    target.toolbar = Utils.findRequiredViewAsType(source, com.prilelin.mvi.R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.vehicleDetailsView = Utils.findRequiredViewAsType(source, R.id.view_vehicle_details, "field 'vehicleDetailsView'", VehicleDetailsView.class);
    target.vehicleListingsView = Utils.findRequiredViewAsType(source, R.id.view_vehicle_listings, "field 'vehicleListingsView'", VehicleListingsView.class);
    target.sellerDetailsView = Utils.findRequiredViewAsType(source, R.id.card_seller_details, "field 'sellerDetailsView'", SellerDetailsView.class);
    // The primary button is looked up once as a plain View, so the same reference can be cast into
    // the field, stored for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.button_cta_primary, "field 'buttonCtaPrimary' and method 'onCTAClicked$app_productionRelease'");
    target.buttonCtaPrimary = Utils.castView(view, R.id.button_cta_primary, "field 'buttonCtaPrimary'", BaseCtaButton.class);
    viewButtonCtaPrimary = view;
    // DebouncingOnClickListener drops clicks that arrive while an earlier click is still being
    // handled, so a quick double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCTAClicked$app_productionRelease();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_cta_secondary, "field 'buttonCtaSecondary' and method 'onSecondaryCTAClicked$app_productionRelease'");
    target.buttonCtaSecondary = Utils.castView(view, R.id.button_cta_secondary, "field 'buttonCtaSecondary'", BaseCtaButton.class);
    viewButtonCtaSecondary = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSecondaryCTAClicked$app_productionRelease();
      }
    });
    target.vehicleDescriptionView = Utils.findRequiredViewAsType(source, R.id.view_vehicle_description, "field 'vehicleDescriptionView'", VehicleDescriptionCard.class);
    target.testDriveView = Utils.findRequiredViewAsType(source, R.id.card_test_drive, "field 'testDriveView'", CardView.class);
    target.textViewAddress = Utils.findRequiredViewAsType(source, R.id.address, "field 'textViewAddress'", TextView.class);
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinator_layout, "field 'coordinatorLayout'", CoordinatorLayout.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.view_nested_scroll, "field 'nestedScrollView'", NestedScrollView.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
    target.footer = Utils.findRequiredViewAsType(source, R.id.footer, "field 'footer'", CardView.class);
    target.tila = Utils.findRequiredViewAsType(source, R.id.tila, "field 'tila'", TextView.class);
    // offset and viewLoading are bound as plain Views, so in the layout they may be any View
    // subclass.
    target.offset = Utils.findRequiredView(source, R.id.offset, "field 'offset'");
    target.viewLoading = Utils.findRequiredView(source, R.id.view_loading, "field 'viewLoading'");
    target.ctaBanner = Utils.findRequiredViewAsType(source, R.id.cta_banner, "field 'ctaBanner'", TextView.class);
    view = Utils.findRequiredView(source, R.id.favoriteButton, "field 'favoriteButton' and method 'onFavoriteClicked$app_productionRelease'");
    target.favoriteButton = Utils.castView(view, R.id.favoriteButton, "field 'favoriteButton'", AppCompatImageButton.class);
    viewFavoriteButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFavoriteClicked$app_productionRelease();
      }
    });
    // The directions button has no fragment field; it is bound only for its click handler, which
    // is why the description names just the method.
    view = Utils.findRequiredView(source, R.id.button_get_directions, "method 'onGetDirections$app_productionRelease'");
    viewButtonGetDirections = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onGetDirections$app_productionRelease();
      }
    });
  }

  @Override
  public void unbind() {
    ListingVDPFragment target = this.target;
    // A second unbind call throws here, because the first one set target to null before clearing
    // anything else.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fragment's fields drops its references to the view hierarchy, so code that runs
    // after unbind sees null views.
    target.imageCarouselView = null;
    target.toolbar = null;
    target.vehicleDetailsView = null;
    target.vehicleListingsView = null;
    target.sellerDetailsView = null;
    target.buttonCtaPrimary = null;
    target.buttonCtaSecondary = null;
    target.vehicleDescriptionView = null;
    target.testDriveView = null;
    target.textViewAddress = null;
    target.coordinatorLayout = null;
    target.nestedScrollView = null;
    target.appBarLayout = null;
    target.footer = null;
    target.tila = null;
    target.offset = null;
    target.viewLoading = null;
    target.ctaBanner = null;
    target.favoriteButton = null;

    // Removing each listener breaks the view's reference to the anonymous listener, which in turn
    // holds the fragment.
    viewButtonCtaPrimary.setOnClickListener(null);
    viewButtonCtaPrimary = null;
    viewButtonCtaSecondary.setOnClickListener(null);
    viewButtonCtaSecondary = null;
    viewFavoriteButton.setOnClickListener(null);
    viewFavoriteButton = null;
    viewButtonGetDirections.setOnClickListener(null);
    viewButtonGetDirections = null;
  }
}
