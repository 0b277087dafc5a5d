/*
 * Binds the fragment's mileage input layout, edit text and submit button to views in a given
 * layout, and clears them again on unbind. The constructor must run on the UI thread once the
 * layout exists. A view that is missing or of the wrong type throws there.
 */
package com.prilelin.features.vehicle.mileage;

import android.support.annotation.UiThread;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prilelin.R;
import com.prilelin.ui.widgets.button.BaseCtaButton;

public final class EnterMileageFragment_ViewBinding implements Unbinder {
  private EnterMileageFragment target;

  @UiThread
  public EnterMileageFragment_ViewBinding(EnterMileageFragment target, View source) {
    this.target = target;

    target.mileageTextInput = Utils.findRequiredViewAsType(source, R.id.input_layout_mileage, "field 'mileageTextInput'", TextInputLayout.class);
    target.mileageEditText = Utils.findRequiredViewAsType(source, R.id.edit_text_mileage, "field 'mileageEditText'", EditText.class);
    target.submitButton = Utils.findRequiredViewAsType(source, R.id.button_submit, "field 'submitButton'", BaseCtaButton.class);
  }

  @Override
  public void unbind() {
    EnterMileageFragment target = this.target;
    // A second unbind throws, because the first call nulls target just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mileageTextInput = null;
    target.mileageEditText = null;
    target.submitButton = null;
  }
}
