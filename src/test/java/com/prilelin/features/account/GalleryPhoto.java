package com.prilelin.features.account;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.prilelin.R;
import com.prilelin.camera.CropPhotoActivity;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.File;
import java.io.FileOutputStream;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * Test helper: the device's side of picking a profile photo from the gallery. A gallery app is installed and storage
 * access granted; the picker dialog's "Choose from gallery" is tapped, the gallery answers with a photo file, and the
 * app's crop screen that the host starts is run and confirmed, its result returned to the host as a device would
 * (host stopped while the other screen shows, restarted, the result delivered, resumed).
 */
public final class GalleryPhoto {
  private GalleryPhoto() {}

  /** FileProvider keeps its roots in a static cache, which in Robolectric outlives an earlier test's app (and its cache folder): cleared. */
  static void forgetFileProviderRoots() throws Exception {
    java.lang.reflect.Field roots = android.support.v4.content.FileProvider.class.getDeclaredField("sCache");
    roots.setAccessible(true);
    ((java.util.Map<?, ?>) roots.get(null)).clear();
  }

  /** Installs a gallery and grants storage access; returns a picked photo (a blue 600x600 JPEG). */
  public static File install() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    forgetFileProviderRoots();
    shadowOf(app).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
    ResolveInfo gallery = new ResolveInfo();
    gallery.activityInfo = new ActivityInfo();
    gallery.activityInfo.packageName = "gallery";
    gallery.activityInfo.name = "Gallery";
    shadowOf(app.getPackageManager()).addResolveInfoForIntent(
        new Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE).setType("image/*"), gallery);
    File photo = new File(app.getCacheDir(), "gallery-photo.jpg");
    Bitmap bitmap = Bitmap.createBitmap(600, 600, Bitmap.Config.ARGB_8888);
    bitmap.eraseColor(Color.BLUE);
    try (FileOutputStream out = new FileOutputStream(photo)) {
      bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
    }
    return photo;
  }

  /** With the photo picker's dialog showing on the host: chooses the gallery, picks the photo, crops it. */
  public static void pickAndCrop(ActivityController<? extends Activity> host, File photo) throws Exception {
    MaterialDialog picker = (MaterialDialog) ShadowDialog.getLatestDialog();
    SignedIn.row(picker.getRecyclerView(), picker.getItems().indexOf(host.get().getString(R.string.choose_from_gallery))).performClick();
    com.prilelin.Screens.until(() -> shadowOf(host.get()).peekNextStartedActivityForResult() != null);
    Intent chooser = shadowOf(host.get()).getNextStartedActivity();
    host.pause().stop();
    returnResult(host, chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));

    com.prilelin.Screens.until(() -> shadowOf(host.get()).peekNextStartedActivityForResult() != null);
    Intent crop = shadowOf(host.get()).getNextStartedActivity();
    host.pause();
    ActivityController<CropPhotoActivity> cropper = Robolectric.buildActivity(CropPhotoActivity.class, crop).setup();
    host.stop();
    CropImageView image = cropper.get().findViewById(R.id.crop_image_view);
    com.prilelin.Screens.until(() -> image.getCroppedImage() != null);
    cropper.get().findViewById(R.id.confirm_button).performClick();
    com.prilelin.Screens.until(() -> cropper.get().isFinishing());
    View screen = cropper.get().getWindow().getDecorView(); // it still shows, and draws its frames, until it ends
    screen.draw(new Canvas(Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888)));
    returnResult(host, crop, shadowOf(cropper.get()).getResultCode(), shadowOf(cropper.get()).getResultIntent());
    cropper.pause().stop().destroy();
  }

  private static void returnResult(ActivityController<? extends Activity> host, Intent request, int code, Intent result) {
    host.restart();
    shadowOf(host.get()).receiveResult(request, code, result);
    host.resume();
  }
}
