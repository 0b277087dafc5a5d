/*
 * Connects AddPhotoActivity's view fields and click handlers to views found by id under a source
 * view, and undoes all of it in unbind. The constructor lets the base class bind first, then finds
 * each required view, casts it to the field's type where needed, stores it on the activity and
 * attaches listeners. Views that get a listener are also kept here, so unbind can detach them
 * after the activity's fields are cleared. The target field doubles as the bound/unbound state.
 */
package com.prilelin.features.posting;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilelin.R;
import com.prilelin.base.BaseRxActivity_ViewBinding;
import com.prilelin.camera.camera.RxSurfaceView;
import com.prilelin.ui.widgets.button.BaseCtaButton;
import com.prilelin.widgets.BlinkerViewPager;
import com.prilelin.widgets.RoundedImageView;
import com.lyft.android.scissors.CropView;

public final class AddPhotoActivity_ViewBinding extends BaseRxActivity_ViewBinding {
  /**
   * Set to null by unbind, and a second unbind checks it to reject a repeat call.
   */
  private AddPhotoActivity target;

  /**
   * Only the seven views given click listeners are tracked here, because unbind must still reach
   * them after the activity's fields are nulled.
   */
  private View boundFrame;
  private View boundCropView;
  private View boundTakePicture;
  private View boundPrimary;
  private View boundSecondary;
  private View boundPickPicture;
  private View boundDone;

  @UiThread
  public AddPhotoActivity_ViewBinding(AddPhotoActivity target) {
    // Binds against the activity window's decor view, so every id is searched across the whole
    // window hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddPhotoActivity_ViewBinding(AddPhotoActivity target, View source) {
    // The base class binds its own views before this class binds any.
    super(target, source);

    this.target = target;

    // Reused for each id that needs both a field and a listener: the view is found once, cast for
    // the field, kept in a bound field, then given its listener.
    View view;
    view = Utils.findRequiredView(source, R.id.surface_view_frame, "field 'frame' and method 'surfaceViewClick$app_productionRelease'");
    target.frame = view;
    boundFrame = view;
    // Each listener forwards to an activity method, and the debouncing listener keeps rapid
    // repeated taps from all running the handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.surfaceViewClick$app_productionRelease();
      }
    });
    // No listener is attached here, so this view is not kept in a bound field.
    target.preview = Utils.findRequiredViewAsType(source, R.id.camera_view, "field 'preview'", RxSurfaceView.class);
    view = Utils.findRequiredView(source, R.id.crop_view, "field 'cropView' and method 'cropViewClicks$app_productionRelease'");
    // The cast checks the found view against CropView, and the description names the field if it
    // does not match.
    target.cropView = Utils.castView(view, R.id.crop_view, "field 'cropView'", CropView.class);
    boundCropView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.cropViewClicks$app_productionRelease();
      }
    });
    view = Utils.findRequiredView(source, R.id.take_picture_button, "field 'takePictureButton' and method 'takePicture$app_productionRelease'");
    target.takePictureButton = Utils.castView(view, R.id.take_picture_button, "field 'takePictureButton'", RoundedImageView.class);
    boundTakePicture = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.takePicture$app_productionRelease();
      }
    });
    // These layout views are stored as plain View with no cast and no listener.
    target.topLayout = Utils.findRequiredView(source, R.id.top_layout, "field 'topLayout'");
    target.middleLayout = Utils.findRequiredView(source, R.id.middle_layout, "field 'middleLayout'");
    target.flashOverlay = Utils.findRequiredView(source, R.id.flash_overlay, "field 'flashOverlay'");
    target.gridLineContainer = Utils.findRequiredViewAsType(source, R.id.grid_line_container, "field 'gridLineContainer'", FrameLayout.class);
    target.photoGuideViewPager = Utils.findRequiredViewAsType(source, R.id.photo_guide_view_pager, "field 'photoGuideViewPager'", BlinkerViewPager.class);
    target.photoGuideLabel = Utils.findRequiredViewAsType(source, R.id.photo_guide_label, "field 'photoGuideLabel'", TextView.class);
    target.takePictureProgress = Utils.findRequiredViewAsType(source, R.id.take_picture_progress, "field 'takePictureProgress'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.primary_button, "field 'primaryButton' and method 'primaryClicked$app_productionRelease'");
    target.primaryButton = Utils.castView(view, R.id.primary_button, "field 'primaryButton'", BaseCtaButton.class);
    boundPrimary = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Only the primary handler receives the clicked view, and every other handler takes no
        // argument.
        target.primaryClicked$app_productionRelease(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.secondary_button, "field 'secondaryButton' and method 'secondaryClicked$app_productionRelease'");
    target.secondaryButton = Utils.castView(view, R.id.secondary_button, "field 'secondaryButton'", BaseCtaButton.class);
    boundSecondary = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.secondaryClicked$app_productionRelease();
      }
    });
    target.pickPictureSection = Utils.findRequiredViewAsType(source, R.id.pick_picture_section, "field 'pickPictureSection'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.pick_picture_button, "field 'pickPictureButton' and method 'pickPicture$app_productionRelease'");
    target.pickPictureButton = Utils.castView(view, R.id.pick_picture_button, "field 'pickPictureButton'", ImageButton.class);
    boundPickPicture = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.pickPicture$app_productionRelease();
      }
    });
    view = Utils.findRequiredView(source, R.id.done_button, "field 'doneButton' and method 'done$app_productionRelease'");
    // Stored as a plain View, so the activity can use it without a cast but gets no
    // button-specific methods.
    target.doneButton = view;
    boundDone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.done$app_productionRelease();
      }
    });
    target.focusIndicator = Utils.findRequiredViewAsType(source, R.id.focus_indicator, "field 'focusIndicator'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Read into a local variable before nulling the field, so the rest of the method can still
    // clear the activity's fields.
    AddPhotoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every field the constructor set, so the activity keeps no references to these views.
    target.frame = null;
    target.preview = null;
    target.cropView = null;
    target.takePictureButton = null;
    target.topLayout = null;
    target.middleLayout = null;
    target.flashOverlay = null;
    target.gridLineContainer = null;
    target.photoGuideViewPager = null;
    target.photoGuideLabel = null;
    target.takePictureProgress = null;
    target.primaryButton = null;
    target.secondaryButton = null;
    target.pickPictureSection = null;
    target.pickPictureButton = null;
    target.doneButton = null;
    target.focusIndicator = null;

    // The listeners are removed through the views kept here, since the activity's matching fields
    // are already null.
    boundFrame.setOnClickListener(null);
    boundFrame = null;
    boundCropView.setOnClickListener(null);
    boundCropView = null;
    boundTakePicture.setOnClickListener(null);
    boundTakePicture = null;
    boundPrimary.setOnClickListener(null);
    boundPrimary = null;
    boundSecondary.setOnClickListener(null);
    boundSecondary = null;
    boundPickPicture.setOnClickListener(null);
    boundPickPicture = null;
    boundDone.setOnClickListener(null);
    boundDone = null;

    // The base class unbinds last, mirroring the constructor, where it bound first.
    super.unbind();
  }
}
