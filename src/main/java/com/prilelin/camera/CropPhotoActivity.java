/*
 * Lets a user crop a picture given by URI to a fixed aspect ratio and shape, then saves the crop
 * as a JPEG and returns its file URI to the caller. The caller builds the launch intent with
 * newIntent, and onCreate reads those extras back and loads the bitmap into the crop view.
 * Confirming resizes the crop so its longer side is maxPx, saves it, and finishes with RESULT_OK.
 * Cancelling or any load or save error finishes with RESULT_CANCELED and a CropError under
 * "key_error_code", which is null on cancel.
 */
package com.prilelin.camera;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.util.Pair;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prilelin.R;
import com.prilelin.base.BaseRxActivity;
import com.prilelin.common.util.FileUtils;
import com.prilelin.common.util.RxSchedulersKt;
import com.prilelin.util.BitmapUtils;
import com.prilelin.util.MemoryProfiles;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.File;

import rx.Observable;
import timber.log.Timber;

public class CropPhotoActivity extends BaseRxActivity {

    /**
     * Result codes sent back on failure: handleError picks NULL_IMAGE_URI for a
     * NullPointerException and IMAGE_NOT_READABLE for every other Throwable.
     */
    public enum CropError {
        IMAGE_NOT_READABLE,
        NULL_IMAGE_URI
    }

    private static final String KEY_URI = "key_uri";
    private static final String KEY_CROP_SHAPE = "key_crop_shape";
    private static final String KEY_IMAGE_TITLE = "key_image_title";
    private static final String KEY_ASPECT_RATIO_X = "key_aspect_ratio_x";
    private static final String KEY_ASPECT_RATIO_Y = "key_aspect_ratio_y";
    private static final String KEY_MAX_PX = "key_max_px";

    private int aspectRatioX = 1;
    private int aspectRatioY = 1;
    private int maxPx;
    private CropImageView.CropShape cropShape;

    @BindView(R.id.crop_image_view)
    CropImageView cropImageView;
    @BindView(R.id.image_title)
    TextView textViewImageTitle;

    /**
     * aspectRatio must not be null. Its Integer halves match the Serializable overload of
     * putExtra, which is why onCreate reads them with getSerializableExtra.
     */
    public static Intent newIntent(Context context, Uri imageUri, CropImageView.CropShape cropShape, String imageTitle, Pair<Integer, Integer> aspectRatio, int maxPx) {
        Intent intent = new Intent(context, CropPhotoActivity.class);
        intent.putExtra(KEY_URI, imageUri);
        intent.putExtra(KEY_CROP_SHAPE, cropShape);
        intent.putExtra(KEY_IMAGE_TITLE, imageTitle);
        intent.putExtra(KEY_ASPECT_RATIO_X, aspectRatio.first);
        intent.putExtra(KEY_ASPECT_RATIO_Y, aspectRatio.second);
        intent.putExtra(KEY_MAX_PX, maxPx);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crop_photo);
        ButterKnife.bind(this);

        showProgressDialog(getString(R.string.loading));

        final Uri imageUri = getIntent().getParcelableExtra(KEY_URI);
        cropShape = (CropImageView.CropShape) getIntent().getSerializableExtra(KEY_CROP_SHAPE);
        textViewImageTitle.setText(getIntent().getStringExtra(KEY_IMAGE_TITLE));
        // A missing or null half leaves the default of 1 in place.
        Integer x = (Integer) getIntent().getSerializableExtra(KEY_ASPECT_RATIO_X);
        Integer y = (Integer) getIntent().getSerializableExtra(KEY_ASPECT_RATIO_Y);

        if (x != null) {
            aspectRatioX = x;
        }
        if (y != null) {
            aspectRatioY = y;
        }

        // The 1600 default is used only when the extra is absent, because newIntent always puts
        // it.
        maxPx = getIntent().getIntExtra(KEY_MAX_PX, 1600);

        // Each emitted bitmap goes to showBitmap, an error finishes the activity through
        // handleError, and completion closes the loading dialog.
        BitmapUtils.loadBitmap(this, imageUri, MemoryProfiles.getRecommendedThreads(this))
                .compose(RxSchedulersKt.ioToMainTransformer())
                .subscribe(this::showBitmap, this::handleError, this::dismissProgressDialog);
    }

    @OnClick(R.id.confirm_button)
    void confirmCrop() {
        showProgressDialog(getString(R.string.cropping));

        int outputWidth, outputHeight;

        // The longer side gets maxPx and the other side is scaled by the ratio, computed in double
        // to avoid integer division. With 4:3 and 1600 the output is 1600x1200, with 3:4 it is
        // 1200x1600, and with 1:1 it is 1600x1600.
        if (aspectRatioX > aspectRatioY) { // landscape
            outputWidth = maxPx;
            outputHeight = (int) (maxPx * (aspectRatioY / (double) aspectRatioX));
        } else { // portrait
            outputHeight = maxPx;
            outputWidth = (int) (maxPx * (aspectRatioX / (double) aspectRatioY));
        }

        // Crops, resizes, then saves through flatMap. bindToLifecycle ties the chain to this
        // activity's lifecycle, and a successful save ends in finishWithFile.
        BitmapUtils.resizeBitmap(cropImageView.getCroppedImage(), outputWidth, outputHeight)
                .flatMap(this::saveBitmap)
                .compose(RxSchedulersKt.ioToMainTransformer())
                .compose(bindToLifecycle())
                .subscribe(this::finishWithFile, this::handleError);
    }

    private Observable<File> saveBitmap(Bitmap bitmap) {
        return FileUtils.saveBitmapInBackground(this, bitmap, ".jpg");
    }

    @OnClick(R.id.cancel_button)
    void cancelCrop() {
        // A null error code lets the caller tell a user cancel apart from a failure.
        finishWithError(null);
    }

    @OnClick(R.id.rotate_left_button)
    void rotateLeft() {
        cropImageView.rotateImage(-90);
    }

    @OnClick(R.id.rotate_right_button)
    void rotateRight() {
        cropImageView.rotateImage(90);
    }

    private void showBitmap(Bitmap bitmap) {
        // A null or zero-sized bitmap counts as a failure, and its IllegalArgumentException maps
        // to IMAGE_NOT_READABLE.
        if (bitmap == null || bitmap.getHeight() == 0 || bitmap.getWidth() == 0) {
            String errorMessage = (bitmap == null) ? "null" : "height: " + bitmap.getHeight() + ", width: " + bitmap.getWidth();
            Timber.d(errorMessage);
            handleError(new IllegalArgumentException("Empty image"));
        } else {
            Timber.d("Valid bitmap!");
            cropImageView.setImageBitmap(bitmap);
            cropImageView.setScaleType(CropImageView.ScaleType.FIT_CENTER);
            // Locks the crop window to the same ratio that confirmCrop uses for the output size,
            // so the resize keeps the crop's proportions.
            cropImageView.setFixedAspectRatio(true);
            cropImageView.setAspectRatio(aspectRatioX, aspectRatioY);
            cropImageView.setCropShape(cropShape);
        }
    }

    /**
     * The cropped file's URI goes back as the result intent's data.
     */
    private void finishWithFile(File croppedFile) {
        dismissProgressDialog();
        Intent croppedFileIntent = new Intent();
        croppedFileIntent.setData(Uri.fromFile(croppedFile));
        setResult(RESULT_OK, croppedFileIntent);
        finish();
    }

    private void handleError(Throwable throwable) {
        throwable.printStackTrace();
        CropError cropError = throwable instanceof NullPointerException ? CropError.NULL_IMAGE_URI : CropError.IMAGE_NOT_READABLE;
        finishWithError(cropError);
    }

    private void finishWithError(CropError cropError) {
        Intent errorIntent = new Intent();
        errorIntent.putExtra("key_error_code", cropError);
        setResult(RESULT_CANCELED, errorIntent);
        finish();
    }

    /**
     * Overridden to do nothing, so whatever the base activity does in setDefaultOrientation does
     * not apply to this screen.
     */
    @Override
    protected void setDefaultOrientation() {
        // no-op
    }
}
