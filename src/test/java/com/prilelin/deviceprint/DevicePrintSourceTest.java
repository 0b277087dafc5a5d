package com.prilelin.deviceprint;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.prilelin.BlinkerApplication;
import com.prilelin.di.BlinkerComponent;
import com.prilelin.di.ComponentManager;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The device print that offers and listings send: read off the main thread and handed back on it, the same print the
 * prequal submit reads through the client.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BlinkerApplication.class)
public class DevicePrintSourceTest {

  @After
  public void dropGraph() {
    ComponentManager.setInstance(null);
  }

  @Test
  public void thePrintIsReadInTheBackgroundAndDeliveredOnTheMainThread() throws Exception {
    BlinkerComponent app = ComponentManager.getInstance().getComponent();
    AtomicReference<String> print = new AtomicReference<>();
    AtomicReference<Thread> deliveredOn = new AtomicReference<>();
    app.getOfferEventsTracker().getDevicePrint().subscribe(it -> {
      deliveredOn.set(Thread.currentThread());
      print.set(it);
    });
    assertNull(print.get()); // nothing is read on the main thread while it waits
    for (long end = System.currentTimeMillis() + 5_000; print.get() == null && System.currentTimeMillis() < end; Thread.sleep(20)) {
      shadowOf(Looper.getMainLooper()).idle();
    }
    assertNotNull(print.get());
    assertEquals(Looper.getMainLooper().getThread(), deliveredOn.get());
    assertEquals(app.getDevicePrintClient().getDeviceId(), print.get());
  }
}
