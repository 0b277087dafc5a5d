/*
 * Binds the color ImageView of a color-chooser row holder by view id and clears it again on
 * unbind.
 */
package com.prilelin.util;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prilelin.R;

public class HorizontalColorChooserAdapter$ColorChooserViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound; set to null on unbind so that a second unbind is detected.
   */
  private HorizontalColorChooserAdapter.ColorChooserViewHolder target;

  @UiThread
  public HorizontalColorChooserAdapter$ColorChooserViewHolder_ViewBinding(
      HorizontalColorChooserAdapter.ColorChooserViewHolder target, View source) {
    this.target = target;

    // Throws if the row layout has no R.id.color view or that view is not an ImageView.
    target.color = Utils.findRequiredViewAsType(source, R.id.color, "field 'color'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HorizontalColorChooserAdapter.ColorChooserViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.color = null;
  }
}
