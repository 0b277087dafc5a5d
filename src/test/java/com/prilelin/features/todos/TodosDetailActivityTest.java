/*
 * Builds a refinance deal with the signUp and refinance helpers, signs the app in, then opens the
 * to-do detail screen for that deal and taps rows, checking the intent each tap starts. The tall
 * w360dp-h1200dp screen lets every row be laid out at once, since getChildCount counts only the
 * rows the RecyclerView has attached. The second test also checks the applicant rows' layout and
 * follows the co-applicant's email task into its verify screen.
 */
package com.prilelin.features.todos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.prilelin.BlinkerApplication;
import com.prilelin.R;
import com.prilelin.Start;
import com.prilelin.api.models.TransactionType;
import com.prilelin.di.ComponentManager;
import com.prilelin.features.email.VerifyEmailFlowActivity;
import com.prilelin.features.todos.details.payoff.SignPayoffAuthorizationActivity;
import com.prilelin.Screens;
import com.prilelin.todos.StandInDeals;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * A refinance at closing, its tasks drawn and opened by a tap; with a co-applicant (made as the prequal flow
 * makes one), the applicants first, each row's avatar, name over summary and badge apart, and the co-applicant's email task
 * opens its verify screen with their address.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BlinkerApplication.class, qualifiers = "w360dp-h1200dp")
public class TodosDetailActivityTest {
  @After
  public void dropGraph() {
    ComponentManager.setInstance(null);
  }

  /**
   * Looked up again after an applicant is tapped, since the list shown then holds that applicant's
   * to-dos rather than the applicants.
   */
  private static RecyclerView list(Activity activity) {
    return Screens.find(activity.findViewById(R.id.fragment_container), RecyclerView.class);
  }

  /**
   * Returns the intent the tap started and removes it from Robolectric's record; the result is
   * null when the tap starts no activity.
   */
  private static Intent tap(RecyclerView list, int row) {
    Start.tap(list.getChildAt(row));
    return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
  }

  @Test
  public void eachTaskOfTheDealOpensItsScreen() throws Exception {
    StandInDeals me = StandInDeals.signUp("Tess", "Tasks");
    int refi = me.refiAtClosing();
    me.signInToApp();
    Activity detail = Robolectric.buildActivity(TodosDetailActivity.class,
        TodosDetailActivity.createIntent(RuntimeEnvironment.getApplication(), TransactionType.Refi, refi)).setup().get();
    // Lets the deal's tasks load; the row counts and titles below assume loading has finished.
    Screens.idle(1500);
    RecyclerView tasks = list(detail);
    // Ten tasks for this deal; row 7 is expected to be the payoff authorization, and the tap uses
    // the same index.
    assertEquals(10, tasks.getChildCount());
    assertEquals("Payoff authorization", ((TextView) tasks.getChildAt(7).findViewById(R.id.title)).getText().toString());
    Intent payoff = tap(tasks, 7);
    assertEquals(SignPayoffAuthorizationActivity.class.getName(), payoff.getComponent().getClassName());
    // A default of -1 makes a missing key_lienable_id fail instead of matching a real deal id.
    assertEquals(refi, payoff.getIntExtra("key_lienable_id", -1));
  }

  @Test
  public void theCoApplicantsEmailTaskOpensTheirVerifyScreen() throws Exception {
    StandInDeals me = StandInDeals.signUp("Cora", "Main");
    // nanoTime makes the co-applicant's address differ on every run.
    String coEmail = "coco" + System.nanoTime() + "@example.com";
    int refi = me.refiWithCoApplicantAtClosing("Coco", coEmail);
    me.signInToApp();
    Activity detail = Robolectric.buildActivity(TodosDetailActivity.class,
        TodosDetailActivity.createIntent(RuntimeEnvironment.getApplication(), TransactionType.Refi, refi)).setup().get();
    Screens.idle(1500);
    RecyclerView applicants = list(detail);
    // Row 0 is the signed-in applicant and row 1 the co-applicant.
    assertEquals(2, applicants.getChildCount());
    View co = applicants.getChildAt(1), name = co.findViewById(R.id.textViewApplicantName), summary = co.findViewById(R.id.textViewSummary);
    assertEquals("Coco C.", ((TextView) name).getText().toString());
    // The layout is checked from view edges: the name's left edge is at or right of the avatar's
    // right edge, the summary's top is at or below the name's bottom, and the badge's left edge is
    // at or right of the wider of the two texts.
    assertTrue(name.getLeft() >= co.findViewById(R.id.profilePicture).getRight() && summary.getTop() >= name.getBottom()
        && co.findViewById(R.id.badgeCount).getLeft() >= Math.max(name.getRight(), summary.getRight())); // avatar, name over summary, badge: apart
    tap(applicants, 1);
    Screens.idle(1000);
    // Tapping the co-applicant row is expected to show their to-dos in the same activity, under a
    // heading built from their name.
    assertTrue(Screens.texts(detail.getWindow().getDecorView()).contains("Coco C.'s to-dos"));
    // Row 1 of the co-applicant's list is the email task; its intent is then used to build the
    // verify screen, which must show the address given when the deal was created.
    Intent verify = tap(list(detail), 1);
    assertEquals(VerifyEmailFlowActivity.class.getName(), verify.getComponent().getClassName());
    Activity screen = Robolectric.buildActivity(VerifyEmailFlowActivity.class, verify).setup().get();
    Screens.idle(1000);
    assertTrue(((TextView) screen.findViewById(R.id.emailContent)).getText().toString().contains(coEmail));
  }
}
