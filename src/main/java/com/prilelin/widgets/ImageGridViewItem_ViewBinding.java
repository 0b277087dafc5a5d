/*
 * Assigns the ImageView with id image, resolved from com.prilelin.ui.R, to an ImageGridViewItem's
 * image field and clears it again on unbind.
 */
package com.prilelin.widgets;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prilelin.ui.R;

public class ImageGridViewItem_ViewBinding implements Unbinder {
  private ImageGridViewItem target;

  @UiThread
  public ImageGridViewItem_ViewBinding(ImageGridViewItem target, View source) {
    this.target = target;

    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImageGridViewItem target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the field makes a second unbind fail with IllegalStateException
    // instead of running again.
    this.target = null;

    target.image = null;
  }
}
