package com.prilelin;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Handler;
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
import java.time.Duration;
import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowView;
import org.robolectric.util.ReflectionHelpers;

import com.prilelin.di.ComponentManager;

import stubdevice.DeviceBack;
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

    /** The activities of the task, bottom to top, each driven through its lifecycle as a device would. */
    private static final List<Shown> task = new ArrayList<>();

    /**
     * An activity of the task, with the intent that started it and the request code its starter waits on (-1: none), and
     * the ones it started for a result that finished beneath another, whose results it gets when it comes back.
     */
    private static final class Shown {
        final ActivityController<? extends Activity> controller;
        final Intent intent;
        final int requestCode;
        final List<Shown> finished = new ArrayList<>();

        Shown(ActivityController<? extends Activity> controller, Intent intent, int requestCode) {
            this.controller = controller;
            this.intent = intent;
            this.requestCode = requestCode;
        }
    }

    /** Starts the intent's activity and follows the ones it starts (see {@link #follow()}). */
    public static Activity launch(Intent intent) throws Exception {
        task.clear();
        PlayServices.install(); // a phone's Play services (stubs/device), whose advertising-id service no one can bind
        show(intent, -1);
        return follow();
    }

    /**
     * Starts each activity of this app that the ones showing start, in the order they were started, and when the one on
     * top finishes, ends it and hands its result to the one beneath, which comes back, or ends in turn unresumed if it
     * finished on that result; goes up as the one on top asks
     * (see {@link #navigateUp(Intent)}); until nothing changes for eight
     * seconds (the app's background work runs on its own threads meanwhile, and the landing waits up to five for deep
     * links). The main looper's clock moves as real time passes and the screen draws its frames, so delayed posts,
     * animations and scrolls run as on a phone. Returns the one showing then.
     */
    public static Activity follow() throws Exception {
        ShadowView.setUseRealViewAnimations(true); // the view animations that start meanwhile run in the frames drawn
        try {
            return following();
        } finally {
            ShadowView.setUseRealViewAnimations(false); // else Robolectric's runner, for a test's own idling draws no frames
        }
    }

    private static Activity following() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        long quietSince = System.currentTimeMillis(), end = quietSince + 60_000, clock = quietSince;
        while (System.currentTimeMillis() - quietSince < 8_000 && System.currentTimeMillis() < end) {
            long now = System.currentTimeMillis();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(now - clock));
            clock = now;
            frame();
            Intent up = ((DeviceBack) shadowOf(top())).takeUpIntent();
            if (up != null) {
                navigateUp(up);
                quietSince = System.currentTimeMillis();
                continue;
            }
            List<Intent> started = new ArrayList<>();
            for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) {
                started.add(0, next); // the host hands the newest first
            }
            Map<Intent, Integer> requestCodes = new IdentityHashMap<>(); // the same starts, in the host's other list
            for (ShadowActivity.IntentForResult next; (next = shadowOf(top()).getNextStartedActivityForResult()) != null; ) {
                requestCodes.put(next.intent, next.requestCode);
            }
            if (!started.isEmpty()) {
                for (Intent next : started) {
                    ResolveInfo target = app.getPackageManager().resolveActivity(next, 0);
                    if (target != null && app.getPackageName().equals(target.activityInfo.packageName)) {
                        show(next, requestCodes.getOrDefault(next, -1));
                    }
                }
            } else if (top().isFinishing() && task.size() > 1) {
                Shown done = task.remove(task.size() - 1), beneath = task.get(task.size() - 1);
                (done.controller.get().isResumed() ? done.controller.pause() : done.controller).stop().destroy();
                beneath.controller.restart();
                if (done.requestCode >= 0) {
                    beneath.finished.add(done);
                }
                for (Shown result : beneath.finished) {
                    shadowOf(beneath.controller.get()).receiveResult(result.intent, shadowOf(result.controller.get()).getResultCode(), shadowOf(result.controller.get()).getResultIntent());
                }
                beneath.finished.clear();
                if (!beneath.controller.get().isFinishing()) { // one that finished on its results ends unresumed, as on a phone
                    beneath.controller.resume();
                }
            } else {
                Thread.sleep(50);
                continue;
            }
            quietSince = System.currentTimeMillis();
        }
        return top();
    }

    /**
     * The user presses Home (or another app comes on top) and, after the work given, comes back: the activity on top
     * pauses and stops, then restarts, starts and resumes, as on a phone (no recreation).
     */
    public static void away(Runnable meanwhile) {
        ActivityController<? extends Activity> top = task.get(task.size() - 1).controller;
        top.pause().stop();
        meanwhile.run();
        top.restart().resume();
    }

    private static Activity top() {
        return task.get(task.size() - 1).controller.get();
    }

    /**
     * Starts the intent's activity on top of the one showing, which pauses and stops, and is destroyed if it finished; as
     * the platform does, a clear-top start of an activity in the task ends the ones above it, a new task's clearing start
     * ends them all, and the activity of a single-top start that is then on top gets the intent anew.
     */
    private static void show(Intent intent, int requestCode) throws ClassNotFoundException {
        Application app = RuntimeEnvironment.getApplication();
        ActivityInfo info = app.getPackageManager().resolveActivity(intent, 0).activityInfo;
        Class<? extends Activity> type = Class.forName(info.name).asSubclass(Activity.class);
        int flags = intent.getFlags(), at = -1;
        for (int i = 0; i < task.size(); i++) {
            if (type.isInstance(task.get(i).controller.get())) {
                at = i;
            }
        }
        boolean clearTask = (flags & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0;
        boolean clearTop = (flags & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0 || info.launchMode == ActivityInfo.LAUNCH_SINGLE_TASK;
        boolean singleTop = (flags & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0 || info.launchMode != ActivityInfo.LAUNCH_MULTIPLE;
        int keep = clearTask ? 0 : clearTop && at >= 0 ? (singleTop ? at + 1 : at) : task.size();
        Shown previous = task.isEmpty() ? null : task.get(task.size() - 1);
        if (previous != null && previous.controller.get().isResumed()) {
            previous.controller.pause();
        }
        endAbove(keep, previous);
        if (singleTop && at >= 0 && at == task.size() - 1) { // it gets the intent anew where it is
            ActivityController<? extends Activity> again = task.get(at).controller;
            (task.get(at) == previous ? again : again.restart()).newIntent(intent).resume();
            return;
        }
        ActivityController<? extends Activity> next = Robolectric.buildActivity(type, new Intent(intent).setClassName(app, info.name)).setup();
        if (previous != null && task.contains(previous)) {
            previous.controller.stop();
            if (previous.controller.get().isFinishing()) {
                task.remove(previous);
                previous.controller.destroy();
                if (previous.requestCode >= 0 && !task.isEmpty()) { // its starter gets its result when it comes back
                    task.get(task.size() - 1).finished.add(previous);
                }
            }
        }
        task.add(new Shown(next, intent, requestCode));
    }

    /**
     * Up navigation from the activity on top, as the platform's task has it: the activities above the up intent's
     * activity in the task end, and that one gets the intent anew where it is, if it is single-top or the intent clears
     * the top; else it ends too and the intent starts it again. Where the task holds none, only the one on top ends.
     */
    private static void navigateUp(Intent up) throws ClassNotFoundException {
        ActivityInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(up, 0).activityInfo;
        int at = -1;
        for (int i = 0; i < task.size() - 1; i++) {
            if (task.get(i).controller.get().getClass().getName().equals(info.name)) {
                at = i;
            }
        }
        Shown asking = task.get(task.size() - 1);
        if (at < 0) {
            asking.controller.get().finish();
            return;
        }
        asking.controller.pause();
        boolean anew = (up.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0 || info.launchMode != ActivityInfo.LAUNCH_MULTIPLE;
        endAbove(anew ? at + 1 : at, asking);
        if (anew) {
            task.get(at).controller.restart().newIntent(up).resume();
        } else {
            show(up, -1);
        }
    }

    /** Ends the task's activities above the first {@code keep}, top first: the paused one stops, the ones beneath it have. */
    private static void endAbove(int keep, Shown paused) {
        while (task.size() > keep) {
            Shown ended = task.remove(task.size() - 1);
            (ended == paused ? ended.controller.stop() : ended.controller).destroy();
        }
    }

    /**
     * A frame of the screen, as a phone's display draws one: each window that changed draws itself at the main looper's
     * time, which steps a view's scroll on (as a pager's smooth scroll to the page of a tab) and a view's animation that
     * started in {@link #follow()} or {@link #pullDown(View)}, whose start and end the view hears as on a phone
     * (Robolectric's own runner, which runs the others, clears them unheard). The windows are hardware-drawn, as the
     * platform makes them here: the window's renderer records anew only the views that were invalidated since their last
     * recording and keeps the others' recorded drawing, so a view that nothing invalidated is not drawn again.
     */
    @SuppressWarnings("unchecked")
    public static void frame() throws Exception {
        for (View window : new ArrayList<>((List<View>) field("mViews").get(WindowManagerGlobal.getInstance()))) {
            if (window.isDirty() && window.getVisibility() == View.VISIBLE && window.getWidth() > 0 && window.getHeight() > 0) {
                Object attachInfo = ReflectionHelpers.getField(window, "mAttachInfo");
                ReflectionHelpers.setField(attachInfo, "mDrawingTime", SystemClock.uptimeMillis());
                ReflectionHelpers.callInstanceMethod(ReflectionHelpers.getField(attachInfo, "mThreadedRenderer"), "updateViewTreeDisplayList",
                        ReflectionHelpers.ClassParameter.from(View.class, window));
            }
        }
    }

    /**
     * A finger's tap on the middle of the view, in its window (the window on top where the finger lands), 80 ms long on
     * the main looper's clock: the finger lifts once the clock has moved 80 ms, though the frames that run meanwhile (a
     * ripple's) move it on 15 ms each, so the tap never outlasts the long-press timeout.
     */
    public static void tap(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        new Handler(Looper.getMainLooper()).postAtTime(
                () -> view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now + 80, MotionEvent.ACTION_UP, x, y, 0)), now + 80);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(80));
    }

    /**
     * A finger's pull down from the middle of the view, 200 dp in 20 moves a frame apart; the view animations that it
     * starts (a list's refresh spinner, as it is let go) run in the frames that {@link #follow()} draws.
     */
    public static void pullDown(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f, step = 10 * view.getResources().getDisplayMetrics().density;
        long down = SystemClock.uptimeMillis();
        ShadowView.setUseRealViewAnimations(true);
        try {
            view.getRootView().dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
            for (int i = 1; i <= 20; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
                view.getRootView().dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, x, y + i * step, 0));
            }
            view.getRootView().dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y + 20 * step, 0));
            shadowOf(Looper.getMainLooper()).idle();
        } finally {
            ShadowView.setUseRealViewAnimations(false);
        }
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
