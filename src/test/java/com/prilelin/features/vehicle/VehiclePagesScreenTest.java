package com.prilelin.features.vehicle;

import static com.prilelin.Screens.find;
import static com.prilelin.Screens.idle;
import static com.prilelin.Screens.texts;
import static com.prilelin.Screens.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.prilelin.BlinkerApplication;
import com.prilelin.R;
import com.prilelin.Screens;
import com.prilelin.StandInSession;
import com.prilelin.Start;
import com.prilelin.api.models.GarageVehicle;
import com.prilelin.api.models.Offer;
import com.prilelin.api.models.OfferTransactionType;
import com.prilelin.api.requests.garage.AddVehicleRequest;
import com.prilelin.di.ComponentManager;
import com.prilelin.features.offer.builder.ui.OfferBuilderActivity;
import com.prilelin.features.prequal.PrequalFlowActivity;
import com.prilelin.todos.StandInDeals;

import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.mixpanel.android.mpmetrics.MixpanelAPI;
import com.mixpanel.android.mpmetrics.Tweaks;

import stubserver.StubServer;

/**
 * The vehicle pages as the app opens them, signed in against the stand-in server: the page host with a listing's
 * page, whose Make an offer opens the offer builder for a buyer with no buying power, who makes a cash offer and is asked there to prequalify to finance, and the owned car's page (a car without photos) with its prices, history report and details,
 * whose adjusted mileage and options the page then shows, and confirming its mileage.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BlinkerApplication.class)
public class VehiclePagesScreenTest {
  private StandInSession session;

  @Before
  public void signIn() throws Exception {
    StubServer.start();
    ComponentManager.getInstance().getComponent().getLoginManager().signIn("dana.seller@example.com", "password1").blockingGet();
    session = StandInSession.signIn("dana.seller@example.com", "password1");
    // what the landing screen loads before any page opens
    ComponentManager.getInstance().getComponent().getConfigurationClient().setConfiguration(session.api.getConfigApi().getConfiguration().blockingGet());
  }

  @After
  public void dropGraph() {
    ComponentManager.setInstance(null);
  }

  @Test
  public void aListingOpensOnItsPageWithSimilarCars() throws Exception {
    Activity page = start(VehicleActivity.createIntent(RuntimeEnvironment.getApplication(), null, null, null, null, null, 601));
    String shown = texts(page.getWindow().getDecorView());
    assertTrue(shown, shown.contains("2016 Toyota Camry\n") && shown.contains("Asking price\n$15,900\n"));
    RecyclerView similar = page.findViewById(R.id.recycler_view);
    assertTrue(similar.getAdapter().getItemCount() > 0);
  }

  @Test
  public void aBuyerWithoutBuyingPowerMakesACashOfferAndIsAskedToPrequalifyToFinance() throws Exception {
    StandInSession buyer = StandInSession.signUp("Vera", "Buyer");
    ComponentManager.getInstance().getComponent().getLoginManager().signIn(buyer.user.getEmail(), "secret-pass").blockingGet();
    try (AutoCloseable young = StandInDeals.withinLoanAge(501)) {   // the listing's car, of an age the stand-in finances
      Activity page = Start.launch(VehicleActivity.createIntent(RuntimeEnvironment.getApplication(), null, null, null, null, null, 601));
      Start.tap(page.findViewById(R.id.button_cta_primary));   // Make an offer, with no buying power yet
      Activity builder = Start.follow();
      assertEquals(OfferBuilderActivity.class, builder.getClass());
      Start.tap(((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.NEGATIVE));   // the builder's ask, put off
      Start.tap(((ViewGroup) ((ViewGroup) builder.findViewById(R.id.tab_layout)).getChildAt(0)).getChildAt(1));   // Finance
      MaterialDialog ask = (MaterialDialog) ShadowDialog.getLatestDialog();
      assertEquals("Get your buying power", ask.getTitleView().getText().toString());
      Start.tap(ask.getActionButton(DialogAction.POSITIVE));
      Activity prequal = Start.follow();
      assertEquals(PrequalFlowActivity.class, prequal.getClass());
      prequal.onBackPressed();
      assertSame(builder, Start.follow());
      assertEquals(2, ((TabLayout) builder.findViewById(R.id.tab_layout)).getTabCount());   // Cash and Finance, once each
      Start.tap(builder.findViewById(R.id.button_next));   // Review offer, cash
      Start.follow();
      Offer offer = buyer.api.getListingApi().getListing(601).toBlocking().first().getCurrentUserActiveOffer();
      assertEquals(OfferTransactionType.Cash, buyer.api.getOffersApi().getOffer(offer.getId()).blockingGet().getBuyerDetails().getTransactionType());
    }
  }

  @Test
  public void theOwnedCarsPageOpensItsDetailsPricesAndHistoryReport() throws Exception {
    // 514, the seeded twin of 508: the suite's selling tests list 508, and a listed car's details have no Adjustable row
    session.api.getGarageApi().addVehicle(new AddVehicleRequest(514, GarageVehicle.Category.Owned)).blockingGet();
    Activity page = Start.launch(VehicleActivity.createIntent(RuntimeEnvironment.getApplication(), null, new VDPVehicle(514, null, null, null, GarageVehicle.Category.Owned)));
    String car = texts(page.getWindow().getDecorView());
    assertTrue(car, car.contains("2015 Subaru Forester\n") && car.contains("Estimated value\n$11,290\n"));

    Activity prices = next(page, R.id.button_pricing);
    String values = texts(prices.getWindow().getDecorView());
    assertTrue(values, values.contains(prices.getString(R.string.trade_in_value_title) + "\n$9,522\n"));

    assertTrue(page.findViewById(R.id.button_carfax).isShown());     // the car has a history report
    Activity report = next(page, R.id.button_carfax);
    WebView web = find(report.getWindow().getDecorView(), WebView.class);
    assertEquals("https://production-api.prilelin.com/vehicles/514/report", shadowOf(web).getLastLoadedUrl());

    // its details, on the page's task as the device keeps it: Adjustable, a mileage typed and an option ticked;
    // Back shows the overview again, and Back there saves the edit and ends the screen, whose result the page gets
    page.findViewById(R.id.button_details).performClick();
    Activity details = Start.follow();
    String attributes = texts(details.getWindow().getDecorView());
    assertTrue(attributes, attributes.contains("Full vehicle details"));
    Start.tap(withText(details.getWindow().getDecorView(), details.getString(R.string.adjustable_title)));
    Screens.type(details.findViewById(R.id.mileage_edittext), "84500");
    ((View) withText(details.getWindow().getDecorView(), "Sunroof").getParent()).findViewById(R.id.checkbox).performClick();
    details.onBackPressed();
    details.onBackPressed();
    assertSame(page, Start.follow());
    car = texts(page.getWindow().getDecorView());
    assertTrue(car, car.contains("2.5i - 84,500 mi\n") && car.contains("Estimated value\n$11,690\n")); // the Sunroof adds $400
  }

  @Test
  public void confirmingTheMileageSavesItAndLeaves() throws Exception {
    session.api.getGarageApi().addVehicle(new AddVehicleRequest(508, GarageVehicle.Category.Owned)).blockingGet();
    com.prilelin.api.models.Vehicle car = session.api.getVehicleApi().getVehicle(508).toBlocking().single();
    Activity screen = start(com.prilelin.features.vehicle.mileage.ConfirmVehicleMileageActivity.createIntent(RuntimeEnvironment.getApplication(), car));
    ((TextView) screen.findViewById(R.id.edit_text_mileage)).setText("91500");
    screen.findViewById(R.id.button_submit).performClick();
    idle(4000);
    assertEquals(Integer.valueOf(91500), session.api.getVehicleApi().getVehicle(508).toBlocking().single().getMileage());
    // a saved mileage hands RESULT_OK back to the caller and finishes; Main opens only after a failed ownership check
    assertTrue(screen.isFinishing());
    assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
    assertNull(shadowOf(screen).getNextStartedActivity());
  }

  @Test
  public void aPointTypedAfterTheMileageOfTheDetailsIsNotTaken() throws Exception {
    com.prilelin.api.models.Vehicle car = session.api.getVehicleApi().getVehicle(514).toBlocking().single();
    Activity details = start(VehicleDetailsActivity.createIntent(RuntimeEnvironment.getApplication(), car));
    Start.tap(withText(details.getWindow().getDecorView(), details.getString(R.string.adjustable_title)));
    TextView mileage = details.findViewById(R.id.mileage_edittext);
    String miles = mileage.getText().toString();
    Screens.keys(mileage, ".");   // the phone keypad's point, after the miles
    assertEquals(miles, mileage.getText().toString());
  }

  @Test
  @Config(qualifiers = "w360dp-h640dp-xhdpi")   // Start's device, where the page's buttons sit on the screen
  public void afterAHeartSellingReloadsTheCarAndLowerMyPaymentFollowsIt() throws Exception {
    StandInDeals me = StandInDeals.signUp("Owen", "Carr");
    Tweaks experiments = inLowerMyPaymentGroup(me);
    String mileage = me.call("GET", "vehicles/512", null).getAsJsonObject().get("mileage").toString();
    try (AutoCloseable young = StandInDeals.withinLoanAge(512)) {
      // 512, not yet his (the suite's refinance tests leave it in another owner's refinance, which ends an owner's Sell in a dialog)
      Activity page = Start.launch(VehicleActivity.createIntent(RuntimeEnvironment.getApplication(), null, new VDPVehicle(512, null, null, null)));
      Start.tap(page.findViewById(R.id.favoriteButton));         // the heart: Saved
      idle(1500);
      assertTrue(page.findViewById(R.id.button_cta_secondary).isShown());
      me.call("PUT", "vehicles/512", "{\"mileage\":200000}");   // meanwhile past the loans' mileage limit
      Start.tap(page.findViewById(R.id.button_cta_primary));     // Sell this car: claims the car, then reloads it
      idle(3000);
      assertTrue(texts(page.getWindow().getDecorView()).contains(" - 200,000 mi\n"));
      assertFalse(page.findViewById(R.id.button_cta_secondary).isShown());
    } finally {
      me.call("PUT", "vehicles/512", "{\"mileage\":" + mileage + "}");
      experiments.set("vehicle_listing_refi_combo_cta", false);
    }
  }

  @Test
  @Config(qualifiers = "w360dp-h640dp-xhdpi")
  public void createYourAdShowsOncePerSellAndNotAfterLowerMyPayment() throws Exception {
    StandInDeals me = StandInDeals.signUp("Ada", "Sellers");
    Tweaks experiments = inLowerMyPaymentGroup(me);
    try (AutoCloseable young = StandInDeals.withinLoanAge(514)) {   // 514: the suite leaves 512 in another owner's refinance
      Activity page = Start.launch(VehicleActivity.createIntent(RuntimeEnvironment.getApplication(), null, new VDPVehicle(514, null, null, null)));
      Start.tap(page.findViewById(R.id.button_cta_primary));     // Sell a car not yet hers: the ownership check, then "Create your ad"
      Start.follow();
      Dialog ad = ShadowDialog.getLatestDialog();
      assertTrue(texts(ad.getWindow().getDecorView()).contains("Create your ad"));
      ad.onBackPressed();
      Start.tap(page.findViewById(R.id.button_cta_secondary));   // Lower my payment, on a main thread slower than the car's reloads
      for (int i = 0; i < 30; i++, Thread.sleep(200)) shadowOf(Looper.getMainLooper()).runOneTask();
      Activity flow = Start.follow();   // the claimed car stays hers (pending), so the refinance flow opens
      assertEquals(PrequalFlowActivity.class, flow.getClass());
      flow.onBackPressed();
      assertSame(page, Start.follow());
      assertFalse(ad.isShowing());
      Start.tap(page.findViewById(R.id.button_cta_primary));
      Start.follow();
      assertTrue(ad.isShowing());
      assertEquals(2, Collections.frequency(ShadowDialog.getShownDialogs(), ad));   // once for each Sell
    } finally {
      experiments.set("vehicle_listing_refi_combo_cta", false);
    }
  }

  @Test
  @Config(qualifiers = "w360dp-h640dp-xhdpi")
  public void lowerMyPaymentOnACarInAnotherUsersRefinanceOffersACallToSupport() throws Exception {
    StandInDeals me = StandInDeals.signUp("Ida", "Owner"), other = StandInDeals.signUp("Otto", "Refi");
    me.call("POST", "garage", "{\"vehicle_id\":512,\"category\":\"owned\"}");
    Tweaks experiments = inLowerMyPaymentGroup(me);
    int refi = 0;
    try (AutoCloseable young = StandInDeals.withinLoanAge(512)) {
      refi = other.call("POST", "refis", "{\"vehicle_id\":512,\"stated_gross_income\":90000,\"current_address_id\":" + other.addressId() + ",\"blackbox\":\"x\"}")
          .getAsJsonObject().get("id").getAsInt();   // the car in another owner's refinance
      Activity page = Start.launch(VehicleActivity.createIntent(RuntimeEnvironment.getApplication(), null, new VDPVehicle(512, null, null, null, GarageVehicle.Category.Owned)));
      Start.tap(page.findViewById(R.id.button_cta_secondary));   // Lower my payment
      assertSame(page, Start.follow());
      Dialog dialog = ShadowDialog.getLatestDialog();
      assertTrue(dialog != null && texts(dialog.getWindow().getDecorView()).contains("Let's talk"));   // the call-us dialog
    } finally {
      if (refi != 0) other.call("DELETE", "refis/" + refi, "{}");
      experiments.set("vehicle_listing_refi_combo_cta", false);
    }
  }

  /** Signs the new user in, email confirmed, in the group whose car page shows "Lower my payment" (the test puts the group back). */
  private static Tweaks inLowerMyPaymentGroup(StandInDeals me) throws Exception {
    me.call("PUT", "users/me", "{\"email_confirmed\":true}");
    Screens.signIn(me.email, "secret-pass");
    Tweaks experiments = ReflectionHelpers.getStaticField(MixpanelAPI.class, "sSharedTweaks");
    MixpanelAPI.booleanTweak("vehicle_listing_refi_combo_cta", false);
    experiments.set("vehicle_listing_refi_combo_cta", true);
    return experiments;
  }

  /** Taps the view and starts the activity the page starts then. */
  private static Activity next(Activity page, int id) throws Exception {
    page.findViewById(id).performClick();
    idle(500);
    Intent intent = shadowOf(page).getNextStartedActivity();
    return start(intent);
  }

  private static Activity start(Intent intent) throws Exception {
    Activity activity = Screens.open(intent);
    idle(2500);
    return activity;
  }
}
