/*
 * Finds the fragment's recycler and add-photos text in the given root view when constructed, and
 * clears both fields on unbind.
 */
package com.prilelin.features.posting;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prilelin.blinkerapp.R;

public final class PhotosFragment_ViewBinding implements Unbinder {
  private PhotosFragment target;

  @UiThread
  public PhotosFragment_ViewBinding(PhotosFragment target, View source) {
    this.target = target;

    // Fails with a message naming the field when the id is missing or the view has another type.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.addPhotosText = Utils.findRequiredViewAsType(source, com.prilelin.R.id.add_photos_text, "field 'addPhotosText'", TextView.class);
  }

  @Override
  public void unbind() {
    PhotosFragment target = this.target;
    // A second unbind throws, since the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.addPhotosText = null;
  }
}
