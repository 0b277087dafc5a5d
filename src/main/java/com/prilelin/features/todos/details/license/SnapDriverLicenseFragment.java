/*
 * Drives a two-step license capture. The user photographs the front of the license and either
 * confirms or retakes it; a confirmed image is uploaded. When needsScan is set, the camera is then
 * reused to read the barcode on the back, and the decoded data is either passed to the host
 * listener or submitted. Results come back through view-model streams subscribed in onResume,
 * whose success handlers move the screen through the SnapMode states or finish the activity.
 * hasSentLicenseImage and hasForceShownHelpDialog are saved in onSaveInstanceState so they survive
 * recreation.
 */
package com.prilelin.features.todos.details.license;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Vibrator;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.prilelin.R;
import com.prilelin.analytics.breadcrumb.Logger;
import com.prilelin.analytics.hub.AnalyticsTracker;
import com.prilelin.android.common.ui.LifecycleTarget;
import com.prilelin.api.models.ImageType;
import com.prilelin.base.PermissionAwareFragment;
import com.prilelin.camera.callbacks.PictureProcessor;
import com.prilelin.camera.callbacks.QrCodeProcessor;
import com.prilelin.camera.callbacks.RxPreviewCallback;
import com.prilelin.camera.callbacks.ScaledSaveProcessor;
import com.prilelin.camera.camera.RxCamera;
import com.prilelin.camera.camera.RxSurfaceView;
import com.prilelin.camera.license.DriverLicenseData;
import com.prilelin.common.util.RxSchedulersKt;
import com.prilelin.features.todos.details.TodosAnalyticsEvents;
import com.prilelin.features.todos.details.userimage.UserImageViewModel;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import com.trello.rxlifecycle.android.FragmentEvent;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;

/**
 * Captures a photo of the front of the user's driver license and, when requested,
 * scans the barcode on the back of it.
 */
public class SnapDriverLicenseFragment extends PermissionAwareFragment implements LifecycleTarget {

    /**
     * newInstance writes the exploring and needs-scan keys into the arguments, while only
     * onSaveInstanceState writes the two other keys; onCreate reads all four from the bundle that
     * getState returns.
     */
    private static final String KEY_EXPLORING_BUYING_POWER = "key_is_user_exploring_buying_power";
    private static final String KEY_HAS_FORCE_SHOWN_HELP_DIALOG = "key_has_force_shown_help_dialog";
    private static final String KEY_NEEDS_SCAN = "key_needs_scan";
    private static final String KEY_HAS_SENT_LICENSE_IMAGE = "key_has_sent_license_image";
    public static final String TAG = "SnapDriverLicenseFragment";

    /**
     * Simple callback interface that allows the host activity to
     * handle the result if the user wishes to input their information manually.
     */
    public interface LicenseDataReviewListener {
        void onEnterManually(DriverLicenseData licenseData);
    }

    /**
     * UI states applied by setSnapMode: taking the front photo, accepting or retaking it, and
     * scanning the back.
     */
    private enum SnapMode {
        FrontId,
        FrontIdAcceptQuestion,
        BackId
    }

    @Inject
    UserImageViewModel viewModel;

    @Inject
    AnalyticsTracker analyticsHub;

    @Inject
    Logger breadcrumber;

    @BindView(R.id.camera_view)
    RxSurfaceView preview;
    @BindView(R.id.prompt)
    TextView prompt;
    @BindView(R.id.view_guide_line)
    View guideLine;
    @BindView(R.id.preview_image)
    ImageView previewImage;
    @BindView(R.id.take_picture)
    ImageButton buttonTakePicture;
    @BindView(R.id.retake_use_buttons)
    ViewGroup retakeUseButtonGroup;
    @BindView(R.id.extra_action_button)
    Button extraActionButton;

    /**
     * camera, previewCallback and pictureCallback are built together in onCreate; the two
     * callbacks are the camera's output streams that onResume subscribes to.
     */
    private RxCamera camera;
    /**
     * Path of the last captured front image. onPictureTakenFinished sets it and uploadImage sends
     * it.
     */
    private String filePath;
    private RxPreviewCallback<DriverLicenseData> previewCallback;
    private PictureProcessor<String> pictureCallback;
    private boolean hasForceShownHelpDialog;
    /**
     * Becomes true once the front image upload succeeds; until then, barcodes from the preview are
     * filtered out.
     */
    private boolean hasSentLicenseImage;
    private boolean isExploringBuyingPower;
    private boolean needsScan;
    /**
     * Null when the host does not implement the interface, and after detach.
     */
    private LicenseDataReviewListener listener;
    private MaterialDialog snapInstructionsDialog;


    /**
     * Create a new instance of this fragment.
     *
     * @return the fragment.
     */
    public static SnapDriverLicenseFragment newInstance(boolean isExploringBuyingPower, boolean needsScan) {
        Bundle args = new Bundle();
        args.putBoolean(KEY_EXPLORING_BUYING_POWER, isExploringBuyingPower);
        args.putBoolean(KEY_NEEDS_SCAN, needsScan);
        SnapDriverLicenseFragment fragment = new SnapDriverLicenseFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        // Each flag defaults to false when missing from the bundle.
        final Bundle savedState = getState(savedInstanceState);
        hasForceShownHelpDialog = savedState.getBoolean(KEY_HAS_FORCE_SHOWN_HELP_DIALOG, false);
        isExploringBuyingPower = savedState.getBoolean(KEY_EXPLORING_BUYING_POWER, false);
        needsScan = savedState.getBoolean(KEY_NEEDS_SCAN, false);
        hasSentLicenseImage = savedState.getBoolean(KEY_HAS_SENT_LICENSE_IMAGE, false);
        // Preview frames are decoded only when a scan is needed; otherwise
        // RxPreviewCallback.noopCallback() is used in its place.
        previewCallback = needsScan ? new QrCodeProcessor() : RxPreviewCallback.noopCallback();
        pictureCallback = new ScaledSaveProcessor(getContext(), 1000, 750);
        // The camera is created here but is attached to the surface only once permissions are
        // granted.
        camera = new RxCamera(new RxCamera.Config(getActivity()), previewCallback, null, pictureCallback);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement LicenseDataReviewListener leaves listener null, and
        // performExtraAction then finishes the activity instead.
        if (context instanceof LicenseDataReviewListener) {
            listener = (LicenseDataReviewListener) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_snap_driver_license, container, false);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.help_dark, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every item still goes to super, and its result is returned.
        if (item.getItemId() == R.id.help) {
            showHelpDialog();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        hideActionBar();
        // A flag used so that we don't repeatedly prompt for submit form help
        // via a forced dialog when other actions like rotating the device
        // invoke onResume() & thrust the user into this fragment.
        if (!hasForceShownHelpDialog) {
            hasForceShownHelpDialog = true;
            showHelpDialog();
        }
        // These subscriptions are built again on each resume, and bindToLifecycle ends them at the
        // following pause. The upload started by uploadLicenseImage reports success here, not in
        // its own subscriber, which ignores the value.
        viewModel.userImageUpload()
                .compose(RxSchedulersKt.ioToMainTransformer())
                .compose(bindToLifecycle())
                .subscribe(user -> onLicenseImageSubmittedSuccess()
                        , e -> showError(e, breadcrumber));
        viewModel.licenseDataResponse()
                .compose(RxSchedulersKt.ioToMainTransformer())
                .compose(bindToLifecycle())
                .subscribe(response -> onLicenseDataSubmittedSuccess(), e -> showError(e, breadcrumber));
        camera.getErrorState()
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(e -> logError(e, breadcrumber), e -> logError(e, breadcrumber));
        // Barcodes are only accepted once the front image has been sent.
        previewCallback.getRelay()
                .filter(licenseData -> licenseData != null && hasSentLicenseImage)
                .take(1)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(this::onBarcodeScanned, e -> logError(e, breadcrumber));
        // The saved file path arrives here, not in takePicture's own subscription, which ignores
        // its values.
        pictureCallback.asObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(this::onPictureTakenFinished, e -> logError(e, breadcrumber));
    }

    @Override
    protected void onPermissionDeniedConfirmation() {
        // Tells the host that permissions were refused by returning RESULT_CANCELED with
        // KEY_PERMISSION_DENIED set to true.
        final Intent intent = new Intent();
        intent.putExtra(AddDriverLicenseActivity.KEY_PERMISSION_DENIED, true);
        getActivity().setResult(Activity.RESULT_CANCELED, intent);
        getActivity().finish();
    }

    @Override
    public void onPermissionsGranted() {
        camera.attach(preview);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only these two flags change after onCreate, so they are the ones written here.
        outState.putBoolean(KEY_HAS_FORCE_SHOWN_HELP_DIALOG, hasForceShownHelpDialog);
        outState.putBoolean(KEY_HAS_SENT_LICENSE_IMAGE, hasSentLicenseImage);
    }

    @Override
    public void onDispose() {
        // The camera is released before the base class's disposal runs.
        camera.dispose();
        super.onDispose();
    }

    /**
     * Shows the new image and switches to the accept-or-retake state. Glide's memory and disk
     * caches are both skipped, so the preview is read from the file just written.
     */
    public void onPictureTakenFinished(String filePath) {
        analyticsHub.track(TodosAnalyticsEvents.todoDriverLicensePhotoCaptured);
        this.filePath = filePath;
        Glide.with(getActivity())
                .load(filePath)
                .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true))
                .into(previewImage);
        setSnapMode(SnapMode.FrontIdAcceptQuestion);
    }

    public void onBarcodeScanned(DriverLicenseData licenseData) {
        analyticsHub.track(TodosAnalyticsEvents.todoDriverLicenseBarcodeCaptured);
        ((Vibrator) getActivity().getSystemService(Context.VIBRATOR_SERVICE)).vibrate(100);
        handleLicenseData(licenseData);
    }

    /**
     * This button is visible only in BackId. With no listener, the activity finishes without this
     * method setting a result.
     */
    @OnClick(R.id.extra_action_button)
    void performExtraAction() {
        analyticsHub.track(TodosAnalyticsEvents.todoDriverLicenseSkipBarcodeClicked);
        if (listener != null) {
            listener.onEnterManually(null);
        } else {
            getActivity().finish();
        }
    }

    @OnClick(R.id.take_picture)
    void takePicture() {
        // Disabled so that a second capture cannot start while one is pending; retake enables it
        // again.
        buttonTakePicture.setEnabled(false);
        camera.takePicture()
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(v -> {}, e -> logError(e, breadcrumber));
    }

    @OnClick(R.id.retake_button)
    void retake() {
        analyticsHub.track(TodosAnalyticsEvents.driverLicenseRetake);
        // Calls camera.onSurfaceReady before the live preview is shown again, as
        // onLicenseImageSubmittedSuccess also does for the back scan.
        camera.onSurfaceReady();
        buttonTakePicture.setEnabled(true);
        setSnapMode(SnapMode.FrontId);
    }

    @OnClick(R.id.confirm_button)
    void uploadImage() {
        analyticsHub.track(TodosAnalyticsEvents.driverLicenseAccepted);
        // Success is handled by the userImageUpload subscription set up in onResume, not here.
        uploadLicenseImage(filePath);
    }

    private void showHelpDialog() {
        // Built on first use and reused, so repeated help requests show the same dialog.
        if (snapInstructionsDialog == null) {
            snapInstructionsDialog = new MaterialDialog.Builder(getContext())
                    .title(R.string.drivers_license_guidance_title)
                    .content(R.string.drivers_license_guidance_content)
                    .positiveText(R.string.drivers_license_guidance_positive)
                    .build();
        }
        snapInstructionsDialog.show();
    }

    private void uploadLicenseImage(String imagePath) {
        // bindUntilEvent(DESTROY) keeps the upload running through pause and resume, unlike the
        // onResume subscriptions; showError reports any failure.
        viewModel.uploadUserImage(imagePath, ImageType.USER_DRIVERS_LICENSE)
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .compose(RxSchedulersKt.ioToMainTransformer())
                .doOnSubscribe(() -> showProgressDialog(getString(R.string.uploading_image)))
                .subscribe(b -> {
                }, e -> showError(e, breadcrumber));
    }

    private void handleLicenseData(DriverLicenseData licenseData) {
        // When the user is exploring buying power, the decoded data goes to the host listener
        // instead of the view model.
        if (isExploringBuyingPower) {
            listener.onEnterManually(licenseData);
        } else {
            submitLicenseData(licenseData);
        }
    }

    private void submitLicenseData(DriverLicenseData data) {
        viewModel.submitLicenseData(data)
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .compose(RxSchedulersKt.ioToMainTransformer())
                .doOnSubscribe(() -> showProgressDialog(getString(R.string.submitting)))
                .subscribe(b -> {
                }, e -> showError(e, breadcrumber));
    }

    private void onLicenseImageSubmittedSuccess() {
        // From now on, the barcode filter in onResume lets scans through.
        hasSentLicenseImage = true;
        // For example, with needsScan true the screen moves to BackId and waits for a barcode;
        // with it false, the activity finishes with RESULT_OK right after the upload.
        if (needsScan) {
            showProgressSuccessAndDismissDialog(breadcrumber);
            camera.onSurfaceReady();
            setSnapMode(SnapMode.BackId);
        } else {
            getActivity().setResult(Activity.RESULT_OK);
            showProgressSuccessAndFinish(breadcrumber);
        }
    }

    private void onLicenseDataSubmittedSuccess() {
        // Runs once the view model accepts the scanned data. Unlike the image-only path, it sets
        // no result code before finishing.
        showProgressSuccessAndFinish(breadcrumber);
    }

    /**
     * Each state sets only some views: FrontIdAcceptQuestion leaves extraActionButton and
     * guideLine as they were, and guideLine is touched only in BackId.
     */
    private void setSnapMode(SnapMode mode) {
        switch (mode) {
            case FrontId:
                prompt.setText(getResources().getString(R.string.snap_drivers_license_front_prompt));
                previewImage.setVisibility(View.GONE);
                preview.setVisibility(View.VISIBLE);
                retakeUseButtonGroup.setVisibility(View.GONE);
                buttonTakePicture.setVisibility(View.VISIBLE);
                extraActionButton.setVisibility(View.GONE);
                break;
            case FrontIdAcceptQuestion:
                prompt.setText(getResources().getString(R.string.snap_drivers_license_front_confirmation));
                buttonTakePicture.setVisibility(View.GONE);
                previewImage.setVisibility(View.VISIBLE);
                retakeUseButtonGroup.setVisibility(View.VISIBLE);
                // INVISIBLE keeps the camera view's space in the layout while the captured image
                // is shown.
                preview.setVisibility(View.INVISIBLE);
                break;
            case BackId:
                preview.setVisibility(View.VISIBLE);
                previewImage.setVisibility(View.INVISIBLE);
                retakeUseButtonGroup.setVisibility(View.INVISIBLE);
                prompt.setText(getResources().getString(R.string.snap_drivers_license_back_prompt));
                // The text depends on isExploringBuyingPower, while performExtraAction behaves the
                // same in both cases.
                extraActionButton.setText(isExploringBuyingPower ? R.string.scan_license_manual_button
                        : R.string.skip_drivers_license_scan);
                extraActionButton.setVisibility(View.VISIBLE);
                buttonTakePicture.setVisibility(View.GONE);
                guideLine.setVisibility(View.VISIBLE);
                break;
        }
    }

}
