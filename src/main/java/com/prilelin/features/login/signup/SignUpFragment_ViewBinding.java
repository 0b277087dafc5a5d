/*
 * Butter Knife binding that looks up SignUpFragment's views under a layout root, assigns them to
 * the fragment's fields, and routes sign-up button clicks to onSignUpClicked. Binding happens in
 * the constructor. unbind nulls those fields and removes the click listener, and a second unbind
 * call throws.
 */
package com.prilelin.features.login.signup;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilelin.R;
import com.prilelin.ui.widgets.button.BaseCtaButton;

public class SignUpFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the binding as already released.
   */
  private SignUpFragment target;

  /**
   * Kept apart from the target's field so unbind can still detach the listener after clearing the
   * fragment's fields.
   */
  private View buttonSignUpView;

  @UiThread
  public SignUpFragment_ViewBinding(final SignUpFragment target, View source) {
    this.target = target;

    View view;
    // A missing view or a wrong type fails with an exception that names the field, instead of
    // leaving the field null.
    target.editTextFirstName = Utils.findRequiredViewAsType(source, R.id.edit_text_first_name, "field 'editTextFirstName'", EditText.class);
    target.editTextLastName = Utils.findRequiredViewAsType(source, R.id.edit_text_last_name, "field 'editTextLastName'", EditText.class);
    target.editTextEmail = Utils.findRequiredViewAsType(source, R.id.edit_text_email, "field 'editTextEmail'", EditText.class);
    target.editTextPassword = Utils.findRequiredViewAsType(source, R.id.edit_text_password, "field 'editTextPassword'", EditText.class);
    // The button is looked up untyped once, so the same view is both cast into the field and given
    // the click listener.
    view = Utils.findRequiredView(source, R.id.button_sign_up, "field 'buttonSignUp' and method 'onSignUpClicked'");
    target.buttonSignUp = Utils.castView(view, R.id.button_sign_up, "field 'buttonSignUp'", BaseCtaButton.class);
    buttonSignUpView = view;
    // The debouncing listener swallows rapid repeat taps, so a double tap calls onSignUpClicked
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSignUpClicked();
      }
    });
    target.textViewInstructions = Utils.findRequiredViewAsType(source, R.id.text_view_instructions, "field 'textViewInstructions'", TextView.class);
    target.textViewDisclaimer = Utils.findRequiredViewAsType(source, R.id.text_view_disclaimer, "field 'textViewDisclaimer'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SignUpFragment target = this.target;
    // target is nulled before the fields are cleared, so a repeated unbind hits this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editTextFirstName = null;
    target.editTextLastName = null;
    target.editTextEmail = null;
    target.editTextPassword = null;
    target.buttonSignUp = null;
    target.textViewInstructions = null;
    target.textViewDisclaimer = null;
    target.scrollView = null;

    // Removing the listener drops the view's reference to the fragment held by the anonymous
    // class.
    buttonSignUpView.setOnClickListener(null);
    buttonSignUpView = null;
  }
}
