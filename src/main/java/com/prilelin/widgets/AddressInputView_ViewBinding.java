package com.prilelin.widgets;

import android.support.annotation.UiThread;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilelin.R;

/**
 * Wires an AddressInputView to its layout by looking up each required EditText and TextInputLayout
 * in the source view and assigning it to the target's fields. The state field also gets a
 * debounced click listener that calls the target's state handler. That view is kept in stateView
 * so unbind can detach its listener after nulling every target field. unbind can run only once.
 */
public final class AddressInputView_ViewBinding implements Unbinder {
  private AddressInputView target;

  private View stateView;

  @UiThread
  public AddressInputView_ViewBinding(final AddressInputView target, View source) {
    this.target = target;

    View view;
    target.editTextAptSuite = Utils.findRequiredViewAsType(source, R.id.edit_text_apt_suite, "field 'editTextAptSuite'", EditText.class);
    target.editTextCity = Utils.findRequiredViewAsType(source, R.id.edit_text_city, "field 'editTextCity'", EditText.class);
    // The state view is looked up untyped first, so one instance serves as the typed field, as the
    // listener host and as stateView. The description names both the field and the method so a
    // missing view is reported for both.
    view = Utils.findRequiredView(source, R.id.edit_text_state, "field 'editTextState' and method 'onStateClicked$app_productionRelease'");
    target.editTextState = Utils.castView(view, R.id.edit_text_state, "field 'editTextState'", EditText.class);
    stateView = view;
    // Debouncing ignores repeat clicks that arrive in quick succession, so a double tap normally
    // triggers the state handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStateClicked$app_productionRelease();
      }
    });
    target.editTextStreet = Utils.findRequiredViewAsType(source, R.id.edit_text_street, "field 'editTextStreet'", EditText.class);
    target.editTextZip = Utils.findRequiredViewAsType(source, R.id.edit_text_zip, "field 'editTextZip'", EditText.class);
    target.textInputAptSuite = Utils.findRequiredViewAsType(source, R.id.text_input_apt_suite, "field 'textInputAptSuite'", TextInputLayout.class);
    target.textInputCity = Utils.findRequiredViewAsType(source, R.id.text_input_city, "field 'textInputCity'", TextInputLayout.class);
    target.textInputState = Utils.findRequiredViewAsType(source, R.id.text_input_state, "field 'textInputState'", TextInputLayout.class);
    target.textInputStreet = Utils.findRequiredViewAsType(source, R.id.text_input_street, "field 'textInputStreet'", TextInputLayout.class);
    target.textInputZip = Utils.findRequiredViewAsType(source, R.id.text_input_zip, "field 'textInputZip'", TextInputLayout.class);
  }

  @Override
  public void unbind() {
    AddressInputView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editTextAptSuite = null;
    target.editTextCity = null;
    target.editTextState = null;
    target.editTextStreet = null;
    target.editTextZip = null;
    target.textInputAptSuite = null;
    target.textInputCity = null;
    target.textInputState = null;
    target.textInputStreet = null;
    target.textInputZip = null;

    // Removing the listener releases the anonymous class, which holds the target through the
    // captured final parameter.
    stateView.setOnClickListener(null);
    stateView = null;
  }
}
