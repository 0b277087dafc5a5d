/*
 * Butter Knife binding for DescriptionFragment. The constructor finds the edit box and its label
 * in the inflated layout and assigns them to the fragment's fields, failing if either id is
 * missing. unbind sets both fields back to null.
 */
package com.prilelin.features.posting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prilelin.R;

public class DescriptionFragment_ViewBinding implements Unbinder {
  private DescriptionFragment target;

  @UiThread
  public DescriptionFragment_ViewBinding(DescriptionFragment target, View source) {
    this.target = target;

    target.editTextDescription = Utils.findRequiredViewAsType(source, R.id.description, "field 'editTextDescription'", EditText.class);
    target.descriptionText = Utils.findRequiredViewAsType(source, R.id.text_description, "field 'descriptionText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DescriptionFragment target = this.target;
    // A second unbind throws here because the line below has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editTextDescription = null;
    target.descriptionText = null;
  }
}
