/*
 * Runs the prequalification activity under Robolectric against the StubServer. Views are found by
 * resource name and tapped with Start.tap, and each action is followed by settle, so debounced
 * input and server answers reach the screen before the next assertion. A test signs in through the
 * shared component graph, then opens the activity with an optional car and a mode. It reads the
 * outcome from the activity's result code and result intent, or from the StubServer. The graph is
 * cleared after every test, and the restored-form tests rely on a second flow reopening in that
 * same graph.
 */
package com.prilelin.features.prequal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.app.AppCompatActivity;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.TextView;

import com.prilelin.BlinkerApplication;
import com.prilelin.Screens;
import com.prilelin.StandInSession;
import com.prilelin.Start;
import com.prilelin.api.models.BuyingPower;
import com.prilelin.api.models.GarageVehicle;
import com.prilelin.api.models.Vehicle;
import com.prilelin.api.requests.garage.AddVehicleRequest;
import com.prilelin.di.BlinkerComponent;
import com.prilelin.di.ComponentManager;
import com.prilelin.todos.StandInDeals;
import com.prilelin.ui.widgets.input.BlinkerSpinner;
import com.prilelin.widgets.PrequalApplicantReviewCard;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

/**
 * The prequalification flow as a signed-in user runs it against the stand-in server: the intro, the applicant form,
 * the SSN step and the review's submit give the caller an approved buying power, also after the phone turns at the
 * review; a buyer who leaves midway finds the
 * forms as left and goes on; in refinance mode the car's details
 * are confirmed and saved before the applicant form, and an owned car stays among the cars the user owns; a second
 * refinance flow with no car asks for one rather than taking the first flow's; the intro
 * explains a co-applicant, and one added at the review gives their own SSN.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = BlinkerApplication.class)
public class PrequalFlowScreenTest {

  @After
  public void dropGraph() {
    // Clears the component instance so sign-ins and saved form state do not carry into the next
    // test.
    ComponentManager.setInstance(null);
  }

  @Test
  public void aBuyerRunsFromTheIntroToAnApprovedBuyingPower() throws Exception {
    Activity flow = start("dana.seller@example.com", null, PrequalMode.BuyingPower);
    assertEquals("Get prequalified", text(flow, "positiveButton"));
    // The intro's positive button leads to the primary applicant's form.
    Start.tap(view(flow, "positiveButton"));
    settle();

    applicant(flow, "13/45/1985", "3035550100", "Denver", "CO", "80202");   // no such date: the form says so and stays
    Start.tap(view(flow, "submitButton"));
    settle();
    // The error sits on the date of birth's TextInputLayout, and the form does not advance.
    assertEquals("Enter a valid date of birth", ((TextInputLayout) view(flow, "dobEditText")).getError().toString());
    // Only the date is retyped, so the other fields typed above must have been kept.
    type(flow, "dobEditText", "01/02/1985");
    settle();
    Start.tap(view(flow, "submitButton"));
    settle();

    ssn(flow, "123456789");
    Start.tap(view(flow, "nextButton"));
    settle();

    // The review shows the typed digits 3035550100 formatted as (303) 555-0100.
    assertEquals("(303) 555-0100", text(flow, "applicantPhone"));
    Start.tap(view(flow, "submitButton"));
    settle();
    // The dialog's button is looked up with the activity's id for positiveButton, the same name
    // the screens use.
    Start.tap(ShadowDialog.getLatestDialog().findViewById(id(flow, "positiveButton")));   // agrees to the soft pull
    settle();

    assertTrue(flow.isFinishing());
    assertEquals(Activity.RESULT_OK, shadowOf(flow).getResultCode());
    // The approved decision is handed back as a parcelable BuyingPower in the result intent, under
    // the activity's key.
    BuyingPower power = shadowOf(flow).getResultIntent().getParcelableExtra(PrequalFlowActivity.KEY_BUYING_POWER);
    assertEquals("approved", power.getDecision());
  }

  @Test
  public void aBuyerWhoLeavesAtTheReviewFindsTheFormsAsLeftAndGoesOn() throws Exception {
    ActivityController<PrequalFlowActivity> flow = danaAtTheReview();
    Start.tap(view(flow.get(), "addCoApplicantButton"));
    settle();
    Start.tap(ShadowDialog.getLatestDialog().findViewById(id(flow.get(), "positiveButton")));   // same address as the primary's
    settle();
    coApplicant(flow.get());
    Start.tap(view(flow.get(), "submitButton"));
    settle();
    ssn(flow.get(), "234567890");
    Start.tap(view(flow.get(), "nextButton"));
    settle();
    // Finishing and then driving the lifecycle through destroy removes this activity, so the next
    // flow cannot reuse its views.
    flow.get().finish();   // leaves at the review
    flow.pause().stop().destroy();

    // No new sign-in is needed here: the second flow opens in the same graph, where the first
    // flow's forms are expected.
    ActivityController<PrequalFlowActivity> again = open(null, PrequalMode.BuyingPower);
    Start.tap(view(again.get(), "positiveButton"));
    settle();
    assertEquals("1 Main St", ((TextInputLayout) view(again.get(), "streetEditText")).getEditText().getText().toString());
    // The monthly housing expense typed as 1200 comes back formatted as $1,200.
    assertEquals("$1,200", ((TextInputLayout) view(again.get(), "monthlyHousingExpenseEditText")).getEditText().getText().toString());
    Start.tap(view(again.get(), "submitButton"));
    settle();
    // After the restored form is submitted, the flow asks again for Dana's SSN rather than
    // skipping to the review.
    assertEquals("Dana's Social Security number", again.get().getSupportActionBar().getTitle().toString());
    ssn(again.get(), "123456789");   // kept in memory only, for one flow
    Start.tap(view(again.get(), "nextButton"));
    settle();
    Start.tap(view(again.get(), "addCoApplicantButton"));   // Ana, without her SSN, is not on the review
    settle();
    Start.tap(ShadowDialog.getLatestDialog().findViewById(id(again.get(), "positiveButton")));
    settle();
    assertEquals("Ana", ((TextInputLayout) view(again.get(), "firstNameEditText")).getEditText().getText().toString());
    // The co-applicant's form is restored with Ana's values, including her housing expense of 900
    // shown as $900.
    assertEquals("$900", ((TextInputLayout) view(again.get(), "monthlyHousingExpenseEditText")).getEditText().getText().toString());
  }

  @Test
  public void aBuyerWhoTurnsThePhoneAtTheReviewStaysThereAndGoesOn() throws Exception {
    ActivityController<PrequalFlowActivity> flow = danaAtTheReview();
    flow.recreate();   // the phone turned
    settle();
    // After recreation the review still shows the primary's formatted phone, so the step and its
    // data survived.
    assertEquals("(303) 555-0100", text(flow.get(), "applicantPhone"));
    // Back from the review leads to the SSN step, where the number has to be typed again before
    // moving on.
    flow.get().onBackPressed();
    settle();
    assertEquals("Dana's Social Security number", flow.get().getSupportActionBar().getTitle().toString());
    ssn(flow.get(), "123456789");
    Start.tap(view(flow.get(), "nextButton"));
    settle();
    Start.tap(view(flow.get(), "submitButton"));
    settle();
    Start.tap(ShadowDialog.getLatestDialog().findViewById(id(flow.get(), "positiveButton")));   // agrees to the soft pull
    settle();
    assertTrue(flow.get().isFinishing());
    assertEquals(Activity.RESULT_OK, shadowOf(flow.get()).getResultCode());
  }

  @Test
  public void aCarsDetailsAreConfirmedAndSavedBeforeTheApplicantForm() throws Exception {
    StubServer.start();
    StandInSession marco = StandInSession.signIn("marco.seller@example.com", "password1");
    // Car 502 is put in Marco's garage as owned before the flow, so the final check can show it is
    // still there after the refinance saves it.
    marco.api.getGarageApi().addVehicle(new AddVehicleRequest(502, GarageVehicle.Category.Owned)).blockingGet();   // a car he owns
    try (AutoCloseable young = StandInDeals.withinLoanAge(502)) {   // of the condition and the loan age the stand-in gives a car of its age
      Vehicle car = marco.api.getVehicleApi().getVehicle(502).toBlocking().first();
      // In refinance mode the intro's answers lead to a car-details step before the applicant
      // form.
      Activity flow = start("marco.seller@example.com", car, PrequalMode.Refinance);
      Start.tap(view(flow, "positiveButton"));
      settle();
      Start.tap(view(flow, "question1Yes"));
      Start.tap(view(flow, "question2Yes"));
      Start.tap(view(flow, "nextButton"));
      settle();

      // The condition arrives preselected, and the mileage and colour are changed so the save can
      // be told apart from the car's old values.
      assertEquals("Good", ((BlinkerSpinner) view(flow, "conditionDropdown")).getSelectedItem().toString());
      type(flow, "mileageInput", "43000");
      ((BlinkerSpinner) view(flow, "colorDropdown")).setSelection("Blue");
      assertEquals("Navigation System", text(flow, "key"));            // the trim's first option, ticked
      Start.tap(view(flow, "checkBox"));
      settle();
      Start.tap(view(flow, "nextButton"));
      settle();

      // A fresh session reads car 502 back from the StubServer, showing the flow saved the new
      // mileage and colour there before the applicant form opened.
      Vehicle saved = StandInSession.signIn("marco.seller@example.com", "password1").api.getVehicleApi().getVehicle(502).toBlocking().first();
      assertEquals(Integer.valueOf(43000), saved.getMileage());
      assertEquals("Blue", saved.getColorExterior());
      // The title shows that saving the car moved the flow on to the applicant form.
      assertEquals("Your information", ((AppCompatActivity) flow).getSupportActionBar().getTitle().toString());
      assertTrue(marco.api.getGarageApi().getGarage().blockingGet().getOwned().stream().anyMatch(owned -> owned.getVehicleId() == 502));   // still his
    }
  }

  @Test
  public void aMileageBegunWithTheKeypadsPointIsTypedOn() throws Exception {
    StubServer.start();
    StandInSession marco = StandInSession.signIn("marco.seller@example.com", "password1");
    marco.api.getGarageApi().addVehicle(new AddVehicleRequest(502, GarageVehicle.Category.Owned)).blockingGet();
    try (AutoCloseable young = StandInDeals.withinLoanAge(502)) {
      Activity flow = start("marco.seller@example.com", marco.api.getVehicleApi().getVehicle(502).toBlocking().first(), PrequalMode.Refinance);
      Start.tap(view(flow, "positiveButton"));
      settle();
      Start.tap(view(flow, "question1Yes"));
      Start.tap(view(flow, "question2Yes"));
      Start.tap(view(flow, "nextButton"));
      settle();

      // The field is emptied first, so the keys typed next make up its whole value.
      type(flow, "mileageInput", "");
      Screens.keys(view(flow, "mileageInput"), ".43000");   // the number keypad's point first, then the miles
      // The leading point is dropped and the digits are grouped, so ".43000" shows as "43,000".
      assertEquals("43,000", ((TextInputLayout) view(flow, "mileageInput")).getEditText().getText().toString());
    }
  }

  @Test
  public void aSecondRefinanceFlowWithNoCarAsksForOneInsteadOfTheFirstFlowsCar() throws Exception {
    StubServer.start();
    Vehicle car = StandInSession.signIn("marco.seller@example.com", "password1").api.getVehicleApi().getVehicle(502).toBlocking().first();
    // A first refinance flow is opened with car 502 and finished, before a second one is opened
    // without a car.
    start("marco.seller@example.com", car, PrequalMode.Refinance).finish();
    Activity again = open(null, PrequalMode.Refinance).get();
    Start.tap(view(again, "positiveButton"));
    settle();
    // With no car passed in, the second flow shows manual car entry rather than reusing car 502
    // from the first flow.
    assertEquals(View.VISIBLE, view(again, "manualEntrySection").getVisibility());
  }

  @Test
  public void theIntroExplainsACoApplicantAndBackLeavesTheFlow() throws Exception {
    Activity flow = start("lee.seller@example.com", null, PrequalMode.Refinance);
    // With no car given, the refinance intro still shows its own headline.
    assertEquals("Lower your car payment", text(flow, "textHeadline"));
    Start.tap(view(flow, "coAppButton"));
    settle();
    Dialog why = ShadowDialog.getLatestDialog();
    assertEquals("Why add a co-applicant?", ((TextView) why.findViewById(id(flow, "titleView"))).getText().toString());
    Start.tap(why.findViewById(id(flow, "positiveButton")));
    settle();
    // The dialog's positive button only closes it, and the intro stays in place.
    assertFalse(why.isShowing());

    flow.onBackPressed();
    settle();
    assertTrue(flow.isFinishing());
    // Backing out of the intro finishes the flow with RESULT_CANCELED, so the caller gets no
    // buying power.
    assertEquals(Activity.RESULT_CANCELED, shadowOf(flow).getResultCode());
  }

  @Test
  public void aCoApplicantAddedAtTheReviewGivesTheirOwnSsn() throws Exception {
    Activity flow = start("lee.seller@example.com", null, PrequalMode.BuyingPower);
    Start.tap(view(flow, "positiveButton"));
    settle();
    applicant(flow, "01/02/1985", "5125550100", "Austin", "TX", "78701");
    Start.tap(view(flow, "submitButton"));
    settle();
    ssn(flow, "123456789");
    Start.tap(view(flow, "nextButton"));
    settle();

    Start.tap(view(flow, "addCoApplicantButton"));
    settle();
    Start.tap(ShadowDialog.getLatestDialog().findViewById(id(flow, "positiveButton")));   // same address as the primary's
    settle();
    // Answering the same-address dialog leaves no dialog showing over the co-applicant form.
    assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));
    // The co-applicant's street is copied from the primary's, whose form set 1 Main St.
    assertEquals("1 Main St", ((TextInputLayout) view(flow, "streetEditText")).getEditText().getText().toString());
    coApplicant(flow);
    Start.tap(view(flow, "submitButton"));
    settle();

    assertEquals("Ana's Social Security number", ((AppCompatActivity) flow).getSupportActionBar().getTitle().toString());
    // Three digits are too short for an SSN, so the next tap must show the error and stay on Ana's
    // step.
    ssn(flow, "123");
    Start.tap(view(flow, "nextButton"));
    settle();
    assertEquals("Enter a valid Social Security number", ((TextInputLayout) view(flow, "ssnEditText")).getError().toString());
    ssn(flow, "234567890");
    Start.tap(view(flow, "nextButton"));
    settle();
    PrequalApplicantReviewCard coApplicant = (PrequalApplicantReviewCard) view(flow, "coApplicantCard");
    assertEquals("Ana Tran", coApplicant.getName());
    // Each review card masks all but the last four digits: 234567890 shows as ***-**-7890, and the
    // primary's 123456789 as ***-**-6789.
    assertEquals("***-**-7890", coApplicant.getSsn());
    assertEquals("***-**-6789", ((PrequalApplicantReviewCard) view(flow, "primaryApplicantCard")).getSsn());
  }

  /**
   * Signs in, then opens a settled flow and returns its activity, for tests that never need the
   * lifecycle controller.
   */
  private static Activity start(String email, Vehicle car, PrequalMode mode) throws Exception {
    signIn(email);
    return open(car, mode).get();
  }

  private static void signIn(String email) throws Exception {
    // The StubServer is started here as well, so signing in works even in tests that did not start
    // it themselves.
    StubServer.start();
    BlinkerComponent graph = ComponentManager.getInstance().getComponent();
    // as past the landing: the configuration loaded and the user signed in
    graph.getConfigurationClient().setConfiguration(graph.getConfigurationRepository().getConfiguration().blockingGet());
    // The sign-in blocks until it completes, so the flow opens with a signed-in user.
    graph.getLoginManager().signIn(email, "password1").blockingGet();
  }

  /** Signs dana in and runs a buying-power flow through the intro, her form and her SSN to the review. */
  private static ActivityController<PrequalFlowActivity> danaAtTheReview() throws Exception {
    signIn("dana.seller@example.com");
    ActivityController<PrequalFlowActivity> flow = open(null, PrequalMode.BuyingPower);
    Start.tap(view(flow.get(), "positiveButton"));
    settle();
    applicant(flow.get(), "01/02/1985", "3035550100", "Denver", "CO", "80202");
    Start.tap(view(flow.get(), "submitButton"));
    settle();
    ssn(flow.get(), "123456789");
    Start.tap(view(flow.get(), "nextButton"));
    settle();
    return flow;
  }

  private static ActivityController<PrequalFlowActivity> open(Vehicle car, PrequalMode mode) throws Exception {
    // setup runs the activity through create, start and resume with the intent built for the given
    // car and mode, where car may be null.
    ActivityController<PrequalFlowActivity> flow = Robolectric.buildActivity(PrequalFlowActivity.class,
        PrequalFlowActivity.createIntent(RuntimeEnvironment.getApplication(), car, mode)).setup();
    settle();
    return flow;
  }

  private static int id(Activity activity, String name) {
    // Resolves a view id from its resource name at run time, and yields 0 when the package has no
    // id of that name.
    return activity.getResources().getIdentifier(name, "id", activity.getPackageName());
  }

  private static View view(Activity activity, String name) {
    return activity.findViewById(id(activity, name));
  }

  private static String text(Activity activity, String id) {
    return ((TextView) view(activity, id)).getText().toString();
  }

  /**
   * The named view is a TextInputLayout, so the text goes into the EditText it wraps.
   */
  private static void type(Activity activity, String id, String text) {
    ((TextInputLayout) view(activity, id)).getEditText().setText(text);
  }

  /** Fills the primary applicant's form: born on dob, living at 1 Main St in the city, earning 85,000 and paying 1,200 a month for housing. */
  private static void applicant(Activity flow, String dob, String phone, String city, String state, String zip) throws InterruptedException {
    type(flow, "dobEditText", dob);
    type(flow, "phoneNumberEditText", phone);
    type(flow, "streetEditText", "1 Main St");
    type(flow, "cityEditText", city);
    ((TextView) view(flow, "stateEditText")).setText(state);
    type(flow, "zipEditText", zip);
    type(flow, "incomeEditText", "85000");
    type(flow, "monthlyHousingExpenseEditText", "1200");
    settle();
  }

  /** Fills the co-applicant's form for Ana Tran, earning 40,000 and paying 900 a month for housing. */
  private static void coApplicant(Activity flow) throws InterruptedException {
    type(flow, "firstNameEditText", "Ana");
    type(flow, "lastNameEditText", "Tran");
    type(flow, "dobEditText", "03/04/1986");
    type(flow, "phoneNumberEditText", "5125550199");
    type(flow, "emailEditText", "ana.tran@example.com");
    type(flow, "incomeEditText", "40000");
    type(flow, "monthlyHousingExpenseEditText", "900");
    settle();
  }

  /** Types the number a digit at a time, as a user does. */
  private static void ssn(Activity activity, String digits) throws InterruptedException {
    TextInputLayout ssn = (TextInputLayout) view(activity, "ssnEditText");
    // Sets each prefix in turn, so "123" becomes "1", "12", then "123", and listeners see every
    // length as they would while typing.
    for (int i = 1; i <= digits.length(); i++) ssn.getEditText().setText(digits.substring(0, i));
    settle();
  }

  /** Lets the app's background work (the stand-in server's answers, debounced input) reach the screen. */
  private static void settle() throws InterruptedException {
    // Every step of these tests waits through this one idle, so slower background work would need
    // a larger value here.
    Screens.idle(3000);
  }
}
