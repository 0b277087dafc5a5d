/*
 * Fills Slider's three annotated view fields from a source view, checking that each is present and
 * of the declared type, and nulls them again on unbind; Slider's init reaches it through
 * ButterKnife.bind.
 */
package com.prilelin.widgets;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.SeekBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prilelin.R;

public class Slider_ViewBinding implements Unbinder {
  private Slider target;

  @UiThread
  public Slider_ViewBinding(Slider target, View source) {
    this.target = target;

    target.buttonLess = Utils.findRequiredViewAsType(source, R.id.button_less, "field 'buttonLess'", ImageButton.class);
    target.buttonMore = Utils.findRequiredViewAsType(source, R.id.button_more, "field 'buttonMore'", ImageButton.class);
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.seekBar, "field 'seekBar'", SeekBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Slider target = this.target;
    // Calling unbind twice throws, because the first call clears the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.buttonLess = null;
    target.buttonMore = null;
    target.seekBar = null;
  }
}
