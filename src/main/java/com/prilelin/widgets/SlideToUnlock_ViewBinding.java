/*
 * Binds SlideToUnlock's four annotated view fields by looking each id up in a source view, and
 * clears them on unbind. ButterKnife.bind in SlideToUnlock reaches this class by its name.
 */
package com.prilelin.widgets;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prilelin.ui.R;

public class SlideToUnlock_ViewBinding implements Unbinder {
  private SlideToUnlock target;

  @UiThread
  public SlideToUnlock_ViewBinding(SlideToUnlock target, View source) {
    this.target = target;

    // Each lookup throws when the id is absent from the source, and the typed variants also check
    // the view's class.
    target.container = Utils.findRequiredView(source, R.id.container, "field 'container'");
    target.thumb = Utils.findRequiredView(source, com.prilelin.R.id.slider_thumb, "field 'thumb'");
    target.seekbar = Utils.findRequiredViewAsType(source, com.prilelin.R.id.slider_seekbar, "field 'seekbar'", SeekBar.class);
    target.label = Utils.findRequiredViewAsType(source, com.prilelin.R.id.slider_label, "field 'label'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SlideToUnlock target = this.target;
    // A second unbind throws, because the first one clears the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
    target.thumb = null;
    target.seekbar = null;
    target.label = null;
  }
}
