/*
 * Connects the secondary and primary buttons of the avatar fragment's layout to the fragment's
 * click methods. The constructor finds each button in the given root view, fails if one is
 * missing, and attaches debouncing listeners. unbind detaches both listeners and drops every
 * reference.
 */
package com.prilelin.features.account.verifications.onboarding.fragments;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilelin.blinkerapp.R;

public final class OnboardingAvatarFragment_ViewBinding implements Unbinder {
  private OnboardingAvatarFragment target;

  /**
   * Kept so unbind can remove the listener from the secondary button.
   */
  private View view2131427454;

  private View view2131427452;

  @UiThread
  public OnboardingAvatarFragment_ViewBinding(final OnboardingAvatarFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.buttonSecondary, "method 'onSecondaryButtonClick'");
    view2131427454 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onSecondaryButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonPrimary, "method 'onPrimaryButtonClick'");
    view2131427452 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onPrimaryButtonClick();
      }
    });
  }

  @Override
  public void unbind() {
    // A second call throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;


    // The anonymous listeners capture the fragment, so removing them stops the views from keeping
    // it reachable.
    view2131427454.setOnClickListener(null);
    view2131427454 = null;
    view2131427452.setOnClickListener(null);
    view2131427452 = null;
  }
}
