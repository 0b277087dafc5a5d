/*
 * Binds views from OfferAuthorizeActivity's layout to its fields and wires the finalize button to
 * the activity's click handler. The one-argument constructor searches under the window's decor
 * view. The two-argument constructor does the lookups, and each lookup throws if its view is
 * absent or of another type. unbind reverses the work: it nulls the fields, detaches the click
 * listener and then releases the base binding. Calling unbind a second time throws.
 */
package com.prilelin.features.todos.details.offerauthorize.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilelin.R;
import com.prilelin.mvi.BaseMVIActivity_ViewBinding;
import com.prilelin.ui.widgets.button.BaseCtaButton;
import com.prilelin.widgets.AuthorizationView;

public final class OfferAuthorizeActivity_ViewBinding extends BaseMVIActivity_ViewBinding {
  /**
   * This field is held only until unbind, and null means the bindings are already cleared.
   */
  private OfferAuthorizeActivity target;

  /**
   * The clicked view is kept so unbind can remove the listener from that same view after the
   * target's fields are nulled.
   */
  private View view2131427769;

  @UiThread
  public OfferAuthorizeActivity_ViewBinding(OfferAuthorizeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OfferAuthorizeActivity_ViewBinding(final OfferAuthorizeActivity target, View source) {
    // The base binding is made first, with the same target and source, before this class sets its
    // own fields.
    super(target, source);

    this.target = target;

    View view;
    target.authorizeAchView = Utils.findRequiredViewAsType(source, R.id.authorize_withdrawal, "field 'authorizeAchView'", AuthorizationView.class);
    target.authorizeCreditView = Utils.findRequiredViewAsType(source, R.id.authorize_credit, "field 'authorizeCreditView'", AuthorizationView.class);
    view = Utils.findRequiredView(source, R.id.finalize_button, "field 'buttonFinalize' and method 'onFinalizeClicked$app_productionRelease'");
    target.buttonFinalize = Utils.castView(view, R.id.finalize_button, "field 'buttonFinalize'", BaseCtaButton.class);
    view2131427769 = view;
    // DebouncingOnClickListener ignores further clicks until the main thread re-enables it, so a
    // burst of taps inside that window calls onFinalizeClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFinalizeClicked$app_productionRelease();
      }
    });
    target.imageViewVehicle = Utils.findRequiredViewAsType(source, R.id.vehicle_image, "field 'imageViewVehicle'", ImageView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OfferAuthorizeActivity target = this.target;
    // A second unbind fails here instead of touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.authorizeAchView = null;
    target.authorizeCreditView = null;
    target.buttonFinalize = null;
    target.imageViewVehicle = null;
    target.recycler = null;

    view2131427769.setOnClickListener(null);
    view2131427769 = null;

    // The base binding is released last, after this class's fields and listener.
    super.unbind();
  }
}
