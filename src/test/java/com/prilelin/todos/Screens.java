package com.prilelin.todos;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import org.robolectric.RuntimeEnvironment;

/** Test helper: what a user does on a screen (waits for it, types, draws a stroke) and finds on it. */
public final class Screens {
  private Screens() {}

  /** Lets the main looper run the app's work (its server calls answer on other threads) for about ms. */
  public static void idle(long ms) throws InterruptedException {
    long end = System.currentTimeMillis() + ms;
    do {
      shadowOf(Looper.getMainLooper()).idle();
      Thread.sleep(20);
    } while (System.currentTimeMillis() < end);
  }

  /** Types into the text field inside the view (an input widget wraps its EditText). */
  public static void type(View input, String text) {
    find(input, EditText.class).setText(text);
    shadowOf(Looper.getMainLooper()).idle();
  }

  /** A finger's stroke across the drawing view. */
  public static void draw(View canvas) {
    int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
    for (int i = 0; i < actions.length; i++) {
      canvas.dispatchTouchEvent(MotionEvent.obtain(0, 0, actions[i], 20 + 40 * i, 20 + 25 * i, 0));
    }
    shadowOf(Looper.getMainLooper()).idle();
  }

  /** The texts that the view's tree shows, one a line. */
  public static String texts(View view) {
    StringBuilder out = new StringBuilder();
    if (view instanceof android.widget.TextView && view.isShown()) out.append(((android.widget.TextView) view).getText()).append('\n');
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.append(texts(((ViewGroup) view).getChildAt(i)));
    }
    return out.toString();
  }

  /** The first view of the type in the view's tree. */
  public static <T extends View> T find(View view, Class<T> type) {
    if (type.isInstance(view)) return type.cast(view);
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        T found = find(((ViewGroup) view).getChildAt(i), type);
        if (found != null) return found;
      }
    }
    return null;
  }

  /** The storage (and camera) permissions the signature and photo screens ask for, granted. */
  public static void grantStorageAndCamera() {
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
  }
}
