/*
 * End-to-end Robolectric tests of the refinance screens against the StubServer, covering the path
 * from the current loan to the authorization. Each test creates its data on the server through
 * StandInDeals calls, StandInSession API clients or the app's own prequal repository. It opens a
 * screen directly or reaches it by tapping through others, drives it with taps and typed text, and
 * reads the refinance back from the server to check what was stored. The private helpers find
 * views by resource name or by their text, and settle waits for background answers to reach the
 * main thread. The Config pins a 360 by 640 dp xhdpi screen, so the width and position checks have
 * fixed sizes, and dropGraph clears the component after each test.
 */
package com.prilelin.features.refi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.mixpanel.android.mpmetrics.MixpanelAPI;
import com.mixpanel.android.mpmetrics.Tweaks;
import com.prilelin.BlinkerApplication;
import com.prilelin.R;
import com.prilelin.Screens;
import com.prilelin.StandInSession;
import com.prilelin.Start;
import com.prilelin.api.models.GarageVehicle;
import com.prilelin.api.models.Refinance;
import com.prilelin.api.models.State;
import com.prilelin.api.models.TransactionType;
import com.prilelin.api.requests.refinance.UpdateRefinanceTermsRequest;
import com.prilelin.di.BlinkerComponent;
import com.prilelin.di.ComponentManager;
import com.prilelin.features.prequal.data.api.models.ApplicantAddressRequest;
import com.prilelin.features.prequal.data.api.models.CreateRefiRequest;
import com.prilelin.features.prequal.data.api.models.CreateRefiResponse;
import com.prilelin.features.prequal.data.api.models.PrimaryApplicantRequest;
import com.prilelin.features.refi.loan.RefiLoanActivity;
import com.prilelin.features.refi.terms.RefiTermsActivity;
import com.prilelin.features.refi.terms.authorize.AuthorizeRefiTermsActivity;
import com.prilelin.features.refi.terms.review.ReviewRefiTermsActivity;
import com.prilelin.features.todos.TodosDetailActivity;
import com.prilelin.features.vehicle.VDPVehicle;
import com.prilelin.features.vehicle.VehicleActivity;
import com.prilelin.mvi.base.Response;
import com.prilelin.todos.StandInDeals;
import com.prilelin.ui.widgets.input.BlinkerSpinner;
import com.prilelin.util.NumberFormatter;

import io.andyfox.unions.Union3;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.PrintStream;
import java.util.GregorianCalendar;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import stubserver.StubServer;

/**
 * The refinance screens after a qualified prequalification, against the stand-in server: the current loan entered by
 * hand and verified, the terms reviewed and accepted, the transaction authorized from its task list, where a product
 * changed shows as the server then holds it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = BlinkerApplication.class)
public class RefiLoanScreenTest {

  /**
   * Clearing ComponentManager's instance after each test gives the next one a fresh graph and
   * sign-in.
   */
  @After
  public void dropGraph() {
    ComponentManager.setInstance(null);
  }

  @Test
  public void aLoanEnteredByHandIsVerifiedAndSentOnToTheTerms() throws Exception {
    // A qualified refinance for car 509, created through the app's own repository.
    CreateRefiResponse created = qualifiedRefi("dana.seller@example.com", 509);
    // The intent carries the vehicle and refinance from the create response, so the screen needs
    // no extra fetch to start.
    Activity loan = Robolectric.buildActivity(RefiLoanActivity.class,
        RefiLoanActivity.createIntent(RuntimeEnvironment.getApplication(), created.getVehicle(), created.getRefinance())).setup().get();
    settle();
    // The submit button stays hidden until a loan has been entered.
    assertFalse(view(loan, "submit_button").isShown());
    // The entry by hand is reached by its text, since no id is used for it.
    Start.tap(withText(loan.getWindow().getDecorView(), "Enter my loan by hand"));
    settle();

    // The hint asks for a percentage, while the server stores a fraction, as checked below.
    assertEquals("Interest rate (%)", ((TextInputLayout) view(loan, "edit_text_rate")).getHint().toString());
    type(loan, "edit_text_lender_name", "Mile High Credit Union");
    type(loan, "edit_text_loan_origination_date", "03/15/2024");
    Screens.keys(view(loan, "edit_text_monthly_payment"), "$350.25");   // typed with its cents
    type(loan, "edit_text_rate", "7.9");
    type(loan, "edit_text_current_balance", "15000");
    type(loan, "edit_text_loan_amount", "22000");
    type(loan, "edit_text_term_months", "60");
    // Adding the loan switches the screen to its verify step with key and value rows.
    Start.tap(view(loan, "button_add"));
    settle();

    // The verify step's rate row, holding a key and a value.
    View apr = view(loan, "key_value_apr");
    assertEquals("Interest rate", text(apr, "key"));
    assertEquals("7.9%", text(apr, "value"));
    // A width above zero means the value is laid out, not merely set.
    assertTrue(view(apr, "value").getWidth() > 0);
    String remaining = text(view(loan, "key_value_term_remaining"), "value");     // what this step counts from the start date and term
    Start.tap(view(loan, "submit_button"));
    settle();

    // Read back through a fresh API session, so the values come from the server.
    Refinance held = session("dana.seller@example.com").api.getRefinanceApi().getRefinance(created.getRefinance().getId()).blockingGet();
    assertEquals("Mile High Credit Union", held.getCurrentLoanInstitution());
    assertEquals(0.079f, held.getCurrentLoanApr(), 1e-6f);           // a fraction, as the credit file's tradelines hold rates
    assertEquals(350.25f, held.getCurrentLoanPayment(), 0);           // with its cents
    assertNull(held.getCurrentLoanTradelineIndex());                   // none of the credit file's loans
    assertEquals(remaining, held.getCurrentLoanTermRemaining() + " months");   // the terms' details show the server's count
    // The intent the loan screen started targets the terms screen.
    assertEquals(RefiTermsActivity.class.getName(), shadowOf(loan).getNextStartedActivity().getComponent().getClassName());
  }

  @Test
  public void aTurnedPhoneKeepsTheLoanTypedByHandWithItsDate() throws Exception {
    CreateRefiResponse created = qualifiedRefi("marco.seller@example.com", 509);
    ActivityController<RefiLoanActivity> flow = Robolectric.buildActivity(RefiLoanActivity.class,
        RefiLoanActivity.createIntent(RuntimeEnvironment.getApplication(), created.getVehicle(), created.getRefinance())).setup();
    settle();
    Start.tap(withText(flow.get().getWindow().getDecorView(), "Enter my loan by hand"));
    settle();
    // All seven fields are typed; the payment is given without cents this time.
    for (String[] field : new String[][] {{"edit_text_lender_name", "Mile High Credit Union"}, {"edit_text_loan_origination_date", "03/15/2024"},
        {"edit_text_monthly_payment", "350"}, {"edit_text_rate", "7.9"}, {"edit_text_current_balance", "15000"}, {"edit_text_loan_amount", "22000"}, {"edit_text_term_months", "60"}})
      type(flow.get(), field[0], field[1]);
    // recreate destroys the activity and builds a new one from its saved state.
    Activity turned = flow.recreate().get();
    settle();
    // The typed date survives the rebuild.
    assertEquals("03/15/2024", ((TextInputLayout) view(turned, "edit_text_loan_origination_date")).getEditText().getText().toString());
    Start.tap(view(turned, "button_add"));
    settle();
    assertTrue(view(turned, "submit_button").isShown());   // on to verifying the loan, its date taken
  }

  @Test
  public void theOwnedCarsPageRunsTheRefinanceAndThenOpensItsTermsWhichTheServerThenHolds() throws Exception {
    StandInDeals me = StandInDeals.signUp("Owen", "Carr");
    me.call("PUT", "users/me", "{\"email_confirmed\":true}");                       // the mailed link opened
    me.call("POST", "garage", "{\"vehicle_id\":512,\"category\":\"owned\"}");      // a car that no test lists
    Screens.signIn(me.email, "secret-pass");
    // Reads Mixpanel's shared tweaks by reflection, so the test can set a tweak's value directly.
    Tweaks experiments = ReflectionHelpers.getStaticField(MixpanelAPI.class, "sSharedTweaks");
    // Declares the tweak with false as its default before the next line sets it.
    MixpanelAPI.booleanTweak("vehicle_listing_refi_combo_cta", false);
    experiments.set("vehicle_listing_refi_combo_cta", true);           // in the group whose car page shows "Lower my payment"
    // The real console is kept so it can be restored after server output has been captured.
    PrintStream console = System.out;
    // Car 512 counts as within loan age only inside this block; closing the AutoCloseable ends
    // that.
    try (AutoCloseable young = StandInDeals.withinLoanAge(512)) {
      // The car page is opened for car 512 as an owned car.
      Activity page = Start.launch(VehicleActivity.createIntent(RuntimeEnvironment.getApplication(), null, new VDPVehicle(512, null, null, null, GarageVehicle.Category.Owned)));
      View lower = page.findViewById(R.id.button_cta_secondary);
      assertTrue(lower.isShown());
      Start.tap(lower);
      Activity flow = Start.follow();                                  // the prequal flow, for the page's request 77
      // The first prequal steps are tapped in order, each view found by its resource name.
      for (String step : new String[] {"positiveButton", "question1Yes", "question2Yes", "nextButton"}) Start.tap(view(flow, step));
      settle();
      type(flow, "mileageInput", "43000");
      ((BlinkerSpinner) view(flow, "colorDropdown")).setSelection("Blue");
      Start.tap(view(flow, "nextButton"));
      settle();
      for (String[] field : new String[][] {{"dobEditText", "01/02/1985"}, {"phoneNumberEditText", "3035550100"}, {"streetEditText", "1 Main St"},
          {"cityEditText", "Denver"}, {"zipEditText", "80202"}, {"incomeEditText", "85000"}, {"monthlyHousingExpenseEditText", "1200"}})
        type(flow, field[0], field[1]);
      ((TextView) view(flow, "stateEditText")).setText("CO");
      settle();
      // Submitting the applicant details leads on to the SSN step.
      Start.tap(view(flow, "submitButton"));
      settle();
      // Types the nine prefixes of the number one after another, so the field sees each length in
      // turn rather than the whole number at once.
      for (int i = 1; i <= 9; i++) type(flow, "ssnEditText", "123456789".substring(0, i));
      settle();
      Start.tap(view(flow, "nextButton"));
      settle();
      Start.tap(view(flow, "submitButton"));
      settle();
      Start.tap(view(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "positiveButton"));   // agrees to the soft pull
      Activity loan = Start.follow();
      assertEquals(RefiLoanActivity.class, loan.getClass());
      // Captures what the server prints while the test backs out of the loan screen.
      ByteArrayOutputStream serverLog = new ByteArrayOutputStream();
      System.setOut(new PrintStream(serverLog, true));
      // Backing out of the loan screen returns the flow's result to the car page.
      loan.onBackPressed();
      assertSame(page, Start.follow());
      // Restored before asserting, so any failure message prints to the real console.
      System.setOut(console);
      // Splitting with limit -1 keeps trailing empty pieces, so the piece count minus one is the
      // number of matches; exactly one GET of car 512 is expected.
      assertEquals(1, serverLog.toString().split("GET /api/v3/vehicles/512 ", -1).length - 1);   // the flow's result reloads the car
      // The second tap on the same button opens the terms rather than the prequal flow.
      Start.tap(lower);
      Activity terms = Start.follow();
      assertEquals(RefiTermsActivity.class, terms.getClass());
      // Submitting the terms leads to the products workflow.
      Start.tap(view(terms, "submit_button"));
      Activity products = Start.follow();
      assertEquals("ProductsWorkflowActivity", products.getClass().getSimpleName());
      assertTrue(((ImageView) products.findViewById(R.id.logoProductProvider)).getDrawable() instanceof android.graphics.drawable.BitmapDrawable && products.findViewById(R.id.logoProductProvider).getWidth() > 0); // the first product's logo shows
      // Reads the car's active refinance id, then that refinance's term; 72 is the term the terms
      // screen sent.
      assertEquals(Integer.valueOf(72), session(me).api.getRefinanceApi().getRefinance(session(me).api.getVehicleApi().getVehicle(512).toBlocking().first().getActiveRefiId()).blockingGet().getTerm());   // the terms shown, sent
    } finally {
      // Restoring in finally resets the console and the tweak even when an assertion fails, so
      // later tests see the defaults.
      System.setOut(console);
      experiments.set("vehicle_listing_refi_combo_cta", false);
    }
  }

  @Test
  public void theLoanPickedFromTheCreditFileIsVerifiedAndSent() throws Exception {
    StandInDeals me = StandInDeals.signUp("Vera", "Fied");
    // A refinance with terms for car 506, not accepted.
    int id = refiWithTerms(me, 506, false);
    Screens.signIn(me.email, "secret-pass");
    Refinance refi = session(me).api.getRefinanceApi().getRefinance(id).blockingGet();
    Activity loan = Screens.open(RefiLoanActivity.createIntent(RuntimeEnvironment.getApplication(),
        session(me).api.getVehicleApi().getVehicle(506).toBlocking().first(), refi));
    // The credit-file loan is chosen by tapping its lender's text.
    Start.tap(Screens.withText(loan.getWindow().getDecorView(), "Front Range Auto Finance"));
    settle();

    View apr = view(loan, "key_value_apr");
    assertEquals("Interest rate", text(apr, "key"));
    // The rate shown is the first open tradeline's rate, in the app's own percent format.
    assertEquals(NumberFormatter.INSTANCE.formatPercent(refi.getOpenTradelines().get(0).getApr()), text(apr, "value"));
    Start.tap(view(loan, "submit_button"));
    settle();
    // The server stores the chosen loan as tradeline index "1", unlike the loan typed by hand,
    // which leaves it null.
    assertEquals("1", session(me).api.getRefinanceApi().getRefinance(id).blockingGet().getCurrentLoanTradelineIndex());
    assertEquals(RefiTermsActivity.class.getName(), shadowOf(loan).getNextStartedActivity().getComponent().getClassName());
  }

  /**
   * Native graphics make views measure and draw for real, so positions and sizes can be compared.
   */
  @Test
  @GraphicsMode(GraphicsMode.Mode.NATIVE)
  public void theTermsScreenShowsItsSectionsWithTitlesAndRowsApart() throws Exception {
    StandInDeals me = StandInDeals.signUp("Tera", "Ms");
    int id = refiWithTerms(me, 511, false);
    Screens.signIn(me.email, "secret-pass");
    Activity terms = Screens.open(RefiTermsActivity.createIntent(RuntimeEnvironment.getApplication(),
        session(me).api.getRefinanceApi().getRefinance(id).blockingGet()));
    settle();
    Start.tap(view(terms, "view_details_toggle"));
    settle();
    View screen = terms.getWindow().getDecorView();
    // Draws the whole window into a bitmap written to target/refi-terms.png; no assertion reads
    // the file.
    Bitmap shot = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
    screen.draw(new Canvas(shot));
    try (FileOutputStream out = new FileOutputStream("target/refi-terms.png")) {
      shot.compress(Bitmap.CompressFormat.PNG, 100, out);
    }

    // Each section title must hold visible text.
    for (String title : new String[] {"cash_back_text", "monthly_payment_text", "view_details_toggle"})
      assertFalse(title, text(view(terms, title)).trim().isEmpty());
    ViewGroup rows = (ViewGroup) view(terms, "recycler_details");
    shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));   // the added rows slide in
    // Matching the adapter's item count proves every row was laid out, none left offscreen.
    assertEquals("every detail row laid out, none left to the list's own scroll", ((RecyclerView) rows).getAdapter().getItemCount(), rows.getChildCount());
    // Each row starts at or below the previous row's bottom, so no two rows overlap.
    for (int i = 1; i < rows.getChildCount(); i++)
      assertTrue("row " + i, rows.getChildAt(i).getY() >= rows.getChildAt(i - 1).getY() + rows.getChildAt(i - 1).getHeight());
  }

  @Test
  @GraphicsMode(GraphicsMode.Mode.NATIVE)   // words measured as drawn
  public void oneRefinanceIsAcceptedAndAnotherCancelledAndTheServerHoldsBoth() throws Exception {
    StandInDeals me = StandInDeals.signUp("Cass", "Twofold");
    // Two refinances for different cars; only the second is already accepted.
    int accepted = refiWithTerms(me, 503, false), cancelled = refiWithTerms(me, 507, true);
    me.call("PUT", "refis/" + accepted, "{\"selected_product_option_ids\":[1060,2036]}");   // GAP 60 months, a service contract 36 months
    Screens.signIn(me.email, "secret-pass");

    Activity review = Screens.open(ReviewRefiTermsActivity.Companion.createIntentWithRefiId(RuntimeEnvironment.getApplication(), accepted));
    settle();
    // The review's first row is the new loan's section.
    assertEquals("New loan", text(((ViewGroup) view(review, "recycler")).getChildAt(0)));
    View product = withText(review.getWindow().getDecorView(), "Vehicle Service Contract");
    assertTrue(product.getRight() <= view((View) product.getParent(), "cell_item_primary_detail").getLeft());   // beside its Edit or remove, not under it
    // Accepting the first refinance from its review screen.
    submit(review, "Accept terms");
    Activity other = Screens.open(ReviewRefiTermsActivity.Companion.createIntentWithRefiId(RuntimeEnvironment.getApplication(), cancelled));
    settle();
    // Cancelling asks for confirmation in a MaterialDialog; its positive button confirms.
    submit(other, "Cancel refinance");
    ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
    settle();

    // Both outcomes are read back from the server.
    assertEquals(Refinance.Status.Complete, session(me).api.getRefinanceApi().getRefinance(accepted).blockingGet().getStatus());
    assertEquals(Refinance.Status.Cancelled, session(me).api.getRefinanceApi().getRefinance(cancelled).blockingGet().getStatus());
  }

  @Test
  public void chosenTermsAreAcceptedAndTheTransactionAuthorized() throws Exception {
    int id = qualifiedRefi("lee.seller@example.com", 503).getRefinance().getId();
    // Terms are set and accepted through the API, so the task list opens at the authorization
    // step.
    session("lee.seller@example.com").api.getRefinanceApi().updateRefinance(id, new UpdateRefinanceTermsRequest(60, 280f, 1000f, 0.0699f)).blockingGet();
    session("lee.seller@example.com").api.getRefinanceApi().acceptRefi(id).blockingGet();

    // The refinance's task list, reused below to open it a second time.
    Intent tasks = TodosDetailActivity.createIntent(RuntimeEnvironment.getApplication(), TransactionType.Refi, id);
    Activity detail = Robolectric.buildActivity(TodosDetailActivity.class, tasks).setup().get();
    settle();
    Start.tap(authorizeTask(detail));
    // The next started activity is read from the application's shadow, since the task row starts
    // it through the application.
    Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    assertEquals(AuthorizeRefiTermsActivity.class.getName(), next.getComponent().getClassName());
    // The authorization screen is built by hand from that intent.
    Activity authorize = Robolectric.buildActivity(AuthorizeRefiTermsActivity.class, next).setup().get();
    settle();
    assertNotNull(((Toolbar) view(authorize, "toolbar")).getNavigationIcon());   // its bar has Up
    assertEquals("I authorize the deposit of my cash back into my bank account.", text(view(authorize, "authorize_ach"), "key"));   // the box says what it agrees to
    for (String consent : new String[] {"authorize_ach", "authorize_credit"}) {    // each box asks to authorize the transfer
      // Each box opens a dialog, and its positive button confirms the consent.
      view(view(authorize, consent), "checkbox").performClick();
      settle();
      ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
      settle();
    }
    // Submitting once both consents are confirmed sends the authorization.
    view(authorize, "submit_button").performClick();
    settle();
    assertTrue(authorize.isFinishing());                                // the stand-in took the authorization
    // After authorization the server holds the refinance as Closing.
    assertEquals(Refinance.Status.Closing, session("lee.seller@example.com").api.getRefinanceApi().getRefinance(id).blockingGet().getStatus());
    // A new task list shows the authorize task with the complete icon.
    Activity again = Robolectric.buildActivity(TodosDetailActivity.class, tasks).setup().get();
    settle();
    assertEquals(R.drawable.ic_complete, shadowOf(((ImageView) authorizeTask(again).findViewById(R.id.icon)).getDrawable()).getCreatedFromResId());
  }

  @Test
  public void aProductChangedWhileAuthorizingShowsAsTheServerHoldsIt() throws Exception {
    StandInDeals me = StandInDeals.signUp("Rene", "Select");
    // A refinance already at closing, with its id.
    int id = me.refiAtClosing();
    me.call("PUT", "refis/" + id, "{\"selected_product_option_ids\":[1036]}");   // GAP coverage, 36 months
    me.signInToApp();
    Activity tasks = Start.launch(TodosDetailActivity.createIntent(RuntimeEnvironment.getApplication(), TransactionType.Refi, id));
    Start.tap(authorizeTask(tasks));
    Activity authorize = Start.follow();
    // The product's row offers Edit or remove while an option is chosen.
    Start.tap(Screens.withText(termsEnd(authorize), "Edit or remove"));
    Activity reselect = Start.follow();
    ViewGroup options = reselect.findViewById(R.id.optionsRadioGroup);
    assertEquals(5, options.getChildCount());                           // GAP's four terms and No thanks
    Start.tap(options.getChildAt(4));   // none of it
    Start.tap(reselect.findViewById(R.id.buttonCompleteOptionSelection));
    assertSame(authorize, Start.follow());
    // Taking none removes every chosen option id on the server.
    assertEquals(0, me.call("GET", "refis/" + id, null).getAsJsonObject().getAsJsonArray("selected_product_option_ids").size());
    assertNotNull(Screens.withText(termsEnd(authorize), "Loan term"));
    assertNull(Screens.withText(termsEnd(authorize), "Edit or remove"));   // the GAP coverage is gone from the terms
    authorize.onBackPressed();                                          // left, and opened again for two edits
    Start.tap(authorizeTask(Start.follow()));
    authorize = Start.follow();
    Start.tap(Screens.withText(termsEnd(authorize), "Add"));            // GAP's row, the first product, to take it again
    reselect = Start.follow();
    Start.tap(((ViewGroup) reselect.findViewById(R.id.optionsRadioGroup)).getChildAt(1));   // 48 months
    Start.tap(reselect.findViewById(R.id.buttonCompleteOptionSelection));
    assertSame(authorize, Start.follow());
    // The server holds exactly GAP's second option.
    assertEquals("[1048]", me.call("GET", "refis/" + id, null).getAsJsonObject().get("selected_product_option_ids").toString());
    assertNotNull(Screens.withText(termsEnd(authorize), "Covers the loan balance gap, 48 months"));
    Start.tap(Screens.withText(termsEnd(authorize), "Add"));            // the service contract's row, the next product
    reselect = Start.follow();
    Start.tap(((ViewGroup) reselect.findViewById(R.id.optionsRadioGroup)).getChildAt(0));   // 24 months
    Start.tap(reselect.findViewById(R.id.buttonCompleteOptionSelection));
    assertSame(authorize, Start.follow());
    // The second product's option is added beside the first.
    assertEquals("[1048,2024]", me.call("GET", "refis/" + id, null).getAsJsonObject().get("selected_product_option_ids").toString());
  }

  /** The authorization's screen with its terms scrolled to their last row, the products'. */
  private static View termsEnd(Activity authorize) {
    // The terms list sits inside the fragment container, and its last row is scrolled into view so
    // it is laid out before text searches.
    RecyclerView terms = Screens.find(authorize.findViewById(R.id.fragment_container), RecyclerView.class);
    terms.scrollToPosition(terms.getAdapter().getItemCount() - 1);
    Screens.idle();
    return terms;
  }

  /** The row of the refinance's task list that opens its authorization. */
  private static View authorizeTask(Activity detail) {
    // The row for the task is the last one in the list, so the list is scrolled to its end first.
    RecyclerView list = Screens.find(detail.getWindow().getDecorView(), RecyclerView.class);
    list.scrollToPosition(list.getAdapter().getItemCount() - 1);      // the last of the to-dos, below the fold
    Screens.idle();
    View row = Screens.withText(list, "Confirm the deal");
    while (row.getParent() != list) row = (View) row.getParent();
    // Climbs from the matched text to the list's direct child, so the whole row takes the tap.
    return row;
  }

  /** A refinance of the car qualified on the stand-in for this user, its terms chosen; accepted if asked: its id. */
  private static int refiWithTerms(StandInDeals me, int car, boolean accepted) throws Exception {
    // The refinance is created and given its SSN inside the loan-age block; its terms (60 months,
    // no cash back) are set after the block.
    int id;
    try (AutoCloseable young = StandInDeals.withinLoanAge(car)) {
      id = me.call("POST", "refis", "{\"vehicle_id\":" + car + ",\"stated_gross_income\":90000,\"current_address_id\":" + me.addressId() + "}")
          .getAsJsonObject().get("id").getAsInt();
      me.call("PUT", "refis/" + id, "{\"ssn\":\"123456789\"}");
    }
    me.call("PUT", "refis/" + id, "{\"term\":60,\"cash_back_amount\":0}");
    // Accepting is optional, so a test can also leave a refinance pending.
    if (accepted) me.call("PUT", "refis/" + id + "/accept", "{}");
    return id;
  }

  /** Scrolls the review to its button, checks its words and taps it. */
  private static void submit(Activity review, String words) throws InterruptedException {
    // Finds the review's submit button by its resource name.
    View button = view(review, "button_submit");
    assertEquals(words, text(button, "text"));
    assertFalse(view(button, "loading_dots").isShown());               // idle: its words alone
    // With its last argument true, the request scrolls the review at once so the button is on
    // screen before the tap.
    button.requestRectangleOnScreen(new Rect(0, 0, button.getWidth(), button.getHeight()), true);
    Screens.idle();
    Start.tap(button);
    settle();
  }

  /** A refinance the stand-in has qualified for the user's car, created through the app's own prequalification repository. */
  private static CreateRefiResponse qualifiedRefi(String email, int vehicleId) throws Exception {
    // The server is started before the graph's clients use it.
    StubServer.start();
    BlinkerComponent graph = ComponentManager.getInstance().getComponent();
    // as past the landing: the configuration loaded and the user signed in
    graph.getConfigurationClient().setConfiguration(graph.getConfigurationRepository().getConfiguration().blockingGet());
    // Signs in with password1, the same password session(email) uses later.
    graph.getLoginManager().signIn(email, "password1").blockingGet();
    PrimaryApplicantRequest applicant = new PrimaryApplicantRequest("Pat", "Driver",
        new ApplicantAddressRequest("1 Main St", null, "Denver", State.Colorado, "80202"), "3035550100",
        new GregorianCalendar(1985, 0, 2).getTime(), 85000, "123456789", 1200);
    // An AtomicReference lets the subscribe lambda store the answer for the waiting loop.
    AtomicReference<Response<CreateRefiResponse, ?>> answer = new AtomicReference<>();
    try (AutoCloseable young = StandInDeals.withinLoanAge(vehicleId)) {
      // The creation must run inside the loan-age block for the car to qualify.
      graph.getPrequalRefiRepo().createRefi(new CreateRefiRequest(vehicleId, applicant, null, null)).subscribe(answer::set);
      Screens.until(() -> answer.get() != null);         // the repository hands its answer on through the main thread
    }
    // Only the union's second case is expected here; any other case fails the test at this cast.
    return (CreateRefiResponse) ((Union3.Second<?>) answer.get().getUnion()).getValue();
  }

  /**
   * For users signed in through qualifiedRefi, which uses password1.
   */
  private static StandInSession session(String email) throws Exception {
    return StandInSession.signIn(email, "password1");
  }

  /**
   * For StandInDeals users, whose password is secret-pass.
   */
  private static StandInSession session(StandInDeals me) throws Exception {
    return StandInSession.signIn(me.email, "secret-pass");
  }

  private static View view(Activity activity, String name) {
    return view(activity.getWindow().getDecorView(), name);
  }

  /**
   * Resolves the id from its name through the app's resources at run time, so a view can be named
   * without an R field.
   */
  private static View view(View root, String name) {
    return root.findViewById(root.getResources().getIdentifier(name, "id", root.getContext().getPackageName()));
  }

  private static String text(View root, String name) {
    return text(view(root, name));
  }

  private static String text(View view) {
    // The view must be a TextView, or the cast fails.
    return ((TextView) view).getText().toString();
  }

  private static View withText(View v, String text) {
    // contentEquals compares the character sequence, so styled text still matches.
    if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
    // Searches depth first and returns the first match in child order, or null when none matches.
    if (v instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
        View found = withText(((ViewGroup) v).getChildAt(i), text);
        if (found != null) return found;
      }
    }
    return null;
  }

  /**
   * The named view must be a TextInputLayout; the text goes into its EditText.
   */
  private static void type(Activity activity, String name, String text) {
    ((TextInputLayout) view(activity, name)).getEditText().setText(text);
  }

  /** Lets the app's background work (the stand-in server's answers) reach the screen. */
  private static void settle() throws InterruptedException {
    Screens.idle(3000);
  }
}
