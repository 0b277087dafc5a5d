/*
 * Butter Knife binding for RefiLoanActivity. It finds the activity's views, assigns them to the
 * activity's fields, and routes submit-button clicks to onUpdateRefinance. unbind reverses all of
 * this. The parent BaseRxActivity_ViewBinding binds first and unbinds last, so this class's fields
 * are set after the parent's and cleared before them.
 */
package com.prilelin.features.refi.loan;

import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilelin.R;
import com.prilelin.base.BaseRxActivity_ViewBinding;
import com.prilelin.ui.widgets.AspectRatioImageView;
import com.prilelin.ui.widgets.button.BaseCtaButton;

public final class RefiLoanActivity_ViewBinding extends BaseRxActivity_ViewBinding {
  private RefiLoanActivity target;

  private View submitButtonView;

  @UiThread
  public RefiLoanActivity_ViewBinding(RefiLoanActivity target) {
    // The single-argument form searches the whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RefiLoanActivity_ViewBinding(final RefiLoanActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view is of another
    // type, and its message names the field.
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinator_layout, "field 'coordinatorLayout'", CoordinatorLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
    target.collapsingToolbar = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'collapsingToolbar'", CollapsingToolbarLayout.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.view_nested_scroll, "field 'nestedScrollView'", NestedScrollView.class);
    target.fragmentContainer = Utils.findRequiredViewAsType(source, R.id.fragment_container, "field 'fragmentContainer'", FrameLayout.class);
    target.vehicleImage = Utils.findRequiredViewAsType(source, R.id.vehicle_image, "field 'vehicleImage'", AspectRatioImageView.class);
    // The button is found once as a plain View so the same object can be cast for the field and
    // also kept for detaching the listener in unbind.
    view = Utils.findRequiredView(source, R.id.submit_button, "field 'submitButton' and method 'onUpdateRefinance'");
    target.submitButton = Utils.castView(view, R.id.submit_button, "field 'submitButton'", BaseCtaButton.class);
    submitButtonView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, which limits duplicate
    // onUpdateRefinance calls from a quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onUpdateRefinance();
      }
    });
  }

  @Override
  public void unbind() {
    RefiLoanActivity target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.coordinatorLayout = null;
    target.appBarLayout = null;
    target.collapsingToolbar = null;
    target.nestedScrollView = null;
    target.fragmentContainer = null;
    target.vehicleImage = null;
    target.submitButton = null;

    // Removing the listener drops the anonymous class's reference to target, so the button no
    // longer keeps the activity reachable.
    submitButtonView.setOnClickListener(null);
    submitButtonView = null;

    super.unbind();
  }
}
