/*
 * Binds the fragment's caption TextView by id and clears it on unbind, which may run only once per
 * binding.
 */
package com.prilelin.features.account.erecords;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prilelin.R;

public class ElectronicRecordsFragment_ViewBinding implements Unbinder {
  private ElectronicRecordsFragment target;

  @UiThread
  public ElectronicRecordsFragment_ViewBinding(ElectronicRecordsFragment target, View source) {
    this.target = target;

    // The lookup throws if text_caption is missing from the layout or is not a TextView.
    target.textCaption = Utils.findRequiredViewAsType(source, R.id.text_caption, "field 'textCaption'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    ElectronicRecordsFragment target = this.target;
    // target is null after the first unbind, so a repeated call fails here instead of doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textCaption = null;
  }
}
