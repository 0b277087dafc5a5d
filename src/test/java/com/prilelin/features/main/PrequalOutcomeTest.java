/*
 * Signs the app in against StubServer, applies the fetched configuration, and starts MainActivity
 * on the Cars tab with FlowAction.StartFlow. It expects PrequalFlowActivity to be started during
 * setup. It then feeds an approved BuyingPower back as that flow's result and, after idling the
 * main looper, expects BuyingPowerActivity to be started next.
 */
package com.prilelin.features.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.prilelin.BlinkerApplication;
import com.prilelin.api.models.Address;
import com.prilelin.api.models.BuyingPower;
import com.prilelin.di.BlinkerComponent;
import com.prilelin.di.ComponentManager;
import com.prilelin.features.buyingpower.BuyingPowerActivity;
import com.prilelin.features.prequal.PrequalFlowActivity;
import com.prilelin.models.action.FlowAction;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import stubserver.StubServer;

/** The prequal link starts the flow from the main screen; the buying power it returns opens its result page. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BlinkerApplication.class)
public class PrequalOutcomeTest {

  @After
  public void dropGraph() {
    ComponentManager.setInstance(null);
  }

  @Test
  public void theFlowsBuyingPowerOpensItsResult() throws Exception {
    StubServer.start();
    Application app = RuntimeEnvironment.getApplication();
    BlinkerComponent graph = ComponentManager.getInstance().getComponent();
    graph.getLoginManager().signIn("dana.seller@example.com", "password1").blockingGet();
    // MainActivity is built directly rather than through the landing, so this configuration step
    // is done by hand first.
    graph.getConfigurationClient().setConfiguration(graph.getConfigurationRepository().getConfiguration().blockingGet()); // as the landing does
    Activity main = Robolectric.buildActivity(MainActivity.class,
        MainActivity.createIntent(app, MainViewPagerAdapter.MenuOption.Cars, FlowAction.StartFlow)).setup().get();

    // getNextStartedActivity pops the earliest queued start, which must be the flow launched
    // during setup.
    Intent flow = shadowOf(main).getNextStartedActivity();
    assertEquals(PrequalFlowActivity.class.getName(), flow.getComponent().getClassName());
    // The approved outcome goes back under the extra key "key_buying_power".
    BuyingPower approved = new BuyingPower(7, 0.049, 450.0, 22000.0, 72, BuyingPower.Status.Approved, "approved", new Address());
    // receiveResult matches the recorded flow intent to its request and delivers RESULT_OK with
    // this data to the activity.
    shadowOf(main).receiveResult(flow, Activity.RESULT_OK, new Intent().putExtra("key_buying_power", approved));
    // Idling runs any work the result posted before the next started activity is read.
    shadowOf(Looper.getMainLooper()).idle();

    Intent result = shadowOf(main).getNextStartedActivity();
    assertEquals(BuyingPowerActivity.class.getName(), result.getComponent().getClassName());
  }
}
