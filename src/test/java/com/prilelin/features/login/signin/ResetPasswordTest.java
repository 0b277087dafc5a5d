/*
 * Drives the forgot-password dialog on the sign-in tab. It signs up an account, opens
 * SignInActivity on TAB_SIGN_IN, types that account's e-mail, and submits the dialog twice: first
 * with an unknown address, then with the account's own. The server's side is observed by capturing
 * System.out, where the reset-mail line is expected to appear. For that reason stdout is swapped
 * before the activity starts and restored in teardown.
 */
package com.prilelin.features.login.signin;

import static com.prilelin.Screens.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.prilelin.BlinkerApplication;
import com.prilelin.R;
import com.prilelin.StandInSession;
import com.prilelin.di.ComponentManager;
import com.prilelin.features.login.SignInActivity;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * Forgot password on the sign-in tab: the dialog takes the typed e-mail; an address the server doesn't know shows its
 * error in the dialog, which stays, and for a known one the server sends that account a reset mail.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BlinkerApplication.class)
public class ResetPasswordTest {

  /**
   * Holds the real stdout so teardown can put it back after the test replaces it.
   */
  private final PrintStream console = System.out;

  @After
  public void restore() {
    // Restoring stdout keeps later tests' output out of this test's buffer.
    System.setOut(console);
    ComponentManager.setInstance(null);
  }

  @Test
  public void theForgotPasswordDialogAsksTheServerToMailAReset() throws Exception {
    StandInSession session = StandInSession.signUp("Fran", "Forgot");
    ByteArrayOutputStream serverLog = new ByteArrayOutputStream();
    // Autoflush pushes each println into the buffer at once, which the polling check on serverLog
    // at the end depends on.
    System.setOut(new PrintStream(serverLog, true));
    SignInActivity activity = Robolectric.buildActivity(SignInActivity.class,
        SignInActivity.createIntent(RuntimeEnvironment.getApplication(), SignInActivity.TAB_SIGN_IN)).setup().get();
    // The tab's content can appear after setup, so the test waits until the button is visible
    // before typing or tapping.
    until(() -> activity.findViewById(R.id.buttonForgotPassword) != null && activity.findViewById(R.id.buttonForgotPassword).isShown());
    ((TextView) activity.findViewById(R.id.editTextEmail)).setText(session.user.getEmail());

    // The dialog should open prefilled with the e-mail typed in the sign-in field, as the
    // assertion below checks.
    activity.findViewById(R.id.buttonForgotPassword).performClick();
    until(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog);
    MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
    assertEquals(session.user.getEmail(), dialog.getInputEditText().getText().toString());
    // An address the server has no account for.
    dialog.getInputEditText().setText("nobody@example.com");
    dialog.getActionButton(DialogAction.POSITIVE).performClick();
    // The error is set only after the server answers, so the test polls for it before reading its
    // text.
    until(() -> dialog.getInputEditText().getError() != null);
    assertEquals("We couldn't find an account with that email.", dialog.getInputEditText().getError().toString());
    // On a failure the dialog stays open so the address can be corrected in place.
    assertTrue(dialog.isShowing());

    dialog.getInputEditText().setText(session.user.getEmail());
    dialog.getActionButton(DialogAction.POSITIVE).performClick();
    // Success closes the dialog, but the server's log line may come later, hence a separate wait
    // for it.
    until(() -> !dialog.isShowing());
    until(() -> serverLog.toString().contains("password reset mail to " + session.user.getEmail()));
  }
}
