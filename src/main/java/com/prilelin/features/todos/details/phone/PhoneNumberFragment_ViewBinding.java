/*
 * Binds the fragment's edit text and submit button from an inflated view and sends button clicks
 * to updatePhoneNumber. The constructor looks up both views by id and attaches a debouncing click
 * listener, which ignores rapid repeat taps. unbind reverses this and may be called only once.
 */
package com.prilelin.features.todos.details.phone;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilelin.R;
import com.prilelin.ui.widgets.button.BaseCtaButton;

public class PhoneNumberFragment_ViewBinding implements Unbinder {
  private PhoneNumberFragment target;

  /**
   * Holds the submit button so unbind can detach its listener after the fragment's field is
   * cleared.
   */
  private View view2131428296;

  @UiThread
  public PhoneNumberFragment_ViewBinding(final PhoneNumberFragment target, View source) {
    this.target = target;

    View view;
    target.editTextPhoneNumber = Utils.findRequiredViewAsType(source, R.id.edit_text_phone_number, "field 'editTextPhoneNumber'", EditText.class);
    // A required lookup throws if the id is absent or the view has the wrong type, and the message
    // names the field.
    view = Utils.findRequiredView(source, R.id.submit_button, "field 'submitButton' and method 'updatePhoneNumber'");
    target.submitButton = Utils.castView(view, R.id.submit_button, "field 'submitButton'", BaseCtaButton.class);
    view2131428296 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.updatePhoneNumber();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PhoneNumberFragment target = this.target;
    // A second unbind fails here because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editTextPhoneNumber = null;
    target.submitButton = null;

    view2131428296.setOnClickListener(null);
    view2131428296 = null;
  }
}
