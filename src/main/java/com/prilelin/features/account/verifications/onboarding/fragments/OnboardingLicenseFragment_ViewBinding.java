/*
 * Connects the two layout buttons to the fragment's click handlers with Butter Knife and removes
 * those connections when unbind is called.
 */
package com.prilelin.features.account.verifications.onboarding.fragments;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilelin.blinkerapp.R;

public final class OnboardingLicenseFragment_ViewBinding implements Unbinder {
  private OnboardingLicenseFragment target;

  /**
   * The found views are kept so that unbind can clear their listeners and drop the references to
   * them.
   */
  private View view2131427454;

  private View view2131427452;

  @UiThread
  public OnboardingLicenseFragment_ViewBinding(final OnboardingLicenseFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout has no view with this id, and the string names the
    // handler in that error message.
    view = Utils.findRequiredView(source, R.id.buttonSecondary, "method 'onSecondaryButtonClick'");
    view2131427454 = view;
    // The debouncing listener drops rapid repeat taps, so one fast double tap starts one action,
    // not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSecondaryButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonPrimary, "method 'onPrimaryButtonClick'");
    view2131427452 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPrimaryButtonClick();
      }
    });
  }

  @Override
  public void unbind() {
    // A null target marks bindings that were already cleared, so a second call to unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131427454.setOnClickListener(null);
    view2131427454 = null;
    view2131427452.setOnClickListener(null);
    view2131427452 = null;
  }
}
