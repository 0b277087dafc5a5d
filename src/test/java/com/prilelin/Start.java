package com.prilelin;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import com.prilelin.di.ComponentManager;

import stubdevice.PlayServices;
import stubserver.StubServer;

/**
 * The program's start, with Robolectric as the device (README): starts the stand-in server in this JVM, lets Robolectric
 * create the Application that the manifest names, launches the manifest's launcher activity as a device would, follows
 * the activities it starts until one stays; where that one shows the version gate's dialog, saves the screen to
 * target/start-dialog.png and taps the dialog's Continue, then follows on. Prints which activity it reached and saves
 * the screen to target/start-screen.png. Run: mvn -B test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = BlinkerApplication.class) // the manifest's; other tests take a plain one
public class Start {

    @org.junit.After
    public void dropGraph() {
        ComponentManager.setInstance(null); // it outlives this Application in Robolectric's class loader
    }

    @Test
    public void start() throws Exception {
        StubServer.start();
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("start: application " + app.getClass().getName());
        Activity reached = launch(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog instanceof MaterialDialog && dialog.isShowing()) { // the version gate: its Continue is the way on
            System.out.println("start: dialog on " + reached.getClass().getName() + ": "
                    + ((MaterialDialog) dialog).getTitleView().getText() + "; screenshot " + screenshot(new File("target/start-dialog.png")));
            tap(((MaterialDialog) dialog).getActionButton(DialogAction.POSITIVE));
            reached = follow();
        }
        System.out.println("start: reached " + reached.getClass().getName());
        System.out.println("start: screenshot " + screenshot(new File("target/start-screen.png")));
    }

    /** The activity showing, driven through its lifecycle as a device would. */
    private static ActivityController<? extends Activity> showing;

    /** Starts the intent's activity and follows the ones it starts (see {@link #follow()}). */
    public static Activity launch(Intent intent) throws Exception {
        showing = null;
        PlayServices.install(); // a phone's Play services (stubs/device), whose advertising-id service no one can bind
        show(intent);
        return follow();
    }

    /**
     * Starts each activity of this app that the one showing starts, until none is started for eight seconds (the app's
     * background work runs on its own threads meanwhile, and the landing waits up to five for deep links); returns the
     * one showing then.
     */
    public static Activity follow() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        long quietSince = System.currentTimeMillis(), end = quietSince + 60_000;
        while (System.currentTimeMillis() - quietSince < 8_000 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next == null) {
                Thread.sleep(50);
                continue;
            }
            ResolveInfo target = app.getPackageManager().resolveActivity(next, 0);
            if (target != null && app.getPackageName().equals(target.activityInfo.packageName)) {
                show(next.setClassName(app, target.activityInfo.name));
            }
            quietSince = System.currentTimeMillis();
        }
        return showing.get();
    }

    /** Starts the intent's activity on top of the one showing, which pauses, stops, and is destroyed if it finished. */
    private static void show(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        ActivityController<? extends Activity> previous = showing;
        if (previous != null) {
            previous.pause();
        }
        showing = Robolectric.buildActivity(type, intent).setup();
        if (previous != null && previous.get().isFinishing()) {
            previous.stop().destroy();
        } else if (previous != null) {
            previous.stop();
        }
    }

    /** A finger's tap on the middle of the view, in its window (the window on top where the finger lands). */
    public static void tap(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now + 80, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The screen: every visible window of the app, bottom to top, placed by its gravity as the window manager places it,
     * with the dim that a window such as a dialog asks for behind it.
     */
    @SuppressWarnings("unchecked")
    static File screenshot(File out) throws Exception {
        DisplayMetrics screen = RuntimeEnvironment.getApplication().getResources().getDisplayMetrics();
        Bitmap bitmap = Bitmap.createBitmap(screen.widthPixels, screen.heightPixels, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        List<View> windows = (List<View>) field("mViews").get(WindowManagerGlobal.getInstance());
        List<WindowManager.LayoutParams> params = (List<WindowManager.LayoutParams>) field("mParams").get(WindowManagerGlobal.getInstance());
        for (int i = 0; i < windows.size(); i++) {
            View window = windows.get(i);
            WindowManager.LayoutParams lp = params.get(i);
            if (window.getVisibility() != View.VISIBLE || window.getWidth() == 0 || window.getHeight() == 0) {
                continue;
            }
            if ((lp.flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) {
                canvas.drawColor(Color.argb(Math.round(lp.dimAmount * 255), 0, 0, 0));
            }
            Rect frame = new Rect();
            Gravity.apply(lp.gravity, window.getWidth(), window.getHeight(), new Rect(0, 0, screen.widthPixels, screen.heightPixels), lp.x, lp.y, frame);
            canvas.save();
            canvas.translate(frame.left, frame.top);
            window.draw(canvas);
            canvas.restore();
        }
        try (OutputStream os = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        return out;
    }

    private static Field field(String name) throws NoSuchFieldException {
        Field field = WindowManagerGlobal.class.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }
}
