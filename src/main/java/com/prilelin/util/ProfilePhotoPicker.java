/*
 * Lets the user take a profile photo with the camera or pick one from the gallery, hosted by a
 * support Fragment or an Activity. A dialog offers the options; each choice requests runtime
 * permissions through RxPermissions converted to RxJava 2, shows a rationale dialog if one is
 * refused, and otherwise starts the camera or a chooser for a result. Camera output goes to a
 * FileProvider uri for a cache file named from the id, and that uri is the only state written to a
 * Parcel. After unparceling, attachFragment or attachActivity must run before any dialog or intent
 * work, since context and the requester are not restored.
 */
package com.prilelin.util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.content.FileProvider;
import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.prilelin.R;
import com.prilelin.analytics.hub.AnalyticsTracker;
import com.prilelin.base.BaseRxFragment;
import com.prilelin.common.util.FileUtils;
import com.prilelin.features.account.AccountAnalyticsEvents;
import com.prilelin.util.events.LogErrorSubscriber;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class ProfilePhotoPicker implements Parcelable {
    /**
     * Rebuilds a picker holding only photoUri; host, analytics and listeners stay null.
     */
    public static final Parcelable.Creator<ProfilePhotoPicker> CREATOR = new Parcelable.Creator<ProfilePhotoPicker>() {
        @Override
        public ProfilePhotoPicker createFromParcel(Parcel in) {
            ProfilePhotoPicker picker = new ProfilePhotoPicker();
            picker.photoUri = in.readParcelable(Uri.class.getClassLoader());

            return picker;
        }

        @Override
        public ProfilePhotoPicker[] newArray(int size) {
            // A negative size yields an empty array instead of a NegativeArraySizeException.
            return new ProfilePhotoPicker[Math.max(size, 0)];
        }

    };
    /**
     * Package-private so the CREATOR can set it; the camera writes its image here.
     */
    Uri photoUri;
    /**
     * Host for startActivityForResult when no fragment is attached; the fragment is tried first if
     * both are set.
     */
    private Activity activity;
    private Context context;
    private com.tbruyelle.rxpermissions.RxPermissions permissionsRequester;
    private Fragment fragment;
    private AnalyticsTracker analytics;
    private PermissionDeniedListener permissionListener;
    /**
     * Holds the permission-request subscriptions that dispose() cancels.
     */
    private io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();

    ProfilePhotoPicker() {
    }

    public ProfilePhotoPicker(BaseRxFragment fragment, String id, AnalyticsTracker analytics) {
        // Must run first: it sets context, which the cache file and FileProvider lookup below
        // need.
        attachFragment(fragment);

        this.analytics = analytics;

        File newPhotoFile = FileUtils.getCacheFile(context, id + ".jpg");

        // The authority is the package name plus ".fileprovider" and must match a declared
        // FileProvider, or getUriForFile throws IllegalArgumentException.
        photoUri = FileProvider.getUriForFile(context,
                context.getApplicationContext().getPackageName() + ".fileprovider",
                newPhotoFile);
    }

    public ProfilePhotoPicker(Activity activity, String id, AnalyticsTracker analytics) {

        attachActivity(activity);

        this.analytics = analytics;

        File newPhotoFile = FileUtils.getCacheFile(context, id + ".jpg");

        photoUri = FileProvider.getUriForFile(context,
                context.getApplicationContext().getPackageName() + ".fileprovider",
                newPhotoFile);

    }

    public void dispose() {
        if (disposables != null) {
            // A disposed CompositeDisposable also disposes anything added later at once, so
            // permission requests made afterwards are cancelled.
            disposables.dispose();
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(photoUri, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public void showDialog(String label) {
        showPhotoOptions(null, label, null);
    }

    public void showPhotoOptions(PhotoDeleteListener photoDeleteListener, String label, DialogInterface.OnDismissListener onDismissListener) {

        final MaterialDialog.Builder builder = new MaterialDialog.Builder(context);

        if (onDismissListener != null) {
            builder.dismissListener(onDismissListener);
        }

        // photoUri is null only for a picker built by the no-arg constructor or unparceled without
        // a uri; then only an error dialog with OK is shown.
        if (!hasPhoto()) {
            builder.title(R.string.error_no_cache).positiveText(R.string.ok);
        } else {

            final String takePhotoLabel = context.getString(R.string.take_photo);
            final String chooseLabel = context.getString(R.string.choose_from_gallery);
            final String deleteLabel = context.getString(R.string.delete_photo);

            builder
                    .title(label)
                    .negativeText(R.string.cancel);

            // Double-brace initializer, an anonymous ArrayList subclass; order gives take photo
            // index 0, gallery 1, delete 2.
            List<String> choices = new ArrayList<String>() {{
                add(takePhotoLabel);
                add(chooseLabel);
            }};

            // Delete appears only with a listener, so showDialog never offers it.
            if (photoDeleteListener != null) {
                choices.add(deleteLabel);
            }

            // Choices are told apart by their label text, not by index.
            builder.items(choices).itemsCallback((dialog, view, which, text) -> onOptionSelected(takePhotoLabel, chooseLabel, deleteLabel, photoDeleteListener, dialog, view, which, text));
        }

        builder.show();
    }

    private void onOptionSelected(String takePhotoLabel, String chooseLabel, String deleteLabel, PhotoDeleteListener photoDeleteListener, MaterialDialog dialog, View view, int which, CharSequence text) {
        // Each choice starts its flow and then dismisses the dialog.
        if (text.equals(takePhotoLabel)) {
            takePhoto();
            dialog.dismiss();
        } else if (text.equals(chooseLabel)) {
            chooseFromGallery();
            dialog.dismiss();
        } else if (text.equals(deleteLabel)) {
            photoDeleteListener.onDeleteRequested();
            dialog.dismiss();
        }
    }

    /**
     * Replaces context and the permission requester; if the fragment has no activity yet,
     * requireNonNull throws.
     */
    public void attachFragment(Fragment fragment) {

        this.fragment = fragment;
        context = fragment.getActivity();
        permissionsRequester = new com.tbruyelle.rxpermissions.RxPermissions(Objects.requireNonNull(fragment.getActivity()));
    }

    public void attachActivity(Activity activity) {

        this.activity = activity;
        context = activity;
        permissionsRequester = new com.tbruyelle.rxpermissions.RxPermissions(activity);
    }

    public Uri getPhotoUri() {
        return photoUri;
    }

    private void takePhoto() {

        if (analytics != null) {
            analytics.track(AccountAnalyticsEvents.accountProfileImageTakePhoto);
        }
        requestCameraPermission();
    }

    private void requestCameraPermission() {

        // The result arrives on the main thread and errors are only logged; granted leads on to
        // the storage request, refused to the camera rationale.
        disposables.add(hu.akarnokd.rxjava.interop.RxJavaInterop.toV2Observable(permissionsRequester.request(new String[]{Manifest.permission.CAMERA}))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onCameraPermissionResult, new LogErrorSubscriber<>()::onError));
    }

    private void onCameraPermissionResult(Boolean granted) throws Exception {
        if (granted) {
            requestStoragePermissionForCamera();
        } else {
            showCameraPermissionRationale();
        }
    }

    private void requestStoragePermissionForCamera() {

        // Second step of the camera flow: capture starts only once both camera and storage
        // permission are granted.
        disposables.add(hu.akarnokd.rxjava.interop.RxJavaInterop.toV2Observable(permissionsRequester.request(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onStoragePermissionForCameraResult));
    }

    private void onStoragePermissionForCameraResult(Boolean granted) throws Exception {
        if (granted) {
            captureFromCamera();
        } else {
            showStoragePermissionRationale();
        }
    }

    /**
     * The gallery flow asks only for storage permission.
     */
    private void requestStoragePermissionForGallery() {

        disposables.add(hu.akarnokd.rxjava.interop.RxJavaInterop.toV2Observable(permissionsRequester.request(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onStoragePermissionForGalleryResult));
    }

    private void onStoragePermissionForGalleryResult(Boolean granted) throws Exception {
        if (granted) {
            chooseFromLibrary();
        } else {
            showStoragePermissionRationale();
        }
    }

    private void chooseFromLibrary() {

        if (analytics != null) {
            analytics.track(AccountAnalyticsEvents.accountProfileImageChooseFromLibrary);
        }

        // GET_CONTENT with CATEGORY_OPENABLE asks for any image that can be opened as a stream,
        // shown in a chooser; the result returns with request code 1001.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("image/*");
        // If neither host can resolve the intent, nothing happens.
        if (fragment != null && intent.resolveActivity(fragment.getActivity().getPackageManager()) != null) {
            fragment.startActivityForResult(Intent.createChooser(intent, "Select Picture"), 1001);
        } else if (activity != null && intent.resolveActivity(activity.getPackageManager()) != null) {
            activity.startActivityForResult(Intent.createChooser(intent, "Select Picture"), 1001);
        }
    }

    private void showCameraPermissionRationale() {
        // Dismissing this dialog, by OK or otherwise, reports the denial to permissionListener if
        // one is set.
        new MaterialDialog.Builder(context)
                .title(R.string.enable_camera_permission_title)
                .content(R.string.enable_camera_permission_content)
                .positiveText(R.string.ok)
                .dismissListener((DialogInterface.OnDismissListener) this::onCameraRationaleDismissed)
                .show();
    }

    private void onCameraRationaleDismissed(DialogInterface dialogInterface) {
        if (permissionListener != null) {
            permissionListener.onPermissionDenied();
        }
    }

    private void chooseFromGallery() {
        requestStoragePermissionForGallery();
    }

    private void showStoragePermissionRationale() {
        new MaterialDialog.Builder(context)
                .title(R.string.enable_storage_permission_title)
                .content(R.string.enable_storage_permission_content)
                .positiveText(R.string.ok)
                .dismissListener((DialogInterface.OnDismissListener) this::onStorageRationaleDismissed)
                .show();
    }

    private void onStorageRationaleDismissed(DialogInterface dialogInterface) {
        if (permissionListener != null) {
            permissionListener.onPermissionDenied();
        }
    }

    private void captureFromCamera() {
        // EXTRA_OUTPUT makes the camera app write the full image to photoUri instead of returning
        // a thumbnail.
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);

        List<ResolveInfo> resInfoList = context.getPackageManager()
                .queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);

        // Each app that could handle the capture gets read and write access to the uri, since
        // other apps cannot use a FileProvider uri without a grant; revokePhotoPermission takes
        // these back.
        for (ResolveInfo resolveInfo : resInfoList) {
            String packageName = resolveInfo.activityInfo.packageName;
            context.grantUriPermission(packageName, photoUri,
                    Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }

        // The result returns with request code 2002.
        if (fragment != null && intent.resolveActivity(fragment.getActivity().getPackageManager()) != null) {
            fragment.startActivityForResult(intent, 2002);
        } else if (activity != null && intent.resolveActivity(activity.getPackageManager()) != null) {
            activity.startActivityForResult(intent, 2002);
        }
    }

    private boolean hasPhoto() {
        return photoUri != null;
    }

    /**
     * Takes back the grants made in captureFromCamera for every package; needs context to be set.
     */
    public void revokePhotoPermission() {
        context.revokeUriPermission(photoUri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
    }

    /**
     * Notified when either permission rationale dialog is dismissed.
     */
    public void setPermissionListener(PermissionDeniedListener permissionListener) {
        this.permissionListener = permissionListener;
    }

    /**
     * Implemented by callers that want a delete option in the photo dialog.
     */
    public interface PhotoDeleteListener {
        void onDeleteRequested();
    }

    public interface PermissionDeniedListener {
        void onPermissionDenied();
    }
}
