/*
 * Signs in, builds a BuyingPower from JSON with the app's Gson, opens the buying power screen for
 * it, and checks its rows and button. Each laid-out row's title must end left of its detail. The
 * rows' texts are joined into one string, so order and formatting are checked together. Clicking
 * the action button must start the offer builder and finish the screen.
 */
package com.prilelin.features.buyingpower;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.prilelin.BlinkerApplication;
import com.prilelin.BlinkerGson;
import com.prilelin.R;
import com.prilelin.Screens;
import com.prilelin.api.models.BuyingPower;
import com.prilelin.di.ComponentManager;
import com.prilelin.features.offer.builder.ui.OfferBuilderActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The approved buying power's rows, each label beside its value, and its button on to an offer for the listing. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BlinkerApplication.class)
public class BuyingPowerScreenTest {
  @After
  public void dropGraph() {
    ComponentManager.setInstance(null);
  }

  @Test
  public void approvedRowsSitSideBySideAndTheButtonMakesAnOffer() throws Exception {
    Screens.signIn("marco.seller@example.com", "password1");
    // The app's Gson maps the snake-case keys; the screen must show apr 0.0499 as 4.99%, 93100 as
    // $93,100, 72 as 72 months and 1500 as $1,500/mo.
    BuyingPower power = BlinkerGson.getGson().fromJson("{\"id\": 9, \"apr\": 0.0499, \"max_payment\": 1500, \"max_finance_amount\": 93100,"
        + " \"max_loan_term\": 72, \"status\": \"approved\", \"decision\": \"approved\"}", BuyingPower.class);
    BuyingPowerActivity screen = Screens.open(BuyingPowerActivity.createIntent(RuntimeEnvironment.getApplication(), true, power, 601));

    RecyclerView rows = screen.findViewById(R.id.recycler);
    StringBuilder shown = new StringBuilder();
    // Walks only the children the recycler view has laid out, skipping any that are not view
    // groups, because only row layouts hold the title and detail views.
    for (int i = 0; i < rows.getChildCount(); i++) {
      if (!(rows.getChildAt(i) instanceof ViewGroup)) continue;
      TextView title = rows.getChildAt(i).findViewById(R.id.cell_item_primary_title);
      TextView detail = rows.getChildAt(i).findViewById(R.id.cell_item_primary_detail);
      // Fails with both texts in the message when the title's right edge passes the detail's left
      // edge.
      assertTrue(title.getText() + " overlaps " + detail.getText(), title.getRight() <= detail.getLeft());
      shown.append(title.getText()).append(": ").append(detail.getText()).append("; ");
    }
    assertEquals("APR: 4.99%; Max amount financed: $93,100; Max loan term: 72 months; Max monthly payment: $1,500/mo; ", shown.toString());
    assertEquals(View.VISIBLE, screen.findViewById(R.id.approvedNote).getVisibility());

    screen.findViewById(R.id.actionButton).performClick();
    // The screen's shadow records the started intent without launching it.
    assertEquals(OfferBuilderActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    assertTrue(screen.isFinishing());
  }
}
