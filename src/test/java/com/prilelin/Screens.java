package com.prilelin;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.prilelin.api.BlinkerApi;
import com.prilelin.api.Environments;
import com.prilelin.di.ComponentManager;

import java.util.function.BooleanSupplier;

import okhttp3.OkHttpClient;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import retrofit2.converter.gson.GsonConverterFactory;
import stubserver.StubServer;

/**
 * Test helper for screen tests under the app's own Application: a user signed in through the app's LoginManager with
 * the configuration the landing loads, activities started with the app's intents, the main looper run until a condition holds.
 */
public final class Screens {
  private Screens() {}

  public static void signIn(String email, String password) throws Exception {
    StubServer.start();
    ComponentManager.getInstance().getComponent().getLoginManager().signIn(email, password).blockingGet();
    ComponentManager.getInstance().getComponent().getConfigurationClient().setConfiguration(new BlinkerApi(
        GsonConverterFactory.create(BlinkerGson.getGson()), new OkHttpClient(), Environments.PRODUCTION).getConfigApi().getConfiguration().blockingGet());
  }

  public static <T extends Activity> T open(Intent intent) throws Exception {
    @SuppressWarnings("unchecked")
    Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
    ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
    idle();
    return controller.get();
  }

  public static void idle() {
    shadowOf(Looper.getMainLooper()).idle();
  }

  /** Runs the main looper until the condition holds (the app's network calls answer on their own threads), at most 10 s. */
  public static void until(BooleanSupplier condition) throws InterruptedException {
    for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
      Thread.sleep(20);
      idle();
    }
    assertTrue(condition.getAsBoolean());
  }

  /** The shown view with this text, or null. */
  public static View withText(View root, String text) {
    if (root.getVisibility() != View.VISIBLE) return null;
    if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return root;
    if (root instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
        View found = withText(((ViewGroup) root).getChildAt(i), text);
        if (found != null) return found;
      }
    }
    return null;
  }

  public static String text(Activity activity, int id) {
    return ((TextView) activity.findViewById(id)).getText().toString();
  }

  /** Lets the main looper run the app's work (its server calls answer on other threads) for about ms. */
  public static void idle(long ms) throws InterruptedException {
    long end = System.currentTimeMillis() + ms;
    do {
      idle();
      Thread.sleep(20);
    } while (System.currentTimeMillis() < end);
    idle();
  }

  /** Types into the text field inside the view (an input widget wraps its EditText). */
  public static void type(View input, String text) {
    find(input, android.widget.EditText.class).setText(text);
    idle();
  }

  /** Types the keys into the text field inside the view one at a time at its cursor, as a keyboard does: a key the field's keyboard lacks goes unheard. */
  public static void keys(View input, String keys) {
    android.widget.EditText field = find(input, android.widget.EditText.class);
    field.setSelection(field.length());
    for (char key : keys.toCharArray()) {
      field.getText().insert(field.getSelectionEnd(), String.valueOf(key));
      idle();
    }
  }

  /** The keyboard's action key in the text field inside the view: the action the field asks the keyboard for (Next, Done, Search), or a new line where it asks for none (a field of many lines). */
  public static void action(View input) {
    android.widget.EditText field = find(input, android.widget.EditText.class);
    android.view.inputmethod.EditorInfo asked = new android.view.inputmethod.EditorInfo();
    android.view.inputmethod.InputConnection keyboard = field.onCreateInputConnection(asked);
    if ((asked.imeOptions & android.view.inputmethod.EditorInfo.IME_FLAG_NO_ENTER_ACTION) != 0) keyboard.commitText("\n", 1);
    else keyboard.performEditorAction(asked.imeOptions & android.view.inputmethod.EditorInfo.IME_MASK_ACTION);
    idle();
  }

  /** A finger's stroke across the drawing view, and the frame that shows it (as a phone's, before the next touch). */
  public static void draw(View canvas) throws Exception {
    int[] actions = {android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_MOVE, android.view.MotionEvent.ACTION_MOVE, android.view.MotionEvent.ACTION_UP};
    for (int i = 0; i < actions.length; i++) {
      canvas.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, actions[i], 20 + 40 * i, 20 + 25 * i, 0));
    }
    idle();
    Start.frame();
  }

  /** The texts that the view's tree shows, one a line. */
  public static String texts(View view) {
    StringBuilder out = new StringBuilder();
    if (view instanceof TextView && view.isShown()) out.append(((TextView) view).getText()).append('\n');
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.append(texts(((ViewGroup) view).getChildAt(i)));
    }
    return out.toString();
  }

  /** The title of each row of the list (a header's text, a card's first line), scrolled to each as a finger would. */
  public static String rows(RecyclerView list) {
    StringBuilder out = new StringBuilder();
    for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
      list.scrollToPosition(i);
      idle();
      out.append(texts(list.findViewHolderForAdapterPosition(i).itemView).split("\n")[0]).append('\n');
    }
    return out.toString();
  }

  /** Taps the list's row at the position by its place, and gives the activity that it starts. */
  public static Intent tapRow(RecyclerView list, int position) {
    list.scrollToPosition(position);
    idle();
    Start.tap(list.findViewHolderForAdapterPosition(position).itemView);
    return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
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
    shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE,
        android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.CAMERA);
  }
}
