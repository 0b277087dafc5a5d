/*
 * Robolectric tests cover the offer builder screen for a buyer whose buying power is created
 * through the API before signing in. The first test walks the three financed steps, steps back
 * once, moves the monthly term with the more button and then with a touch drag, and reads the
 * created offer back from the server using the id in the products screen's intent. The second
 * starts a builder for another listing above a first builder and checks that the new one begins at
 * its own step one and amount. The third recreates the activity and checks that the step and Back
 * still behave. Each test marks listings 501, 506 and 509 in @Before and undoes that in @After.
 */
package com.prilelin.features.offer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.view.MotionEvent;
import android.widget.SeekBar;

import com.prilelin.BlinkerApplication;
import com.prilelin.R;
import com.prilelin.Screens;
import com.prilelin.StandInSession;
import com.prilelin.Start;
import com.prilelin.api.models.Address;
import com.prilelin.api.models.BuyingPower;
import com.prilelin.api.models.State;
import com.prilelin.api.requests.address.CreateAddressRequest;
import com.prilelin.api.requests.buyingpower.BuyingPowerRequest;
import com.prilelin.di.ComponentManager;
import com.prilelin.features.offer.builder.ui.OfferBuilderActivity;
import com.prilelin.features.offer.builder.ui.OfferBuilderActivityArgs;
import com.prilelin.api.models.Offer;
import com.prilelin.api.models.OfferTransactionType;
import com.prilelin.features.products.workflow.domain.ProductTransactionType;
import com.prilelin.features.products.workflow.ui.ProductsWorkflowActivity;
import com.prilelin.features.products.workflow.ui.ProductsWorkflowActivityArgsSerialization;
import com.prilelin.todos.StandInDeals;
import com.prilelin.widgets.Slider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** A buyer with buying power builds a financed offer, amount, down payment and monthly, going back a step and on again, the monthly slider dragged to its last option. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BlinkerApplication.class)
public class OfferBuilderScreenTest {
  private AutoCloseable young;

  @Before
  public void youngCars() throws Exception {
    // One handle covers all three listings, and @After closes it.
    young = StandInDeals.withinLoanAge(501, 506, 509);   // the listings' cars, of an age the stand-in finances
  }

  @After
  public void dropGraph() throws Exception {
    young.close();
    // Runs after the close, so the next test does not inherit this test's component instance.
    ComponentManager.setInstance(null);
  }

  @Test
  public void aFinancedOfferReachesTheServer() throws Exception {
    StandInSession buyer = StandInSession.signUp("Fin", "Buyer");
    BuyingPower power = signedInWithBuyingPower(buyer);
    OfferBuilderActivity screen = Screens.open(new OfferBuilderActivityArgs(601, power).intent(RuntimeEnvironment.getApplication()));
    Screens.until(() -> Screens.text(screen, R.id.text_current_step).equals("Step 1 of 3"));

    TabLayout tabs = screen.findViewById(R.id.tab_layout);
    // The two tab labels are joined with a space, so this single check covers both their text and
    // their order.
    assertEquals("Cash Finance", tabs.getTabAt(0).getText() + " " + tabs.getTabAt(1).getText());
    // With buying power passed in, the builder opens on tab 1, the finance tab.
    assertEquals(1, tabs.getSelectedTabPosition());
    next(screen, "Step 2 of 3");
    assertEquals("4.99% APR", Screens.text(screen, R.id.text_apr));
    // At step 2 the down payment starts at its least value, so the less button is disabled.
    assertFalse("less at the least down payment", screen.findViewById(R.id.fragment_container).findViewById(R.id.button_less).isEnabled());
    next(screen, "Step 3 of 3");
    // Back on step 3 returns to step 2 instead of closing the screen. The next call then proves
    // step 3 can be reached again.
    screen.onBackPressed();
    Screens.until(() -> Screens.text(screen, R.id.text_current_step).equals("Step 2 of 3"));
    next(screen, "Step 3 of 3");
    screen.findViewById(R.id.fragment_container).findViewById(R.id.button_more).performClick();
    Screens.idle();
    // After one press of the more button, the term reads 36 months.
    assertEquals("for 36 months", Screens.text(screen, R.id.text_term));
    Slider slider = screen.findViewById(R.id.fragment_container).findViewById(R.id.slider);
    // A one-element array, so the anonymous listener can increment a count the test reads
    // afterwards.
    int[] drawn = {0};
    slider.addProgressListener(new SeekBar.OnSeekBarChangeListener() {
      @Override public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
        if (!fromUser && ++drawn[0] > 10) bar.setOnSeekBarChangeListener(null); // ends an echo of drawn progress as new picks
      }
      @Override public void onStartTrackingTouch(SeekBar bar) {}
      @Override public void onStopTrackingTouch(SeekBar bar) {}
    });
    SeekBar bar = slider.findViewById(R.id.seekBar);
    // The down and up events land at x equal to the bar's full width and half its height, which is
    // the right end of the track.
    bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, bar.getWidth(), bar.getHeight() / 2f, 0));
    bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, bar.getWidth(), bar.getHeight() / 2f, 0));
    Screens.idle();
    assertTrue("the drawn progress echoes back as new picks", drawn[0] <= 10);
    // A touch at the far end selects the last option, 72 months.
    assertEquals("for 72 months", Screens.text(screen, R.id.text_term));

    screen.findViewById(R.id.button_next).performClick();
    Screens.until(() -> shadowOf(screen).peekNextStartedActivity() != null);
    Intent products = shadowOf(screen).getNextStartedActivity();
    assertEquals(ProductsWorkflowActivity.class.getName(), products.getComponent().getClassName());
    int offerId = ((ProductTransactionType.Purchase) ProductsWorkflowActivityArgsSerialization.INSTANCE.fromBundle(products.getExtras()).getTransactionType()).getOfferId();
    Offer offer = buyer.api.getOffersApi().getOffer(offerId).blockingGet();
    assertEquals(OfferTransactionType.Finance, offer.getBuyerDetails().getTransactionType());
    // Confirms the offer was created for listing 601, the one the builder was opened with.
    assertEquals(601, offer.getListingId());
  }

  @Test
  public void aSecondCarsBuilderOpenedWhileTheFirstIsInTheTaskStartsItsOwnOffer() throws Exception {
    StandInSession buyer = StandInSession.signUp("Two", "Cars");
    BuyingPower power = signedInWithBuyingPower(buyer);
    // Start.launch opens the first builder for listing 606. Start.tap and Start.follow then
    // advance it one step.
    Activity first = Start.launch(new OfferBuilderActivityArgs(606, power).intent(RuntimeEnvironment.getApplication()));
    Start.tap(first.findViewById(R.id.button_next));
    Start.follow();
    assertEquals("Step 2 of 3", Screens.text(first, R.id.text_current_step));
    // as the car page of a similar car, opened above the first builder (after its offer is sent), starts it
    first.startActivity(new OfferBuilderActivityArgs(608, power).intent(first));
    Activity second = Start.follow();
    assertEquals("Step 1 of 3", Screens.text(second, R.id.text_current_step));
    // Step 1 and "$20,500" show that the second builder began a fresh form for listing 608 instead
    // of reusing the first builder's state.
    assertEquals("$20,500", Screens.text(second, R.id.text_offer_amount));
  }

  @Test
  public void aTurnedPhoneKeepsTheStepAndBackGoesToTheOneBefore() throws Exception {
    BuyingPower power = signedInWithBuyingPower(StandInSession.signUp("Turn", "Buyer"));
    // setup() runs create, start and resume before the step label is read.
    ActivityController<OfferBuilderActivity> builder = Robolectric.buildActivity(OfferBuilderActivity.class,
        new OfferBuilderActivityArgs(601, power).intent(RuntimeEnvironment.getApplication())).setup();
    Screens.until(() -> Screens.text(builder.get(), R.id.text_current_step).equals("Step 1 of 3"));
    next(builder.get(), "Step 2 of 3");
    // recreate() rebuilds the activity as a configuration change does. The step must still read 2
    // of 3 afterwards.
    OfferBuilderActivity turned = builder.recreate().get();   // the restored step's page injects from the same builder
    Screens.until(() -> Screens.text(turned, R.id.text_current_step).equals("Step 2 of 3"));
    turned.onBackPressed();
    // Back after the recreation still returns to step 1, so the restored builder kept its step
    // history.
    Screens.until(() -> Screens.text(turned, R.id.text_current_step).equals("Step 1 of 3"));
  }

  private static void next(OfferBuilderActivity screen, String step) throws InterruptedException {
    screen.findViewById(R.id.button_next).performClick();
    // Every step change is confirmed by the step label, so the caller's next action runs against
    // the new page.
    Screens.until(() -> Screens.text(screen, R.id.text_current_step).equals(step));
  }

  /** The buyer's buying power (from a Denver address), the buyer then signed in to the app. */
  private static BuyingPower signedInWithBuyingPower(StandInSession buyer) throws Exception {
    Address home = buyer.api.getAddressApi().post(new CreateAddressRequest("1 Elm St", null, "Denver", State.Colorado, "80202", "2015-01-01")).blockingGet();
    // The buying power is fetched through the API, not through the app. It is returned so it can
    // be passed into OfferBuilderActivityArgs.
    BuyingPower power = buyer.api.getBuyingPowerApi().getBuyingPower(new BuyingPowerRequest(home.getId(), 120000.0, null, "123456789")).blockingGet();
    // Signing in comes after the API calls, and every test opens the builder only after this
    // returns.
    Screens.signIn(buyer.user.getEmail(), "secret-pass");
    return power;
  }
}
