/*
 * Wires an account screen's views to an AccountFragment. The constructor looks up each view in the
 * given source view, stores the avatar and name views on the fragment, and attaches click
 * listeners that forward to the fragment's handlers. unbind reverses this by clearing the
 * fragment's view fields and detaching every listener, and it may run only once after
 * construction.
 */
package com.prilelin.features.account;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilelin.R;
import com.prilelin.ui.widgets.views.AvatarImageView;

public final class AccountFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null here to detect a second call.
   */
  private AccountFragment target;

  private View avatarView;

  private View buttonPersonalView;

  private View buttonFileCabinetView;

  private View buttonSignOutView;

  @UiThread
  public AccountFragment_ViewBinding(final AccountFragment target, View source) {
    this.target = target;

    View avatarView;
    // Throws, naming the field and method, if the layout has no view with this id, so a layout
    // change fails at bind time instead of leaving a null field.
    avatarView = Utils.findRequiredView(source, R.id.image_avatar, "field 'imageAvatar' and method 'onAvatarClicked$app_productionRelease'");
    target.imageAvatar = Utils.castView(avatarView, R.id.image_avatar, "field 'imageAvatar'", AvatarImageView.class);
    this.avatarView = avatarView;
    // The debouncing listener ignores clicks that arrive in quick succession, so a rapid double
    // tap runs the handler once.
    avatarView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAvatarClicked$app_productionRelease();
      }
    });
    target.textName = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'textName'", TextView.class);
    View buttonPersonalView;
    // Only the click handler is bound here, and the fragment gets no field for this button, so the
    // view is kept only in this binding so that unbind can reach it.
    buttonPersonalView = Utils.findRequiredView(source, R.id.button_personal, "method 'onPersonalClicked$app_productionRelease'");
    this.buttonPersonalView = buttonPersonalView;
    buttonPersonalView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPersonalClicked$app_productionRelease();
      }
    });
    View buttonFileCabinetView;
    buttonFileCabinetView = Utils.findRequiredView(source, R.id.button_file_cabinet, "method 'onFileCabinetClicked$app_productionRelease'");
    this.buttonFileCabinetView = buttonFileCabinetView;
    buttonFileCabinetView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFileCabinetClicked$app_productionRelease();
      }
    });
    View buttonSignOutView;
    buttonSignOutView = Utils.findRequiredView(source, R.id.button_sign_out, "method 'onSignOutClicked$app_productionRelease'");
    this.buttonSignOutView = buttonSignOutView;
    buttonSignOutView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSignOutClicked$app_productionRelease();
      }
    });
  }

  @Override
  public void unbind() {
    AccountFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else so the check above makes any later unbind fail.
    this.target = null;

    target.imageAvatar = null;
    target.textName = null;

    avatarView.setOnClickListener(null);
    avatarView = null;
    buttonPersonalView.setOnClickListener(null);
    buttonPersonalView = null;
    buttonFileCabinetView.setOnClickListener(null);
    buttonFileCabinetView = null;
    buttonSignOutView.setOnClickListener(null);
    buttonSignOutView = null;
  }
}
