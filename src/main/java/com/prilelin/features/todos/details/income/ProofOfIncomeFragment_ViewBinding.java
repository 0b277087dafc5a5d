/*
 * Connects a ProofOfIncomeFragment to its layout. The constructor looks up each required view in
 * the source view and stores five of them in the fragment's fields. It also attaches debounced
 * click listeners that call the fragment's takePicture, openHelpModal, retake and
 * sendProofOfIncome methods. The four clickable views are kept in this object's own fields so that
 * unbind can detach their listeners later. unbind may be called only once; after it, the
 * fragment's view fields are null again.
 */
package com.prilelin.features.todos.details.income;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilelin.R;
import com.prilelin.camera.camera.RxSurfaceView;

public class ProofOfIncomeFragment_ViewBinding implements Unbinder {
    /**
     * Fragment being bound. unbind sets it to null, which is also how a second unbind call is
     * detected.
     */
    private ProofOfIncomeFragment target;
    private View view2131428322;
    private View view2131428009;
    private View view2131428164;
    private View view2131427594;

    /**
     * The Utils lookups throw if an id is missing from source or has the wrong type, so the
     * fragment's layout must contain every id used here.
     */
    @UiThread
    public ProofOfIncomeFragment_ViewBinding(final ProofOfIncomeFragment target, View source) {
        this.target = target;

        target.preview = Utils.findRequiredViewAsType(source, R.id.camera_view, "field 'preview'", RxSurfaceView.class);
        // take_picture is both a field and a click target, so it is fetched once as a plain View,
        // cast for the field, and reused for the listener.
        View view = Utils.findRequiredView(source, R.id.take_picture, "field 'takePictureButton' and method 'takePicture'");
        target.takePictureButton = Utils.castView(view, R.id.take_picture, "field 'takePictureButton'", ImageButton.class);
        view2131428322 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.takePicture();
            }
        });
        target.imagePreviewSection = Utils.findRequiredViewAsType(source, R.id.image_preview_section, "field 'imagePreviewSection'", RelativeLayout.class);
        target.takePictureSection = Utils.findRequiredViewAsType(source, R.id.take_picture_section, "field 'takePictureSection'", RelativeLayout.class);
        target.previewImage = Utils.findRequiredViewAsType(source, R.id.preview_image, "field 'previewImage'", ImageView.class);
        // The help, retake and confirm views only get click listeners; no fragment field holds
        // them.
        view = Utils.findRequiredView(source, R.id.need_help_button, "method 'openHelpModal'");
        view2131428009 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.openHelpModal();
            }
        });
        view = Utils.findRequiredView(source, R.id.retake_button, "method 'retake'");
        view2131428164 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.retake();
            }
        });
        view = Utils.findRequiredView(source, R.id.confirm_button, "method 'sendProofOfIncome'");
        view2131427594 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.sendProofOfIncome();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ProofOfIncomeFragment target = this.target;

        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.preview = null;
        target.takePictureButton = null;
        target.imagePreviewSection = null;
        target.takePictureSection = null;
        target.previewImage = null;

        // Removing each listener stops the view from holding the fragment through the anonymous
        // listener.
        view2131428322.setOnClickListener(null);
        view2131428322 = null;

        view2131428009.setOnClickListener(null);
        view2131428009 = null;

        view2131428164.setOnClickListener(null);
        view2131428164 = null;

        view2131427594.setOnClickListener(null);
        view2131427594 = null;
    }
}
