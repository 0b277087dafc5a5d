package com.prilelin.features.posting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prilelin.R;

/**
 * Binds the holder's container, image and title by id. image is looked up in com.prilelin.ui.R and
 * the other two in com.prilelin.R. Any missing view throws when the holder is created.
 */
public class PhotoGridRecyclerViewAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PhotoGridRecyclerViewAdapter.ViewHolder target;

  @UiThread
  public PhotoGridRecyclerViewAdapter$ViewHolder_ViewBinding(PhotoGridRecyclerViewAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.imageContainer = Utils.findRequiredViewAsType(source, R.id.image_container, "field 'imageContainer'", FrameLayout.class);
    target.image = Utils.findRequiredViewAsType(source, com.prilelin.ui.R.id.image, "field 'image'", ImageView.class);
    target.imageTitle = Utils.findRequiredViewAsType(source, R.id.image_title, "field 'imageTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhotoGridRecyclerViewAdapter.ViewHolder target = this.target;
    // Unbinding twice throws. Clearing the fields releases the views the holder refers to.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageContainer = null;
    target.image = null;
    target.imageTitle = null;
  }
}
