/*
 * Drives the main screen on its To-dos tab on a 360dp by 1200dp screen. The first test reads the
 * explainer cards' text and follows the selling card's click to the next started activity. The
 * second test has a signed-up buyer message a listing first. It then follows that conversation's
 * row to the deal page, checks the page's empty state, and captures standard output while pulling
 * down to confirm that a reload request reaches the server.
 */
package com.prilelin.todos.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import com.prilelin.BlinkerApplication;
import com.prilelin.R;
import com.prilelin.di.ComponentManager;
import com.prilelin.features.main.MainActivity;
import com.prilelin.features.main.MainViewPagerAdapter;
import com.prilelin.features.todos.TodosDetailActivity;
import com.prilelin.Screens;
import com.prilelin.Start;
import com.prilelin.todos.StandInDeals;
import com.prilelin.todos.info.TodosInformationActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The To-dos tab shows its three explainer cards with their words; the selling card opens how selling works. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BlinkerApplication.class, qualifiers = "w360dp-h1200dp")
public class TodosTabTest {
  @After
  public void dropGraph() {
    // Resets the shared component instance, so the next test does not reuse the signed-in state
    // built here.
    ComponentManager.setInstance(null);
  }

  @Test
  public void theCardsSayHowEachDealWorks() throws Exception {
    // The user must be signed in before MainActivity is built, because the tab only shows once a
    // session exists.
    StandInDeals.signUp("Tab", "Todos").signInToApp();
    Activity main = Robolectric.buildActivity(MainActivity.class,
        MainActivity.Companion.createIntent(RuntimeEnvironment.getApplication(), MainViewPagerAdapter.MenuOption.Todos)).setup().get();
    Screens.idle(1500);
    // The texts are gathered from the root view, so every card on the screen is included, not just
    // the selling card.
    String shown = Screens.texts(main.findViewById(R.id.sellCard).getRootView());
    // Each title is followed by a newline and then its content, so this checks that the two are
    // adjacent and in order. The whole shown text is the failure message.
    assertTrue(shown, shown.contains(main.getString(R.string.todos_card_sell_title) + "\n" + main.getString(R.string.todos_card_sell_content)));
    // The refinance card's content is followed directly by the empty-list text, so the card holds
    // no entries for this user.
    assertTrue(shown.contains(main.getString(R.string.todos_card_refi_title) + "\n" + main.getString(R.string.todos_card_refi_content) + "\n" + main.getString(R.string.refreshing_list_empty)));
    // The click goes to the inner card view, not to the outer sellCard container.
    main.findViewById(R.id.sellCard).findViewById(R.id.card).performClick();
    Screens.idle(300);
    // The intent the click started is matched by class name against the information screen.
    Intent next = shadowOf(main).getNextStartedActivity();
    assertEquals(TodosInformationActivity.class.getName(), next.getComponent().getClassName());
  }

  /** A buyer who has only asked about a car: its Conversing row shows the car's picture and opens the deal's page, which has no to-dos; it says so, and pulling down reloads. */
  @Test
  public void aConversingRowsPageSaysItIsEmptyAndReloadsOnPull() throws Exception {
    StandInDeals buyer = StandInDeals.signUp("Ada", "Asker");
    // The buyer asks about listing 601 through the API before signing in, so a Conversing row
    // exists. The same listing id appears in the request asserted at the end.
    buyer.call("POST", "conversations/listings/601/messages", "{\"content\":\"Is it still for sale?\"}");
    buyer.signInToApp();
    Activity main = Start.launch(MainActivity.Companion.createIntent(RuntimeEnvironment.getApplication(), MainViewPagerAdapter.MenuOption.Todos));
    View conversing = Screens.withText(main.findViewById(R.id.sellCard).getRootView(), "Conversing");
    Screens.until(() -> ((ImageView) ((View) conversing.getParent()).findViewById(R.id.imageView)).getDrawable() instanceof BitmapDrawable); // not the placeholder colour
    assertEquals(160, ((ImageView) ((View) conversing.getParent()).findViewById(R.id.imageView)).getDrawable().getIntrinsicHeight()); // the picture as laid out: 160dp, not 1 px
    Start.tap(conversing);
    Activity deal = Start.follow();
    // Tapping the row opens the deal's detail page.
    assertEquals(TodosDetailActivity.class, deal.getClass());
    assertTrue(deal.findViewById(R.id.errorView).isShown());
    // The error view holds only the empty-list string, followed by the newline that the texts
    // helper appends.
    assertEquals(deal.getString(R.string.refreshing_list_empty) + "\n", Screens.texts(deal.findViewById(R.id.errorView)));
    ByteArrayOutputStream serverLog = new ByteArrayOutputStream();
    PrintStream console = System.out;
    // Standard output is swapped for an auto-flushing stream into a buffer, so the server's
    // request log can be searched after the pull.
    System.setOut(new PrintStream(serverLog, true));
    try {
      Start.pullDown(deal.findViewById(R.id.errorView));
      Start.follow(); // the spinner comes down, the list reloads
    } finally {
      // Restored in finally, so a failed pull still gives later tests their console back.
      System.setOut(console);
    }
    // The pull must produce a GET for listing 601's notifications. The full captured log is shown
    // if it does not.
    assertTrue(serverLog.toString(), serverLog.toString().contains("GET /api/v3/users/me/notifications/listing/601"));
  }
}
