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
import com.prilelin.StandInSession;
import com.prilelin.Start;
import com.prilelin.api.requests.conversation.CreateConversationRequest;
import com.prilelin.di.ComponentManager;
import com.prilelin.features.inbox.message.MessageActivity;
import com.prilelin.features.main.MainActivity;
import com.prilelin.features.main.MainViewPagerAdapter.MenuOption;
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
    ComponentManager.getInstance().getComponent().getLoginManager().signIn("dana.seller@example.com", "password1").blockingGet();
    Intent[] opened = open("blinker://listings/603");
    assertEquals(MainActivity.class.getName(), opened[0].getComponent().getClassName());
    assertEquals(VehicleActivity.class.getName(), opened[1].getComponent().getClassName());
  }

  /** A message's push link, tapped by a buyer who has only asked about the car (no offer), opens the thread over the Inbox. */
  @Test
  public void aMessageLinkOpensTheAskingBuyersThreadOverTheInbox() throws Exception {
    StubServer.start();
    StandInSession buyer = StandInSession.signUp("Ada", "Asker");
    int conversation = buyer.api.getConversationApi().startConversation(601, "listings", new CreateConversationRequest("Is it still for sale?", "")).blockingGet().getId();
    ComponentManager.getInstance().getComponent().getLoginManager().signIn(buyer.user.getEmail(), "secret-pass").blockingGet();
    Intent[] opened = open("blinker://notifications/listings/601/conversations/" + conversation);
    assertEquals(MessageActivity.class.getName(), opened[1].getComponent().getClassName());
    assertEquals(conversation, opened[1].getIntExtra("key_conversation_id", -1));
    assertEquals(MenuOption.Inbox.getIndex(), opened[0].getIntExtra("key_starting_tab", -1));
  }

  /** Launches the link as a VIEW intent, passes the landing's gate and returns the two screens it opens, bottom first. */
  private static Intent[] open(String link) throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    Start.launch(new Intent(Intent.ACTION_VIEW, Uri.parse(link)).setClass(app, LandingActivity.class));
    Start.tap(((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE));

    Intent top = null; // the started intents come back last first
    for (long end = System.currentTimeMillis() + 10_000; top == null && System.currentTimeMillis() < end; Thread.sleep(50)) {
      shadowOf(Looper.getMainLooper()).idle();
      top = shadowOf(app).getNextStartedActivity();
    }
    return new Intent[]{shadowOf(app).getNextStartedActivity(), top};
  }
}
