package com.prilelin;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import com.prilelin.di.ComponentManager;

import stubserver.StubServer;

/**
 * The program's start, with Robolectric as the device (README): starts the stand-in server in this JVM, lets Robolectric
 * create the Application that the manifest names, launches the manifest's launcher activity as a device would, follows
 * the activities it starts until one stays, prints which one that is and saves a screenshot of it to
 * target/start-screen.png. Run: mvn -B test -Dtest=Start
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
        System.out.println("start: reached " + reached.getClass().getName());
        System.out.println("start: screenshot " + screenshot(reached, new File("target/start-screen.png")).getAbsolutePath());
    }

    /**
     * Starts the intent's activity and then each activity of this app that the one showing starts, until none is started
     * for a few seconds (the app's background work runs on its own threads meanwhile); returns the last one.
     */
    static Activity launch(Intent intent) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Activity current = start(intent);
        long quietSince = System.currentTimeMillis(), end = quietSince + 60_000;
        while (System.currentTimeMillis() - quietSince < 3_000 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next == null) {
                Thread.sleep(50);
                continue;
            }
            ResolveInfo target = app.getPackageManager().resolveActivity(next, 0);
            if (target != null && app.getPackageName().equals(target.activityInfo.packageName)) {
                current = start(next.setClassName(app, target.activityInfo.name));
            }
            quietSince = System.currentTimeMillis();
        }
        return current;
    }

    static Activity start(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static File screenshot(Activity activity, File out) throws Exception {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (OutputStream os = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        return out;
    }
}
