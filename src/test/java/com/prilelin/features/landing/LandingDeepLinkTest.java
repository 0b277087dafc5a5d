package com.prilelin.features.landing;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.prilelin.BlinkerApplication;
import com.prilelin.Start;
import com.prilelin.di.ComponentManager;
import com.prilelin.features.main.MainActivity;
import com.prilelin.features.vehicle.VehicleActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

/** A link that starts the app from outside opens its own screens once the landing's gate is passed. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BlinkerApplication.class)
public class LandingDeepLinkTest {

  @After
  public void dropGraph() {
    ComponentManager.setInstance(null);
  }

  @Test
  public void aListingLinkOpensTheCarOverTheCarsTab() throws Exception {
    StubServer.start();
    Application app = RuntimeEnvironment.getApplication();
    ComponentManager.getInstance().getComponent().getLoginManager().signIn("dana.seller@example.com", "password1").blockingGet();
    Start.launch(new Intent(Intent.ACTION_VIEW, Uri.parse("blinker://listings/603")).setClass(app, LandingActivity.class));
    Start.tap(((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE));

    Intent top = null; // the started intents come back last first
    for (long end = System.currentTimeMillis() + 10_000; top == null && System.currentTimeMillis() < end; Thread.sleep(50)) {
      shadowOf(Looper.getMainLooper()).idle();
      top = shadowOf(app).getNextStartedActivity();
    }
    Intent under = shadowOf(app).getNextStartedActivity();
    assertEquals(MainActivity.class.getName(), under.getComponent().getClassName());
    assertEquals(VehicleActivity.class.getName(), top.getComponent().getClassName());
  }
}
