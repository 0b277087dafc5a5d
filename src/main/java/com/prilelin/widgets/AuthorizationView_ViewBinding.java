package com.prilelin.widgets;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prilelin.R;

/**
 * Assigns the required key label, checkbox and help button of an AuthorizationView from the source
 * view. unbind nulls those fields and forgets the target. AuthorizationView.initView relies on
 * this lookup having run during ButterKnife.bind, because it sets the checkbox listener
 * immediately afterwards.
 */
public final class AuthorizationView_ViewBinding implements Unbinder {
  private AuthorizationView target;

  @UiThread
  public AuthorizationView_ViewBinding(AuthorizationView target, View source) {
    this.target = target;

    target.key = Utils.findRequiredViewAsType(source, R.id.key, "field 'key'", TextView.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkBox'", CheckBox.class);
    target.helpButton = Utils.findRequiredViewAsType(source, R.id.help_button, "field 'helpButton'", ImageButton.class);
  }

  @Override
  public void unbind() {
    AuthorizationView target = this.target;
    // unbind is one-shot, and a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkBox = null;
    target.helpButton = null;
    target.key = null;
  }
}
