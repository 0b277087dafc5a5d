/*
 * Opens the task-status screen directly with an intent for a pending proof-of-insurance task, then
 * checks that the title comes from the task type and that the info text matches the pending
 * status.
 */
package com.prilelin.todos.status;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.prilelin.BlinkerApplication;
import com.prilelin.R;
import com.prilelin.api.models.TodoStub;
import com.prilelin.di.ComponentManager;
import com.prilelin.Screens;
import com.prilelin.todos.status.view.TodoStatusActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A task in review shows its type as the title and says what is being checked (no caller starts it: the intent carries its two extras). */
@RunWith(RobolectricTestRunner.class)
@Config(application = BlinkerApplication.class)
public class TodoStatusActivityTest {
  @After
  public void dropGraph() {
    // Clears the shared ComponentManager instance after each test, so objects built during one
    // test do not carry into the next.
    ComponentManager.setInstance(null);
  }

  @Test
  public void anInsuranceInReviewSaysItIsBeingVerified() throws Exception {
    // The type and the status are the activity's only inputs here. The assertions expect the title
    // to come from ProofOfInsurance and the info text to come from Pending.
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), TodoStatusActivity.class)
        .putExtra("key_todo_type", TodoStub.Type.ProofOfInsurance).putExtra("key_todo_status", TodoStub.Status.Pending);
    // Robolectric's setup() takes the activity through create, start and resume, so its views are
    // laid out before the checks.
    Activity status = Robolectric.buildActivity(TodoStatusActivity.class, intent).setup().get();
    Screens.idle(300);
    assertEquals("Proof of insurance", status.getTitle().toString());
    // The check uses contains rather than equals, so only the phrase about verifying insurance is
    // pinned and the rest of the message may change.
    assertTrue(((TextView) status.findViewById(R.id.infoTextView)).getText().toString().contains("verifying that your insurance"));
  }
}
