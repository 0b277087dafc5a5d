/*
 * Connects a SnapDriverLicenseFragment to the views of an inflated layout and routes four button
 * clicks to its methods, then undoes both in unbind. The constructor looks up each view by
 * resource id and fails with the quoted field description if a view is missing or has the wrong
 * type. It keeps the clickable views so their listeners can be detached later. A binding can be
 * cleared only once, because unbind nulls target and throws if it is already null.
 */
package com.prilelin.features.todos.details.license;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilelin.R;
import com.prilelin.camera.camera.RxSurfaceView;

public class SnapDriverLicenseFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. A null value marks the binding as cleared.
   */
  private SnapDriverLicenseFragment target;

  /**
   * Clickable views are held here only so unbind can remove their listeners.
   */
  private View extraActionButtonView;

  private View takePictureView;

  private View retakeButtonView;

  private View confirmButtonView;

  @UiThread
  public SnapDriverLicenseFragment_ViewBinding(final SnapDriverLicenseFragment target, View source) {
    this.target = target;

    View view;
    target.preview = Utils.findRequiredViewAsType(source, R.id.camera_view, "field 'preview'", RxSurfaceView.class);
    target.prompt = Utils.findRequiredViewAsType(source, R.id.prompt, "field 'prompt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.extra_action_button, "field 'extraActionButton' and method 'performExtraAction'");
    target.extraActionButton = Utils.castView(view, R.id.extra_action_button, "field 'extraActionButton'", Button.class);
    extraActionButtonView = view;
    // Clicks go through Butter Knife's debouncing listener, which ignores rapid repeat taps
    // instead of calling the handler again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.performExtraAction();
      }
    });
    view = Utils.findRequiredView(source, R.id.take_picture, "field 'buttonTakePicture' and method 'takePicture'");
    target.buttonTakePicture = Utils.castView(view, R.id.take_picture, "field 'buttonTakePicture'", ImageButton.class);
    takePictureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.takePicture();
      }
    });
    target.guideLine = Utils.findRequiredView(source, R.id.view_guide_line, "field 'guideLine'");
    target.previewImage = Utils.findRequiredViewAsType(source, R.id.preview_image, "field 'previewImage'", ImageView.class);
    target.retakeUseButtonGroup = Utils.findRequiredViewAsType(source, R.id.retake_use_buttons, "field 'retakeUseButtonGroup'", ViewGroup.class);
    // The retake and confirm buttons are bound only for their click handlers, so the fragment gets
    // no field for them; only the view is kept here.
    view = Utils.findRequiredView(source, R.id.retake_button, "method 'retake'");
    retakeButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.retake();
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm_button, "method 'uploadImage'");
    confirmButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.uploadImage();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SnapDriverLicenseFragment target = this.target;
    // The field is nulled before the views are cleared, so the local copy is used for the rest of
    // the method. A second unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.preview = null;
    target.prompt = null;
    target.extraActionButton = null;
    target.buttonTakePicture = null;
    target.guideLine = null;
    target.previewImage = null;
    target.retakeUseButtonGroup = null;

    // The anonymous listeners capture the fragment. Removing them keeps the views from holding on
    // to it after the binding is released.
    extraActionButtonView.setOnClickListener(null);
    extraActionButtonView = null;
    takePictureView.setOnClickListener(null);
    takePictureView = null;
    retakeButtonView.setOnClickListener(null);
    retakeButtonView = null;
    confirmButtonView.setOnClickListener(null);
    confirmButtonView = null;
  }
}
