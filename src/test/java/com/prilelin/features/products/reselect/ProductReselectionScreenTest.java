/*
 * Opens ProductReselectionActivity for a product already chosen on a buyer's cash offer, and
 * checks that picking another option replaces it on the server. The setup runs through the API. It
 * creates the offer, fetches that offer's product catalogue and stores the first product's first
 * option. It then reads the offer's buyer products back, because the screen is given those
 * products rather than the catalogue. After the second option is tapped and completed, the test
 * collects every option marked Selected across the offer's products and expects only the new one.
 */
package com.prilelin.features.products.reselect;

import static org.junit.Assert.assertEquals;

import android.view.ViewGroup;

import com.prilelin.BlinkerApplication;
import com.prilelin.R;
import com.prilelin.Screens;
import com.prilelin.StandInSession;
import com.prilelin.api.models.Offer;
import com.prilelin.api.models.Product;
import com.prilelin.api.requests.listings.CreateCashOfferRequest;
import com.prilelin.api.requests.offer.UpdateOfferWithSelectedProductOptionIdsRequest;
import com.prilelin.di.ComponentManager;
import com.prilelin.features.products.reselect.ui.ProductReselectionActivity;
import com.prilelin.features.products.reselect.ui.ProductReselectionActivityArgs;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * After authorizing, the buyer picks another option of a product already chosen, from the offer's own products as
 * the deal's authorize screen hands them on; the offer on the server holds it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BlinkerApplication.class)
public class ProductReselectionScreenTest {
  /**
   * Clearing ComponentManager's instance after the test keeps its signed-in graph out of later
   * tests.
   */
  @After
  public void dropGraph() {
    ComponentManager.setInstance(null);
  }

  @Test
  public void anotherOptionIsPickedAndSent() throws Exception {
    StandInSession buyer = StandInSession.signUp("Reo", "Reselect");
    Offer offer = buyer.api.getListingApi().createCashOffer(603, new CreateCashOfferRequest(19000.0, true, "print")).toBlocking().first().getOffer();
    // The catalogue is used only to find a real option id to store on the offer.
    List<Product> catalogue = buyer.api.getProductsApi().getProductsForOffer(offer.getId()).blockingGet().getProducts();
    // Stores exactly one option, so the offer starts with a single chosen product.
    buyer.api.getOffersApi().updateOffersWithSelectedProductOptionIds(offer.getId(),
        new UpdateOfferWithSelectedProductOptionIdsRequest(Collections.singletonList(catalogue.get(0).getOptions().get(0).getId()))).blockingGet();
    // Read back from the offer, where each option carries its Selected status.
    List<Product> products = buyer.api.getOffersApi().getOffer(offer.getId()).blockingGet().getBuyerDetails().getProducts();
    Screens.signIn(buyer.user.getEmail(), "secret-pass");
    // forBuySell gets the product to edit, all of the offer's products and the offer id.
    ProductReselectionActivity screen = Screens.open(ProductReselectionActivityArgs.Companion.forBuySell(products.get(0), products, offer.getId())
        .intent(RuntimeEnvironment.getApplication()));
    // Waits until there are at least two option rows, since the second row is tapped next.
    Screens.until(() -> screen.findViewById(R.id.optionsRadioGroup) != null && ((ViewGroup) screen.findViewById(R.id.optionsRadioGroup)).getChildCount() > 1);

    ((ViewGroup) screen.findViewById(R.id.optionsRadioGroup)).getChildAt(1).performClick();
    // Completes the choice, which sends it to the server before the screen finishes.
    screen.findViewById(R.id.buttonCompleteOptionSelection).performClick();
    // The activity finishes once the update is done.
    Screens.until(screen::isFinishing);

    List<Integer> chosen = new ArrayList<>();
    for (Product product : buyer.api.getOffersApi().getOffer(offer.getId()).blockingGet().getBuyerDetails().getProducts()) {
      // Only Selected options are collected, so a single-item result means the first option is no
      // longer selected.
      for (Product.Option option : product.getOptions()) if (option.getStatus() == Product.Option.Status.Selected) chosen.add(option.getId());
    }
    assertEquals(Collections.singletonList(products.get(0).getOptions().get(1).getId()), chosen);
  }
}
