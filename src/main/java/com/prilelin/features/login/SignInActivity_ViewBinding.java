/*
 * Binds SignInActivity's pager and tabs fields to views found under the window's decor view,
 * throwing an exception naming the field if either view is missing or has the wrong type. unbind
 * clears both fields and then the superclass bindings; a second call throws because target is
 * cleared the first time.
 */
package com.prilelin.features.login;

import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.internal.Utils;

import com.prilelin.R;
import com.prilelin.base.BaseRxActivity_ViewBinding;

public class SignInActivity_ViewBinding extends BaseRxActivity_ViewBinding {
  private SignInActivity target;

  @UiThread
  public SignInActivity_ViewBinding(SignInActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignInActivity_ViewBinding(SignInActivity target, View source) {
    super(target, source);

    this.target = target;

    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
    target.tabs = Utils.findRequiredViewAsType(source, com.prilelin.blinkerapp.R.id.tabs, "field 'tabs'", TabLayout.class);
  }

  @Override
  public void unbind() {
    SignInActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pager = null;
    target.tabs = null;

    super.unbind();
  }
}
