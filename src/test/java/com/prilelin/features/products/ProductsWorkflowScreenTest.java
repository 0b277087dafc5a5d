/*
 * Drives ProductsWorkflowActivity under Robolectric for a buyer's cash offer, then checks both the
 * product pages it shows and what the server stores afterwards. Each test first creates the offer
 * through the buyer's own API client and signs the app in as that buyer. It then opens the
 * workflow for a Purchase of that offer in the Forward direction. The first test picks the first
 * option of every product and reads the offer back from the server. The second recreates the
 * activity mid-flow and checks that the same product comes back and the walk can still finish.
 */
package com.prilelin.features.products;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;

import com.prilelin.BlinkerApplication;
import com.prilelin.R;
import com.prilelin.Screens;
import com.prilelin.StandInSession;
import com.prilelin.api.models.Offer;
import com.prilelin.api.models.Product;
import com.prilelin.api.requests.listings.CreateCashOfferRequest;
import com.prilelin.di.ComponentManager;
import com.prilelin.features.products.workflow.domain.ProductTransactionType;
import com.prilelin.features.products.workflow.presentation.ProductsWorkflowView;
import com.prilelin.features.products.workflow.ui.ProductsWorkflowActivity;
import com.prilelin.features.products.workflow.ui.ProductsWorkflowActivityArgs;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** The products screen walks the three products, one chosen option each, and the offer on the server holds them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BlinkerApplication.class)
public class ProductsWorkflowScreenTest {
  /**
   * Clearing ComponentManager's instance after each test keeps one test's signed-in graph from
   * carrying over into the next.
   */
  @After
  public void dropGraph() {
    ComponentManager.setInstance(null);
  }

  @Test
  public void eachProductIsChosenInTurnAndTheChoicesAreSent() throws Exception {
    StandInSession buyer = StandInSession.signUp("Pat", "Products");
    // The offer has to exist on the server before the screen opens, because the Purchase
    // transaction type is built from its id.
    Offer offer = buyer.api.getListingApi().createCashOffer(606, new CreateCashOfferRequest(13000.0, true, "print")).toBlocking().first().getOffer();
    // Signs in the app itself, not just the API client, since the activity reaches the server
    // through the app's own session.
    Screens.signIn(buyer.user.getEmail(), "secret-pass");
    ProductsWorkflowActivity screen = Screens.open(new ProductsWorkflowActivityArgs(new ProductTransactionType.Purchase(offer.getId()),
        ProductsWorkflowView.Direction.Forward).intent(RuntimeEnvironment.getApplication()));

    // Holds the titles already seen; each turn waits for a title not in this list, so a page left
    // over from the previous turn is never counted twice.
    List<String> shown = new ArrayList<>();
    for (int i = 0; i < 3; i++) {
      // Waiting for a new title rather than any title is what moves the loop on one product per
      // turn; without the contains check the same page could be read three times.
      Screens.until(() -> screen.findViewById(R.id.textAddProduct) != null && !shown.contains(Screens.text(screen, R.id.textAddProduct)));
      shown.add(Screens.text(screen, R.id.textAddProduct));
      // A width above zero shows the logo has been laid out, not just given a bitmap.
      Screens.until(() -> ((android.widget.ImageView) screen.findViewById(R.id.logoProductProvider)).getDrawable() instanceof android.graphics.drawable.BitmapDrawable && screen.findViewById(R.id.logoProductProvider).getWidth() > 0); // its provider's logo shows
      // The refusal is only tried on the first page; the other two pages go straight to a choice.
      if (i == 0) {
        screen.findViewById(R.id.buttonCompleteOptionSelection).performClick(); // nothing chosen: the page stays, its rows marked
        Screens.idle();
        assertEquals(shown.get(0), Screens.text(screen, R.id.textAddProduct));
      }
      ((ViewGroup) screen.findViewById(R.id.optionsRadioGroup)).getChildAt(0).performClick();
      // After a choice, completing moves to the next product; on the third page it submits and
      // finishes the activity.
      screen.findViewById(R.id.buttonCompleteOptionSelection).performClick();
    }
    // Finishing is the sign that the choices were submitted and the result code set.
    Screens.until(screen::isFinishing);

    // The title order pins down the order in which the workflow presents the products.
    assertEquals("[Add GAP Coverage, Add Vehicle Service Contract, Add Tire & Wheel Protection]", shown.toString());
    assertEquals(ProductsWorkflowActivity.ResultCodes.COMPLETED_SUBMIT_PRODUCTS, shadowOf(screen).getResultCode());
    List<String> chosen = new ArrayList<>();
    // Reads the offer back from the server rather than the screen, so the assertion proves the
    // choices reached the server.
    for (Product product : buyer.api.getOffersApi().getOffer(offer.getId()).blockingGet().getBuyerDetails().getProducts()) chosen.add(product.getName());
    assertEquals("[GAP Coverage, Vehicle Service Contract, Tire & Wheel Protection]", chosen.toString());
  }

  @Test
  public void aTurnedPhoneShowsTheSameProductAndTheChoicesGoOn() throws Exception {
    StandInSession buyer = StandInSession.signUp("Tom", "Turn");
    Offer offer = buyer.api.getListingApi().createCashOffer(606, new CreateCashOfferRequest(13000.0, true, "print")).toBlocking().first().getOffer();
    Screens.signIn(buyer.user.getEmail(), "secret-pass");
    // Built through an ActivityController rather than Screens.open, so the test can call recreate
    // the way a configuration change would.
    ActivityController<ProductsWorkflowActivity> flow = Robolectric.buildActivity(ProductsWorkflowActivity.class, new ProductsWorkflowActivityArgs(
        new ProductTransactionType.Purchase(offer.getId()), ProductsWorkflowView.Direction.Forward).intent(RuntimeEnvironment.getApplication())).setup();
    Screens.until(() -> flow.get().findViewById(R.id.textAddProduct) != null);
    String first = Screens.text(flow.get(), R.id.textAddProduct);
    ProductsWorkflowActivity turned = flow.recreate().get();   // the restored page injects from the flow's own selections
    Screens.until(() -> turned.findViewById(R.id.textAddProduct) != null);
    // The rebuilt activity must show the product that was on screen before, neither starting over
    // nor skipping ahead.
    assertEquals(first, Screens.text(turned, R.id.textAddProduct));
    // Three turns for the three products, with no refused click this time.
    for (int i = 0; i < 3; i++) {
      String product = Screens.text(turned, R.id.textAddProduct);
      ((ViewGroup) turned.findViewById(R.id.optionsRadioGroup)).getChildAt(0).performClick();
      turned.findViewById(R.id.buttonCompleteOptionSelection).performClick();
      // Waits for either the finish, which follows the last product, or a different title; without
      // the isFinishing check the last turn would never see a next title.
      Screens.until(() -> turned.isFinishing() || turned.findViewById(R.id.textAddProduct) != null && !product.equals(Screens.text(turned, R.id.textAddProduct)));
    }
    // The result code shows the walk ended in a submission even though the activity was rebuilt
    // partway through.
    assertEquals(ProductsWorkflowActivity.ResultCodes.COMPLETED_SUBMIT_PRODUCTS, shadowOf(turned).getResultCode());
  }
}
