/*
 * Drives the final checklist through server calls made by two StandInDeals accounts. The seller
 * lists a car and the buyer's accepted cash offer creates the deal. The seller's listing
 * notification is then fetched and parsed into the intent that opens the screen. The buyer
 * finishes every item over the API while the seller ticks each row on screen, then the main button
 * leads through two follow-on screens. The outcome is checked both on the device and in the
 * offer's status on the server.
 */
package com.prilelin.features.todos.details.checklist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.prilelin.BlinkerApplication;
import com.prilelin.BlinkerGson;
import com.prilelin.R;
import com.prilelin.api.models.ListingNotification;
import com.prilelin.di.ComponentManager;
import com.prilelin.features.todos.details.checklist.finalchecklist.FinalChecklistActivity;
import com.prilelin.Screens;
import com.prilelin.Start;
import com.prilelin.todos.StandInDeals;
import com.prilelin.ui.widgets.button.MainCTA;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The seller's final checklist reads as words; ticked off by both, its bill of sale is reviewed, signed
 * on the signature screen, and the sale is finalized: the server holds the offer sold.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the screens draw their frames as Start's device does
@Config(application = BlinkerApplication.class, qualifiers = "w360dp-h1200dp")
public class FinalChecklistActivityTest {
  @After
  public void dropGraph() {
    // Clearing the instance after each test keeps one test's injected graph from carrying into the
    // next.
    ComponentManager.setInstance(null);
  }

  @Test
  public void theSellerSignsTheBillOfSaleAndFinalizesTheSale() throws Exception {
    Screens.grantStorageAndCamera();
    StandInDeals seller = StandInDeals.signUp("Sue", "Seller");
    StandInDeals buyer = StandInDeals.signUp("Ben", "Buyer");
    // The returned listing id keys both the offer and the notification lookup below.
    int listing = seller.listCar(20000);
    // The returned offer id is what the checklist item and status calls use.
    int offer = buyer.cashOfferAccepted(listing, 19000, seller);
    seller.signInToApp();
    // FinalChecklistActivity.createIntent takes this notification, so it is fetched for the seller
    // after sign-in and parsed with the app's Gson setup, the same mapping the app uses for its
    // models.
    ListingNotification deal = BlinkerGson.getGson().fromJson(seller.call("GET", "users/me/notifications/listing/" + listing, null), ListingNotification.class);
    Activity checklist = Start.launch(FinalChecklistActivity.createIntent(RuntimeEnvironment.getApplication(), deal));
    RecyclerView rows = Screens.find(checklist.getWindow().getDecorView(), RecyclerView.class);
    // Both this check and the ticking loop start at child 1, so the first child is treated as
    // something other than a checklist item.
    assertEquals("Remove the plates", ((TextView) rows.getChildAt(1).findViewById(R.id.label)).getText().toString());
    // Each item id from the buyer's view of the checklist is PUT back as finished, so the buyer's
    // side is complete before the seller starts ticking.
    for (JsonElement item : buyer.call("GET", "offers/" + offer + "/final_checklist_items", null).getAsJsonObject().getAsJsonArray("final_checklist_items")) {
      buyer.call("PUT", "offers/" + offer + "/final_checklist_items/" + item.getAsJsonObject().get("id").getAsInt(), "{\"finished\":true}");
    }
    // Starts at 1 to match the row checked above; the short idle after each click lets that row's
    // update settle before the next one.
    for (int row = 1; row < rows.getChildCount(); row++) {
      rows.getChildAt(row).findViewById(R.id.me_checkbox).performClick();
      Screens.idle(200);
    }
    // With every row ticked, the main call to action opens the bill of sale, which Start.follow
    // returns.
    Start.tap(Screens.find(checklist.getWindow().getDecorView(), MainCTA.class));
    Start.tap(Start.follow().findViewById(R.id.agree_button)); // the bill of sale, agreed: the signature screen
    Activity sign = Start.follow();
    Screens.draw(sign.findViewById(R.id.esign_canvas));
    Start.tap(sign.findViewById(R.id.submit));
    assertSame(checklist, Start.follow()); // the frames drawn as it finishes leave the saved pad undrawn
    // isFinishing shows the checklist closed itself once the signature screen returned to it.
    assertTrue(checklist.isFinishing());
    // The server's status for the offer, not anything on screen, is what proves the sale was
    // finalized.
    assertEquals("sold", seller.call("GET", "offers/" + offer, null).getAsJsonObject().get("status").getAsString());
  }
}
