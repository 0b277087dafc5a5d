package com.prilelin.singletons;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.prilelin.BlinkerApplication;
import com.prilelin.Start;
import com.prilelin.di.ComponentManager;
import com.prilelin.features.landing.LandingActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import stubserver.StubServer;

/** The configuration the launcher loads is stored, and the next start reads it back without the server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BlinkerApplication.class)
public class ConfigurationStoredTest {

  @After
  public void dropGraph() {
    ComponentManager.setInstance(null);
  }

  @Test
  public void theLoadedConfigurationIsReadBackByTheNextStart() throws Exception {
    StubServer.start();
    Context app = RuntimeEnvironment.getApplication();
    Start.launch(LandingActivity.createIntent(app)); // stops at the version gate, which the configuration decided

    ConfigurationClient nextStart = new SharedPrefsConfigurationClient(app);
    assertEquals("support@carmarket.example", nextStart.support().getSupportEmail());
    assertEquals("5.0.0", nextStart.android().getMinAndroidApp());
  }
}
