/*
 * Writes an 800x600 red JPEG to the cache directory and opens the crop activity on it, asking for
 * an oval crop titled "Avatar" at ratio 1:1 with a maximum size of 400. It then checks the result
 * after confirm and after cancel. Loading and cropping finish later, so the helpers poll: they
 * sleep 20 ms and drain the main looper, up to 250 times (about five seconds), until a crop exists
 * or the activity is finishing. Native graphics mode makes bitmap encoding and decoding work on
 * real pixels.
 */
package com.prilelin.camera;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.util.Pair;

import com.prilelin.R;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** The crop screen loads a picked photo and returns it cropped to the asked ratio and size; cancel returns no file. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CropPhotoActivityTest {

  private static CropPhotoActivity open(File photo) throws Exception {
    Intent intent = CropPhotoActivity.newIntent(RuntimeEnvironment.getApplication(), Uri.fromFile(photo), CropImageView.CropShape.OVAL,
        "Avatar", new Pair<>(1, 1), 400);
    // setup() drives the activity through create, start and resume, and makes it visible.
    CropPhotoActivity activity = Robolectric.buildActivity(CropPhotoActivity.class, intent).setup().get();
    CropImageView image = activity.findViewById(R.id.crop_image_view);
    // The loop stops as soon as a cropped image is available. If none ever appears, open still
    // returns after about five seconds and the later asserts fail.
    for (int i = 0; i < 250 && image.getCroppedImage() == null; i++) {
      Thread.sleep(20);
      shadowOf(Looper.getMainLooper()).idle();
    }
    return activity;
  }

  private static File photo() throws Exception {
    File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.jpg");
    Bitmap bitmap = Bitmap.createBitmap(800, 600, Bitmap.Config.ARGB_8888);
    bitmap.eraseColor(Color.RED);
    try (FileOutputStream out = new FileOutputStream(photo)) {
      bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
    }
    return photo;
  }

  @Test
  public void aConfirmedCropReturnsASquareFileOfTheMaximumSize() throws Exception {
    CropPhotoActivity activity = open(photo());
    assertEquals("Avatar", ((android.widget.TextView) activity.findViewById(R.id.image_title)).getText().toString());
    activity.findViewById(R.id.confirm_button).performClick();
    // The confirm click finishes the activity only after work the looper must run, so this waits
    // for isFinishing.
    for (int i = 0; i < 250 && !activity.isFinishing(); i++) {
      Thread.sleep(20);
      shadowOf(Looper.getMainLooper()).idle();
    }
    assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    Bitmap cropped = BitmapFactory.decodeFile(shadowOf(activity).getResultIntent().getData().getPath());
    // From an 800x600 source, the 1:1 ratio with a maximum of 400 gives a 400x400 file.
    assertEquals(400, cropped.getWidth());
    assertEquals(400, cropped.getHeight());
  }

  @Test
  public void cancelReturnsNoFile() throws Exception {
    CropPhotoActivity activity = open(photo());
    activity.findViewById(R.id.cancel_button).performClick();
    // Cancel is checked at once, without polling: the result intent exists but has no
    // "key_error_code" extra.
    assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
    assertEquals(null, shadowOf(activity).getResultIntent().getSerializableExtra("key_error_code"));
  }
}
