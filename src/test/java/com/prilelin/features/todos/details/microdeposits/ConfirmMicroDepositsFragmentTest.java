/*
 * Builds ConfirmMicroDepositsActivity with Robolectric and, between create and start, sets the
 * fragment's injected fields by hand. It uses a view model over a BankRepository chosen per test,
 * null-returning proxies for analytics and logging, and a guidance preference kept in a fresh
 * SharedPreferences file. Tests then type amounts, submit them, and read the resulting dialogs
 * through ShadowDialog. One test uses a real bank API session with an added account. The others
 * use a repository whose confirmMicrodeposits reply each test scripts, so field formatting, the
 * cents sent, and retry and lockout counting are checked without a server.
 */
package com.prilelin.features.todos.details.microdeposits;

import static com.prilelin.Screens.idle;
import static com.prilelin.Screens.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.prilelin.R;
import com.prilelin.StandInSession;
import com.prilelin.analytics.breadcrumb.Logger;
import com.prilelin.analytics.hub.AnalyticsTracker;
import com.prilelin.api.apis.BankApi;
import com.prilelin.api.models.BankAccount;
import com.prilelin.api.requests.bank.AddBankAccountRequest;
import com.prilelin.data.prefs.guidanceprefs.ConfirmMicroDepositGuidanceEventPref;
import com.prilelin.features.bankverification.ui.BankVerificationFlowActivity;
import com.prilelin.repos.bank.BankRepository;
import com.prilelin.repos.bank.BankRepositoryImpl;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.lang.reflect.Proxy;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Deque;
import java.util.List;
import java.util.concurrent.TimeoutException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * The micro-deposit screen in its activity, its fields set as its injector sets them: the first visit's guidance, what
 * the typed amounts become and send, refusals (retry, then lockout; timeouts don't count) and starting over with a new account.
 */
@RunWith(RobolectricTestRunner.class)
public class ConfirmMicroDepositsFragmentTest {
  /**
   * Holds the activity from the most recent open; the per-row loop opens many times and only the
   * newest is kept.
   */
  private ActivityController<ConfirmMicroDepositsActivity> controller;

  private ConfirmMicroDepositsFragment open(BankRepository bank, boolean guidanceShownThisMonth) {
    // Only create() runs here, so the fragment exists but has not started; its fields are replaced
    // before start.
    controller = Robolectric.buildActivity(ConfirmMicroDepositsActivity.class).create();
    // Executing the pending transactions now is what lets findFragmentByTag return the fragment
    // the activity added in onCreate.
    controller.get().getSupportFragmentManager().executePendingTransactions();
    ConfirmMicroDepositsFragment fragment = (ConfirmMicroDepositsFragment) controller.get().getSupportFragmentManager()
        .findFragmentByTag(ConfirmMicroDepositsFragment.TAG);
    AnalyticsTracker tracker = fake(AnalyticsTracker.class);
    // The same tracker proxy is shared by the view model and the fragment.
    fragment.viewModel = new ConfirmMicroDepositsFragmentViewModel(bank, tracker);
    fragment.analyticsHub = tracker;
    fragment.breadcrumber = fake(Logger.class);
    // The file name includes System.nanoTime, so each open gets empty preferences and no guidance
    // date carries over between opens or tests.
    fragment.confirmMicroDepositGuidanceEventPref = new ConfirmMicroDepositGuidanceEventPref(
        RuntimeEnvironment.getApplication().getSharedPreferences("guidance" + System.nanoTime(), Context.MODE_PRIVATE));
    // Recording the event as now makes the fragment skip the guidance dialog, so later dialog
    // reads see only submission results.
    if (guidanceShownThisMonth) fragment.confirmMicroDepositGuidanceEventPref.setLastEventToNow();
    // start, resume and visible run only after every field is set, so the fragment's own startup
    // already uses them.
    controller.start().resume().visible();
    // Lets posted main-looper work finish before the fragment is handed back.
    idle();
    return fragment;
  }

  /**
   * Both fields are filled before the click; the idle afterwards lets the repository's reply and
   * any dialog arrive.
   */
  private static void submit(ConfirmMicroDepositsFragment fragment, String first, String second) {
    fragment.firstDepositEntry.setText(first);
    fragment.secondDepositEntry.setText(second);
    fragment.submitButton.performClick();
    idle();
  }

  @Test
  public void guidanceFirstThenARefusalOffersARetryOrANewAccount() throws Exception {
    BankApi bankApi = StandInSession.signUp("Mia", "Deposit").api.getBankApi();
    // The account is added through the API so the view model's lookup finds it; its number ends in
    // 6789, which the guidance text must contain.
    bankApi.addBankAccount(new AddBankAccountRequest("123456789", "102001017", BankAccount.Type.Checking, "First Front Range Bank",
        "microdeposit")).blockingGet();
    ConfirmMicroDepositsFragment fragment = open(new BankRepositoryImpl(bankApi), false);
    // until polls because the guidance dialog appears only after the account lookup completes.
    until(() -> ShadowDialog.getLatestDialog() != null);
    MaterialDialog guidance = latestDialog();
    assertEquals(fragment.getString(R.string.confirm_microdeposits_guidance_title), guidance.getTitleView().getText().toString());
    assertTrue(guidance.getContentView().getText().toString().contains("6789"));
    guidance.dismiss();
    // With both fields still empty, the submit button stays disabled.
    assertFalse(fragment.submitButton.isEnabled());

    submit(fragment, "0", "0");
    until(() -> latestDialog() != guidance);
    MaterialDialog refused = latestDialog();
    assertEquals(fragment.getString(R.string.verify_micro_deposits_attempt_failed_title), refused.getTitleView().getText().toString());
    // POSITIVE is the retry; it empties the entries, checked here on the first field.
    refused.getActionButton(DialogAction.POSITIVE).performClick();
    assertEquals("", fragment.firstDepositEntry.getText().toString());

    // A second refused pair; this time NEGATIVE starts over, which finishes the activity, starts
    // BankVerificationFlowActivity and leaves no bank account on the server.
    submit(fragment, ".00", ".00");
    until(() -> latestDialog() != refused);
    latestDialog().getActionButton(DialogAction.NEGATIVE).performClick();
    until(() -> controller.get().isFinishing());
    assertEquals(BankVerificationFlowActivity.class.getName(), shadowOf(controller.get()).getNextStartedActivity().getComponent().getClassName());
    assertTrue(bankApi.getBankDetails().blockingGet().isEmpty());
  }

  @Test
  public void typedAmountsBecomeCentsOfADotAndTwoDigits() {
    // typed first, typed second, then what each field shows and what is sent for each
    Object[][] rows = {
        {"5", "05", ".5", ".05", 50, 5},
        {"1.2", "123", ".12", ".12", 12, 12},
        {".07", ".1", ".07", ".1", 7, 10},
        {".123", ".1", ".12", ".1", 12, 10},   // a digit typed after ".12" is cut off
    };
    // Each row opens a new activity with its own recording repository, so the sent list starts
    // empty for every row.
    for (Object[] row : rows) {
      List<Integer> sent = new ArrayList<>();
      // Guidance is marked as shown so that no dialog opens over the fields.
      ConfirmMicroDepositsFragment fragment = open(bank(amounts -> { sent.addAll(amounts); return Completable.complete(); }), true);
      fragment.firstDepositEntry.setText((String) row[0]);
      fragment.secondDepositEntry.setText((String) row[1]);
      assertEquals(row[2], fragment.firstDepositEntry.getText().toString());
      assertEquals(row[3], fragment.secondDepositEntry.getText().toString());
      // The button is enabled once both fields hold an amount.
      assertTrue(fragment.submitButton.isEnabled());
      fragment.submitButton.performClick();
      idle();
      // Worked case from the first row: typing "5" shows ".5" and sends 50, while "05" shows ".05"
      // and sends 5, so a lone digit after the dot counts as tenths and ".1" likewise becomes 10.
      assertEquals(Arrays.asList(row[4], row[5]), sent);
    }
  }

  @Test
  public void aTimeoutIsNoAttemptAndTheThirdRefusalLocksOut() {
    // One answer is popped per submit, in order: a timeout, then three refusals; a fifth submit
    // would pop an empty deque and throw NoSuchElementException.
    Deque<Throwable> answers = new ArrayDeque<>(Arrays.asList(new TimeoutException(), new RuntimeException("no match"),
        new RuntimeException("no match"), new RuntimeException("no match")));
    ConfirmMicroDepositsFragment fragment = open(bank(amounts -> Completable.error(answers.pop())), true);
    submit(fragment, ".12", ".34");
    // The timeout brings no dialog, which is why it is not counted as an attempt.
    assertNull(ShadowDialog.getLatestDialog());
    List<String> titles = new ArrayList<>();
    // The first two refusals show the attempt-failed title and the third shows the locked-out
    // title, so lockout comes on the third counted refusal.
    for (int i = 0; i < 3; i++) {
      submit(fragment, ".12", ".34");
      titles.add(latestDialog().getTitleView().getText().toString());
      latestDialog().dismiss();
    }
    assertEquals(Arrays.asList(fragment.getString(R.string.verify_micro_deposits_attempt_failed_title),
        fragment.getString(R.string.verify_micro_deposits_attempt_failed_title),
        fragment.getString(R.string.verify_micro_deposits_locked_out_title)), titles);
  }

  /**
   * Only confirmMicrodeposits answers; it passes both amounts, in order, to the test's function as
   * a two-element list.
   */
  private static BankRepository bank(java.util.function.Function<List<Integer>, Completable> confirm) {
    return new BankRepository() {
      @Override public Completable deleteBankAccount(int id) { throw new UnsupportedOperationException(); }
      @Override public Completable confirmMicrodeposits(int amount1, int amount2) { return confirm.apply(Arrays.asList(amount1, amount2)); }
      @Override public Single<List<BankAccount>> getBankAccounts() { throw new UnsupportedOperationException(); }
    };
  }

  @SuppressWarnings("unchecked")
  private static <T> T fake(Class<T> type) {
    // Every call on the proxy returns null, so a method with a primitive return type would throw
    // NullPointerException when that null is unboxed.
    return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> null);
  }

  private static MaterialDialog latestDialog() {
    // Returns null when no dialog has been shown; any other dialog type fails the cast with
    // ClassCastException.
    return (MaterialDialog) ShadowDialog.getLatestDialog();
  }
}
