package com.prilelin.features.posting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.prilelin.BlinkerApplication;
import com.prilelin.R;
import com.prilelin.Screens;
import com.prilelin.StandInSession;
import com.prilelin.Start;
import com.prilelin.api.models.GarageVehicle;
import com.prilelin.api.models.Listing;
import com.prilelin.api.models.ListingDraft;
import com.prilelin.api.models.MeetupLocation;
import com.prilelin.api.models.State;
import com.prilelin.api.models.TodoStub;
import com.prilelin.api.requests.garage.AddVehicleRequest;
import com.prilelin.di.ComponentManager;
import com.prilelin.features.main.MainActivity;
import com.prilelin.features.main.MainViewPagerAdapter;
import com.prilelin.features.todos.TodosDetailActivity;
import com.prilelin.features.vehicle.VDPVehicle;
import com.prilelin.features.vehicle.VehicleActivity;
import com.prilelin.mycars.grid.MyCarsGridActivity;
import com.prilelin.mycars.navigation.GridType;
import com.prilelin.todos.intro.view.TodoFlowActivity;
import com.prilelin.widgets.LoadingOverlay;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * The finished draft's preview shows its price and, left with Home and come back to, publishes the listing with that price and its photo, and
 * opens the car's page once with its
 * congratulations, whose See to-dos lists the seller's to-dos (the title's opens its screen), as many due as the To-dos tab counts; My Cars
 * lists the car at its price alone, as the shop does a car too old to finance.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BlinkerApplication.class)
public class PostListingScreenTest {
  @After
  public void dropGraph() {
    ComponentManager.setInstance(null);
  }

  @Test
  public void thePreviewPublishesTheListing() throws Exception {
    StandInSession seller = StandInSession.signUp("Sam", "Seller");
    seller.api.getGarageApi().addVehicle(new AddVehicleRequest(508, GarageVehicle.Category.Collection)).blockingGet(); // as a snap adds it
    seller.api.getVehicleApi().verifyVehicleOwnership(508).toBlocking().first(); // the claim that the car page's Sell makes
    Screens.signIn(seller.user.getEmail(), "secret-pass");
    ListingDraft photographed = NewListingScreenTest.draftWithPhoto(seller.api.getVehicleApi().getVehicle(508).toBlocking().first());
    ListingDraft draft = new ListingDraft(null, photographed.getVehicle(), 16000.0, "Garage kept.", null, null, null, null,
        new MeetupLocation(null, "Union Station", "1701 Wynkoop St", null, "Denver", State.Colorado, "80202", 39.7527, -105.0001, null, null),
        photographed.getPhotoBuckets());
    VehicleActivity carPage = (VehicleActivity) Start.launch(VehicleActivity.createIntent(RuntimeEnvironment.getApplication(), null,
        new VDPVehicle(508, null, null, null, GarageVehicle.Category.Owned))); // the car's page, where selling starts
    carPage.startActivity(PostListingActivity.createIntent(carPage, draft));
    Activity screen = Start.follow();
    assertTrue(screen instanceof PostListingActivity);
    Screens.until(() -> Screens.withText(screen.getWindow().getDecorView(), "$16,000") != null); // the price step's price
    Start.away(() -> {}); // Home, and back to the preview

    PrintStream console = System.out;
    ByteArrayOutputStream serverLog = new ByteArrayOutputStream();
    System.setOut(new PrintStream(serverLog, true));
    screen.findViewById(R.id.button_cta_primary).performClick();
    assertSame(carPage, Start.follow()); // the car's page, brought back with the listing and its congratulations
    System.setOut(console);
    assertEquals(serverLog.toString(), 1, serverLog.toString().split("GET /api/v3/listings/\\d+ -> ").length - 1); // opened once
    Screens.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
    String shown = Screens.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
    assertTrue(shown, shown.contains(carPage.getString(R.string.vehicle_listed_congrats_content)));
    List<Listing> listings = seller.api.getListingApi().getListings().toBlocking().first();
    assertEquals(1, listings.size());
    assertEquals(508, listings.get(0).getVehicle().getId());
    assertEquals(1, listings.get(0).getImages().size());
    assertEquals(16000.0, listings.get(0).getAskingPrice(), 0.0);

    Start.tap(Screens.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), carPage.getString(R.string.vehicle_listed_congrats_button_positive)));
    Activity todos = Start.follow(); // the listing's to-dos: the seller's own now, the deal's once an offer is accepted
    assertTrue(todos instanceof TodosDetailActivity);
    RecyclerView rows = Screens.find(todos.findViewById(R.id.fragment_container), RecyclerView.class);
    assertEquals("To do\nPhone number\nVerify email address\nDriver's license\nBank account\nLegal address\nVehicle Title\nVehicle registration\n"
        + "Upcoming\nConfirm the deal\nYour Guide to Getting Paid\nFinal Checklist\n", Screens.rows(rows));
    Intent title = Screens.tapRow(rows, 6);
    assertEquals(TodoFlowActivity.class.getName(), title.getComponent().getClassName());
    assertEquals(TodoStub.Type.Title, title.getSerializableExtra("key_todo_type"));

    Activity tab = Start.launch(MainActivity.Companion.createIntent(RuntimeEnvironment.getApplication(), MainViewPagerAdapter.MenuOption.Todos));
    assertEquals("7", ((TextView) tab.findViewById(R.id.incompleteCount)).getText().toString()); // the page's seven to do
    Activity grid = Start.launch(MyCarsGridActivity.Companion.newIntent(RuntimeEnvironment.getApplication(), GridType.RecentlyAdded));
    assertNotNull(Screens.texts(grid.getWindow().getDecorView()), Screens.withText(grid.getWindow().getDecorView(), "$16,000")); // a 2015 car: no monthly payment, as in the shop
  }

  @Test
  public void aRefusedPublishKeepsItsFailureOverHomeAndOnceClosedStaysClosed() throws Exception {
    StandInSession seller = StandInSession.signUp("Sue", "Seller");
    seller.api.getGarageApi().addVehicle(new AddVehicleRequest(508, GarageVehicle.Category.Collection)).blockingGet(); // not claimed: the server refuses it
    Screens.signIn(seller.user.getEmail(), "secret-pass");
    ListingDraft draft = NewListingScreenTest.draftWithPhoto(seller.api.getVehicleApi().getVehicle(508).toBlocking().first()).withAskingPrice(16000.0);
    Activity screen = Start.launch(PostListingActivity.createIntent(RuntimeEnvironment.getApplication(), draft));
    screen.findViewById(R.id.button_cta_primary).performClick();
    Start.follow();
    LoadingOverlay overlay = Screens.find(screen.findViewById(android.R.id.content), LoadingOverlay.class);
    assertEquals(View.VISIBLE, overlay.findViewById(R.id.failure_icon).getVisibility());
    String refused = Screens.texts(overlay);
    Start.away(() -> {}); // Home, and back
    Screens.idle();
    assertEquals(refused, Screens.texts(overlay)); // the refusal still, not the wait text
    screen.onBackPressed(); // closes it
    Start.away(() -> {});
    Screens.idle();
    assertEquals(View.GONE, overlay.getVisibility()); // and it stays closed
  }
}
