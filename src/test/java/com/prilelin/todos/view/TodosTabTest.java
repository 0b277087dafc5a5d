package com.prilelin.todos.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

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

/** M1: the To-dos tab shows its three explainer cards with their words; the selling card opens how selling works. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BlinkerApplication.class, qualifiers = "w360dp-h1200dp")
public class TodosTabTest {
  @After
  public void dropGraph() {
    ComponentManager.setInstance(null);
  }

  @Test
  public void theCardsSayHowEachDealWorks() throws Exception {
    StandInDeals.signUp("Tab", "Todos").signInToApp();
    Activity main = Robolectric.buildActivity(MainActivity.class,
        MainActivity.Companion.createIntent(RuntimeEnvironment.getApplication(), MainViewPagerAdapter.MenuOption.Todos)).setup().get();
    Screens.idle(1500);
    String shown = Screens.texts(main.findViewById(R.id.sellCard).getRootView());
    assertTrue(shown, shown.contains(main.getString(R.string.todos_card_sell_title) + "\n" + main.getString(R.string.todos_card_sell_content)));
    assertTrue(shown.contains(main.getString(R.string.todos_card_refi_title)));
    main.findViewById(R.id.sellCard).findViewById(R.id.card).performClick();
    Screens.idle(300);
    Intent next = shadowOf(main).getNextStartedActivity();
    assertEquals(TodosInformationActivity.class.getName(), next.getComponent().getClassName());
  }

  /** A buyer who has only asked about a car: its Conversing row opens the deal's page, which has no to-dos and offers Try again. */
  @Test
  public void aConversingRowsPageOffersToTryAgain() throws Exception {
    StandInDeals buyer = StandInDeals.signUp("Ada", "Asker");
    buyer.call("POST", "conversations/listings/601/messages", "{\"content\":\"Is it still for sale?\"}");
    buyer.signInToApp();
    Activity main = Robolectric.buildActivity(MainActivity.class,
        MainActivity.Companion.createIntent(RuntimeEnvironment.getApplication(), MainViewPagerAdapter.MenuOption.Todos)).setup().get();
    Screens.idle(1500);
    Start.tap(Screens.withText(main.findViewById(R.id.sellCard).getRootView(), "Conversing"));
    Activity deal = Robolectric.buildActivity(TodosDetailActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
    Screens.until(() -> deal.findViewById(R.id.errorView) != null && deal.findViewById(R.id.errorView).isShown());
    assertEquals(deal.getString(R.string.try_again) + "\n", Screens.texts(deal.findViewById(R.id.errorView)));
  }
}
