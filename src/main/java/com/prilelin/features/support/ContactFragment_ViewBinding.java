/*
 * Wires ContactFragment's email, call, feedback and info views to its click methods. The
 * constructor finds each view in the given tree, keeps it in a field and installs a debouncing
 * listener that forwards to the matching handler. unbind removes those listeners, drops the view
 * references and the target, and may run only once.
 */
package com.prilelin.features.support;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilelin.R;

public class ContactFragment_ViewBinding implements Unbinder {
  private ContactFragment target;

  /**
   * Each of these view fields exists so that unbind can remove the listener installed on that
   * view.
   */
  private View view2131427719;

  private View view2131427503;

  private View view2131427762;

  private View view2131427852;

  @UiThread
  public ContactFragment_ViewBinding(final ContactFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; the quoted string names the method in that
    // error message.
    view = Utils.findRequiredView(source, R.id.email, "method 'onEmailClicked'");
    view2131427719 = view;
    // A click that arrives while an earlier debounced click is still pending is dropped, so a
    // quick double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEmailClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.call, "method 'onCallClicked'");
    view2131427503 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCallClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.feedback, "method 'onFeedbackClicked'");
    view2131427762 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFeedbackClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.info, "method 'onInfoClicked'");
    view2131427852 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onInfoClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ContactFragment target = this.target;
    // Throws on a second call because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    view2131427719.setOnClickListener(null);
    view2131427719 = null;
    view2131427503.setOnClickListener(null);
    view2131427503 = null;
    view2131427762.setOnClickListener(null);
    view2131427762 = null;
    view2131427852.setOnClickListener(null);
    view2131427852 = null;
  }
}
