/*
 * Looks up the image and the camera button of a PhotoGridAdapter holder by id when it is bound,
 * and clears them on unbind. The image id comes from com.prilelin.ui.R and the button's id from
 * com.prilelin.R.
 */
package com.prilelin.features.posting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prilelin.ui.R;

public class PhotoGridAdapter$PhotoViewHolder_ViewBinding implements Unbinder {
  private PhotoGridAdapter.PhotoViewHolder target;

  @UiThread
  public PhotoGridAdapter$PhotoViewHolder_ViewBinding(PhotoGridAdapter.PhotoViewHolder target,
      View source) {
    this.target = target;

    // findRequiredView throws if the id is missing from the inflated layout.
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.buttonCamera = Utils.findRequiredView(source, com.prilelin.R.id.empty_vehicle_other, "field 'buttonCamera'");
  }

  @Override
  @CallSuper
  public void unbind() {
    PhotoGridAdapter.PhotoViewHolder target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.buttonCamera = null;
  }
}
