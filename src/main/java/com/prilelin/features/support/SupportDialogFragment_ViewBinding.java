/*
 * Binds SupportDialogFragment's toolbar, avatar and greeting fields and its three click handlers
 * to views in the given tree, and undoes all of it in unbind. The background, call and email views
 * each keep a field so that unbind can remove their listeners. A second unbind call throws.
 */
package com.prilelin.features.support;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilelin.mvi.R;

public class SupportDialogFragment_ViewBinding implements Unbinder {
  private SupportDialogFragment target;

  private View view2131427418;

  private View view2131427457;

  private View view2131427458;

  @UiThread
  public SupportDialogFragment_ViewBinding(final SupportDialogFragment target, View source) {
    this.target = target;

    View view;
    // R here is com.prilelin.mvi.R, matching the toolbar id the fragment declares, so the other
    // ids carry the full com.prilelin.R prefix.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // Each lookup throws if the id is missing or the view has the wrong type, and the quoted field
    // name appears in that error.
    target.avatar = Utils.findRequiredViewAsType(source, com.prilelin.R.id.image_member_avatar, "field 'avatar'", ImageView.class);
    target.greeting = Utils.findRequiredViewAsType(source, com.prilelin.R.id.text_member_greeting, "field 'greeting'", TextView.class);
    view = Utils.findRequiredView(source, com.prilelin.R.id.background, "method 'onBackgroundClicks'");
    view2131427418 = view;
    // Forwards to onBackgroundClicks, which dismisses the dialog; a click arriving while an
    // earlier debounced click is pending is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackgroundClicks();
      }
    });
    view = Utils.findRequiredView(source, com.prilelin.R.id.button_action_call, "method 'onCallClicks'");
    view2131427457 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCallClicks();
      }
    });
    view = Utils.findRequiredView(source, com.prilelin.R.id.button_action_email, "method 'onEmailClicks'");
    view2131427458 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEmailClicks();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SupportDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the fragment's view fields so that it holds no reference to the old view tree.
    target.toolbar = null;
    target.avatar = null;
    target.greeting = null;

    view2131427418.setOnClickListener(null);
    view2131427418 = null;
    view2131427457.setOnClickListener(null);
    view2131427457 = null;
    view2131427458.setOnClickListener(null);
    view2131427458 = null;
  }
}
