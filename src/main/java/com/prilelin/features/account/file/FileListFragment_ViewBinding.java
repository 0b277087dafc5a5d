package com.prilelin.features.account.file;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prilelin.blinkerapp.R;

/**
 * Binds three views from the fragment's layout into its fields. unbind nulls those fields so the
 * fragment stops holding the views.
 */
public class FileListFragment_ViewBinding implements Unbinder {
  private FileListFragment target;

  @UiThread
  public FileListFragment_ViewBinding(FileListFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type. The image id comes
    // from com.prilelin.R, the other two from the app's R.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.vehicleImage = Utils.findRequiredViewAsType(source, com.prilelin.R.id.image_view, "field 'vehicleImage'", ImageView.class);
    target.header = Utils.findRequiredViewAsType(source, R.id.name, "field 'header'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FileListFragment target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.vehicleImage = null;
    target.header = null;
  }
}
