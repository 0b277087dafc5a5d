package com.prilelin.features.todos.details.income;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.prilelin.BlinkerApplication;
import com.prilelin.R;
import com.prilelin.di.ComponentManager;
import com.prilelin.Screens;
import com.prilelin.todos.StandInDeals;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** The proof-of-income photo (no caller starts it: its own intent): its help below the toolbar; a pay stub photographed, confirmed and sent as proof of income. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BlinkerApplication.class)
public class ProofOfIncomeActivityTest {
  @After
  public void dropGraph() {
    ComponentManager.setInstance(null);
  }

  @Test
  public void thePhotoIsSentAsProofOfIncome() throws Exception {
    Screens.grantStorageAndCamera();
    StandInDeals me = StandInDeals.signUp("Ivy", "Income").signInToApp();
    ActivityController<ProofOfIncomeActivity> screen = Robolectric.buildActivity(ProofOfIncomeActivity.class,
        ProofOfIncomeActivity.createIntent(RuntimeEnvironment.getApplication(), null)).setup();
    Activity income = screen.get();
    Screens.idle(1000);
    int[] help = new int[2], bar = new int[2];
    income.findViewById(R.id.need_help_button).getLocationInWindow(help);
    income.findViewById(R.id.toolbar).getLocationInWindow(bar);
    assertTrue(help[1] >= bar[1] + income.findViewById(R.id.toolbar).getHeight()); // the help button below the toolbar and its back arrow
    income.findViewById(R.id.take_picture).performClick();
    Screens.idle(1500);
    income.findViewById(R.id.confirm_button).performClick();
    Screens.idle(2000);
    assertTrue(income.isFinishing());
    assertEquals(1, me.call("GET", "users/me/images/36", null).getAsJsonArray().size());
    screen.pause().stop().destroy(); // the camera is the device's one
  }
}
