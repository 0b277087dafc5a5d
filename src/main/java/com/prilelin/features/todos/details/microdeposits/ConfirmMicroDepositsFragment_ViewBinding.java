/*
 * Binds the confirm-microdeposits layout to its fragment. It looks up the two deposit entry fields
 * and the submit button, then wires clicks on the submit and help buttons to the fragment's
 * confirmMicroDeposits and openHelpModal. The click listeners are debounced. unbind clears the
 * fields and listeners so the fragment no longer holds the views, and unbind may run only once.
 */
package com.prilelin.features.todos.details.microdeposits;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilelin.R;
import com.prilelin.ui.widgets.button.BaseCtaButton;

public class ConfirmMicroDepositsFragment_ViewBinding implements Unbinder {
  private ConfirmMicroDepositsFragment target;

  /**
   * The submit button view, kept so unbind can remove its click listener.
   */
  private View view2131428296;

  /**
   * The help button view, kept for the same reason.
   */
  private View view2131427475;

  @UiThread
  public ConfirmMicroDepositsFragment_ViewBinding(final ConfirmMicroDepositsFragment target,
      View source) {
    this.target = target;

    View view;
    // The findRequired lookups throw if a view id is missing or has the wrong type, so the layout
    // must contain all of these views.
    target.firstDepositEntry = Utils.findRequiredViewAsType(source, R.id.first_deposit_entry, "field 'firstDepositEntry'", EditText.class);
    target.secondDepositEntry = Utils.findRequiredViewAsType(source, R.id.second_deposit_entry, "field 'secondDepositEntry'", EditText.class);
    view = Utils.findRequiredView(source, R.id.submit_button, "field 'submitButton' and method 'confirmMicroDeposits'");
    target.submitButton = Utils.castView(view, R.id.submit_button, "field 'submitButton'", BaseCtaButton.class);
    view2131428296 = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so one quick double tap does not submit
    // the deposits twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.confirmMicroDeposits();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_help_deposits, "method 'openHelpModal'");
    view2131427475 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.openHelpModal();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ConfirmMicroDepositsFragment target = this.target;
    // A second unbind throws because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.firstDepositEntry = null;
    target.secondDepositEntry = null;
    target.submitButton = null;

    // Listeners are removed before the view references are dropped, so the views stop calling into
    // the fragment.
    view2131428296.setOnClickListener(null);
    view2131428296 = null;
    view2131427475.setOnClickListener(null);
    view2131427475 = null;
  }
}
