/*
 * Signs in, fetches car 501 through a separate API session and opens the ownership screen for it.
 * The test checks both questions and the owner's name in the details line. Answering yes to the
 * title question and no to the leased one, then tapping Next, starts NewListingActivity.
 */
package com.prilelin.features.posting;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.prilelin.BlinkerApplication;
import com.prilelin.R;
import com.prilelin.Screens;
import com.prilelin.StandInSession;
import com.prilelin.api.models.Vehicle;
import com.prilelin.di.ComponentManager;
import com.prilelin.features.posting.ownership.OwnershipVerificationActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The sell button's ownership questions show their words, and answering them opens the new listing. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BlinkerApplication.class)
public class OwnershipVerificationScreenTest {
  @After
  public void dropGraph() {
    // Clears the static graph instance so the next test does not reuse this one's graph.
    ComponentManager.setInstance(null);
  }

  @Test
  public void theOwnerAnswersBothQuestionsAndGoesOnToTheListing() throws Exception {
    Screens.signIn("dana.seller@example.com", "password1");
    // The car is fetched through its own signed-in session and passed into the screen's intent.
    Vehicle car = StandInSession.signIn("dana.seller@example.com", "password1").api.getVehicleApi().getVehicle(501).toBlocking().first();
    OwnershipVerificationActivity screen = Screens.open(OwnershipVerificationActivity.createIntent(RuntimeEnvironment.getApplication(), car));

    assertEquals(screen.getString(R.string.ownership_title_question), Screens.text(screen, R.id.titleQuestion));
    assertEquals("Is Dana Whitfield the name on the car's registration?", Screens.text(screen, R.id.titleQuestionDetails));
    assertEquals(screen.getString(R.string.ownership_leased_question), Screens.text(screen, R.id.leasedQuestion));
    // Yes to the title question and no to the leased one is the answer pair this test expects to
    // let Next move on.
    screen.findViewById(R.id.titleYesButton).performClick();
    screen.findViewById(R.id.leasedNoButton).performClick();
    screen.findViewById(R.id.nextButton).performClick();
    // Lets queued main-thread work run before the started activity is read.
    Screens.idle();

    assertEquals(NewListingActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
  }
}
