/*
 * Finds the key, value, edit field and help button of a KeyValueEditView by id, assigns each to
 * its field, and nulls them all on unbind.
 */
package com.prilelin.widgets;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prilelin.R;

public class KeyValueEditView_ViewBinding implements Unbinder {
  private KeyValueEditView target;

  @UiThread
  public KeyValueEditView_ViewBinding(KeyValueEditView target, View source) {
    this.target = target;

    // The quoted description only feeds the exception message thrown when a required view is
    // missing or of the wrong type.
    target.key = Utils.findRequiredViewAsType(source, R.id.key, "field 'key'", TextView.class);
    target.value = Utils.findRequiredViewAsType(source, R.id.value, "field 'value'", TextView.class);
    target.valueEdit = Utils.findRequiredViewAsType(source, R.id.value_edit, "field 'valueEdit'", EditText.class);
    target.helpButton = Utils.findRequiredViewAsType(source, R.id.help_button, "field 'helpButton'", ImageButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KeyValueEditView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind call throw rather than clear the fields twice.
    this.target = null;

    target.key = null;
    target.value = null;
    target.valueEdit = null;
    target.helpButton = null;
  }
}
