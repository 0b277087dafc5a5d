/*
 * Lets the user photograph a proof-of-income document and upload it. The camera is built in
 * onCreate with a FileSaveProcessor that emits a file path for each capture. onResume subscribes
 * to that path stream, to camera errors and to the view model's upload results, with each
 * subscription tied to the lifecycle. A capture swaps the camera section for a preview of the
 * saved file, retake swaps back, and confirm uploads the stored path as a proof-of-income document
 * image; an upload result then leads to the success-and-finish flow. The camera attaches to the
 * preview surface only once permissions are granted.
 */
package com.prilelin.features.todos.details.income;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.prilelin.android.common.ui.LifecycleTarget;
import com.prilelin.R;
import com.prilelin.analytics.breadcrumb.Logger;
import com.prilelin.analytics.hub.AnalyticsTracker;
import com.prilelin.api.models.ImageType;
import com.prilelin.api.models.User;
import com.prilelin.base.PermissionAwareFragment;
import com.prilelin.camera.callbacks.FileSaveProcessor;
import com.prilelin.camera.callbacks.PictureProcessor;
import com.prilelin.camera.camera.RxCamera;
import com.prilelin.camera.camera.RxSurfaceView;
import com.prilelin.common.util.RxSchedulersKt;
import com.prilelin.features.todos.details.TodosAnalyticsEvents;
import com.prilelin.features.todos.details.userimage.UserImageViewModel;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.trello.rxlifecycle.android.FragmentEvent;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;

public class ProofOfIncomeFragment extends PermissionAwareFragment implements LifecycleTarget {

    /**
     * Saved-state key that keeps the forced help dialog from showing again after the fragment is
     * recreated.
     */
    private static final String KEY_HAS_FORCE_SHOWN_DIALOG = "key_has_force_shown_dialog";

    public static final String TAG = ProofOfIncomeFragment.class.getSimpleName();

    @Inject UserImageViewModel viewModel;
    @Inject AnalyticsTracker analyticsHub;
    @Inject Logger breadcrumber;

    @BindView(R.id.camera_view) RxSurfaceView preview;
    @BindView(R.id.take_picture_section) RelativeLayout takePictureSection;
    @BindView(R.id.take_picture) ImageButton takePictureButton;
    @BindView(R.id.image_preview_section) RelativeLayout imagePreviewSection;
    @BindView(R.id.preview_image) ImageView previewImage;

    private RxCamera camera;
    private PictureProcessor<String> pictureCallback;
    private String filePath;
    MenuItem flashItem;
    /**
     * Set the first time onResume runs and carried through saved state, so the help dialog opens
     * by itself only once per screen.
     */
    boolean hasForceShownHelpDialog;

    public static ProofOfIncomeFragment newInstance() {
        return new ProofOfIncomeFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        if(savedInstanceState != null) {
            hasForceShownHelpDialog = savedInstanceState.getBoolean(KEY_HAS_FORCE_SHOWN_DIALOG);
        }
        // The processor is created before the camera because the camera delivers captures through
        // it, and onResume later subscribes to its stream.
        pictureCallback = new FileSaveProcessor(getContext());
        RxCamera.Config mConfig = new RxCamera.Config(getActivity());
        camera = new RxCamera(mConfig, null, null, pictureCallback);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_snap_document, container, false);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater){
        inflater.inflate(R.menu.flash, menu);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu){
        super.onPrepareOptionsMenu(menu);
        flashItem = menu.findItem(R.id.flash);
        // The flash item is hidden on devices without a camera flash, so the menu calls
        // toggleFlash only where a flash exists.
        boolean isCameraSupported = getActivity().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH);
        flashItem.setVisible(isCameraSupported);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if(item.getItemId() == R.id.flash){
            toggleFlash();
        }
        // Falls through to super even after handling flash, so the base class still sees the item.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The dialog shows automatically only on the first resume; later help comes from
        // openHelpModal.
        if (!hasForceShownHelpDialog) {
            hasForceShownHelpDialog = true;
            showHelpDialog();
        }

        // These subscriptions are made on every resume, and bindToLifecycle ends a subscription
        // made in onResume at the matching pause, so they do not pile up.
        viewModel
                .userImageUpload()
                .compose(RxSchedulersKt.ioToMainTransformer())
                .compose(bindToLifecycle())
                .subscribe(this::onImageSubmitted, error -> showError(error, breadcrumber));

        // Camera errors are shown as a toast; a failure of the error stream itself is only logged.
        camera.getErrorState()
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(error -> {
                    showErrorWithToast(error, breadcrumber);
                }, error -> {
                    logError(error, breadcrumber);
                });

        // Each saved capture path is delivered on the main thread because onPictureTakenFinished
        // updates views.
        pictureCallback
                .asObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(this::onPictureTakenFinished, error -> logError(error, breadcrumber));
    }

    @Override
    public void onPermissionsGranted() {
        camera.attach(preview);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean(KEY_HAS_FORCE_SHOWN_DIALOG, hasForceShownHelpDialog);
    }

    @Override
    public void onDispose() {
        camera.dispose();
        super.onDispose();
    }

    @OnClick(R.id.take_picture)
    void takePicture() {
        // The button stays disabled until retake() runs. The capture error path shows the error
        // and re-enables the button.
        takePictureButton.setEnabled(false);
        // The success value is ignored; the saved file path comes back through the pictureCallback
        // stream subscribed in onResume.
        camera.takePicture()
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(onNext -> {}, error -> {
                    showErrorWithToast(error, breadcrumber);
                    takePictureButton.setEnabled(true);
                });
    }

    @OnClick(R.id.need_help_button)
    void openHelpModal() {
        analyticsHub.track(TodosAnalyticsEvents.todoProofOfIncomePhotoHelpClicked);
        showHelpDialog();
    }

    void toggleFlash() {
        camera.toggleFlash()
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(isFlashOn -> {
                    // The emitted boolean is the new flash state and picks the icon; flashItem is
                    // set in onPrepareOptionsMenu, which runs before the item can be tapped.
                    flashItem.setIcon(isFlashOn ? R.drawable.ic_flash_on : R.drawable.ic_flash_off);
                }, error -> {
                    logError(error, breadcrumber);
                });
    }

    @OnClick(R.id.retake_button)
    void retake() {
        // INVISIBLE rather than GONE keeps each section's layout space, so swapping them does not
        // shift the other views.
        imagePreviewSection.setVisibility(View.INVISIBLE);
        takePictureSection.setVisibility(View.VISIBLE);
        camera.onSurfaceReady();
        takePictureButton.setEnabled(true);
    }

    @OnClick(R.id.confirm_button)
    void sendProofOfIncome() {
        // Uses the path from the latest capture, stored by onPictureTakenFinished.
        sendProofOfIncome(filePath);
    }

    public void onPictureTakenFinished(String filePath) {
        analyticsHub.track(TodosAnalyticsEvents.todoProofOfIncomePhotoCaptured);
        this.filePath = filePath;
        // Disk and memory caching are off so the preview decodes the file as it is now rather than
        // showing a cached copy.
        Glide.with(getActivity())
                .load(filePath)
                .apply(new RequestOptions()
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .skipMemoryCache(true))
                .into(previewImage);

        takePictureSection.setVisibility(View.INVISIBLE);
        imagePreviewSection.setVisibility(View.VISIBLE);
    }

    private void showHelpDialog() {
        new MaterialDialog.Builder(getContext())
                .title(R.string.verify_income_guidance_title)
                .content(R.string.verify_income_guidance_content)
                .positiveText(R.string.verify_income_guidance_positive)
                .show();
    }

    private void sendProofOfIncome(String filePath) {
        viewModel
                .uploadUserImage(filePath, ImageType.DOCUMENT_PROOF_OF_INCOME)
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .compose(RxSchedulersKt.<Boolean>ioToMainTransformer())
                .doOnSubscribe(() -> showProgressDialog(getString(R.string.uploading_image)))
                .subscribe(onSuccess -> {}, throwable -> showError(throwable, breadcrumber));
    }

    private void onImageSubmitted(User user) {
        // The User value is not used; any emission means the upload finished.
        showProgressSuccessAndFinish(breadcrumber);
    }

}
