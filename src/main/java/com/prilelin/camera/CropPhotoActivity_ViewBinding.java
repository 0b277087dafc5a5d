/*
 * Wires CropPhotoActivity's views and click handlers to the layout. The constructor looks up views
 * by id in source, then stores the crop view and title view into the activity's fields. It
 * attaches debouncing click listeners that call confirmCrop, cancelCrop, rotateLeft and
 * rotateRight on the target. It keeps the four button views so that unbind can detach their
 * listeners and null every reference. unbind works only once.
 */
package com.prilelin.camera;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilelin.R;
import com.prilelin.base.BaseRxActivity_ViewBinding;
import com.theartofdev.edmodo.cropper.CropImageView;

public class CropPhotoActivity_ViewBinding extends BaseRxActivity_ViewBinding {
  private CropPhotoActivity target;

  private View confirmButtonView;

  private View cancelButtonView;

  private View rotateLeftButtonView;

  private View rotateRightButtonView;

  @UiThread
  public CropPhotoActivity_ViewBinding(final CropPhotoActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Throws if the view is missing or has the wrong type, with a message that names the field.
    target.cropImageView = Utils.findRequiredViewAsType(source, R.id.crop_image_view, "field 'cropImageView'", CropImageView.class);
    target.textViewImageTitle = Utils.findRequiredViewAsType(source, R.id.image_title, "field 'textViewImageTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.confirm_button, "method 'confirmCrop'");
    confirmButtonView = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap cannot start two crops.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.confirmCrop();
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel_button, "method 'cancelCrop'");
    cancelButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.cancelCrop();
      }
    });
    view = Utils.findRequiredView(source, R.id.rotate_left_button, "method 'rotateLeft'");
    rotateLeftButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.rotateLeft();
      }
    });
    view = Utils.findRequiredView(source, R.id.rotate_right_button, "method 'rotateRight'");
    rotateRightButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.rotateRight();
      }
    });
  }

  @Override
  public void unbind() {
    CropPhotoActivity target = this.target;
    // A second unbind call fails here, because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cropImageView = null;
    target.textViewImageTitle = null;

    confirmButtonView.setOnClickListener(null);
    confirmButtonView = null;
    cancelButtonView.setOnClickListener(null);
    cancelButtonView = null;
    rotateLeftButtonView.setOnClickListener(null);
    rotateLeftButtonView = null;
    rotateRightButtonView.setOnClickListener(null);
    rotateRightButtonView = null;

    super.unbind();
  }
}
