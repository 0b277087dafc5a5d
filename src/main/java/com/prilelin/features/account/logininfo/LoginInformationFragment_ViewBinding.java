/*
 * Wires two clickable views of a LoginInformationFragment to its credentials and password
 * handlers, and removes those listeners on unbind. The constructor needs the fragment's inflated
 * view. unbind may run only once; a second call throws.
 */
package com.prilelin.features.account.logininfo;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilelin.blinkerapp.R;

public final class LoginInformationFragment_ViewBinding implements Unbinder {
  private LoginInformationFragment target;

  private View view2131427685;

  private View view2131427687;

  @UiThread
  public LoginInformationFragment_ViewBinding(LoginInformationFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout, so a missing view fails at bind
    // time rather than on the first click.
    view = Utils.findRequiredView(source, R.id.editCredentialsText, "method 'onCredentialsButtonClicked$app_productionRelease'");
    view2131427685 = view;
    // DebouncingOnClickListener drops a click that arrives right after another, so a burst of taps
    // calls the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCredentialsButtonClicked$app_productionRelease();
      }
    });
    view = Utils.findRequiredView(source, R.id.editPasswordText, "method 'onPasswordButtonClicked$app_productionRelease'");
    view2131427687 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPasswordButtonClicked$app_productionRelease();
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131427685.setOnClickListener(null);
    view2131427685 = null;
    view2131427687.setOnClickListener(null);
    view2131427687 = null;
  }
}
