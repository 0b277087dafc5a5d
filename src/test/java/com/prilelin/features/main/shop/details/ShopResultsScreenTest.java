package com.prilelin.features.main.shop.details;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.prilelin.BlinkerApplication;
import com.prilelin.R;
import com.prilelin.api.requests.shop.ShopSearchRequest;
import com.prilelin.di.ComponentManager;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import stubserver.StubServer;
import com.prilelin.BlinkerGson;
import com.prilelin.api.BlinkerApi;
import com.prilelin.api.Environments;
import com.prilelin.repos.shop.ShopSearchRepository;
import okhttp3.OkHttpClient;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The search results screen as the Cars tab opens it, signed in, against the stand-in server's eight listings: the
 * search bar's suggestions (D2), filter from Discover (D3), sort (D4) and paging (D5).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BlinkerApplication.class)
public class ShopResultsScreenTest {
  private ShopDetailsActivity screen;

  @Before
  public void signIn() throws Exception {
    StubServer.start();
    ComponentManager.getInstance().getComponent().getLoginManager().signIn("dana.seller@example.com", "password1").blockingGet();
  }

  @After
  public void dropGraph() {
    ComponentManager.setInstance(null);
  }

  @Test
  public void typingAMakeSuggestsItAndItsChipNarrowsTheResults() throws Exception {
    open(ShopDetailsActivity.DeepAction.Search, new ShopSearchRequest());
    EditText input = first(screen.findViewById(R.id.searchContainer), EditText.class);
    input.setText("Hon");
    settle(1500);
    RecyclerView suggestions = screen.findViewById(R.id.searchResultsRecycler);
    View honda = null;
    for (int i = 0; i < suggestions.getChildCount(); i++) if (texts(suggestions.getChildAt(i)).contains("Honda")) honda = suggestions.getChildAt(i);
    honda.performClick();
    settle(2500);
    List<String> cards = cards();
    assertTrue(cards.toString(), !cards.isEmpty());
    for (String card : cards) assertTrue(card, card.contains("Honda"));
  }

  @Test
  public void filterFromDiscoverNarrowsByPriceAndYear() throws Exception {
    open(ShopDetailsActivity.DeepAction.Filter, new ShopSearchRequest());
    assertEquals(View.VISIBLE, screen.findViewById(R.id.content).getVisibility());
    drag(screen.findViewById(R.id.priceSeekBar), 0.02f, 0.3f); // the lowest price up to about $21,500
    drag(screen.findViewById(R.id.yearSeekBar), 0.02f, 0.5f);  // from about 2018
    screen.findViewById(R.id.setFilterButton).performClick();
    settle(2500);
    List<String> cards = cards(); // the stand-in's listings from 2018 on in that price range, whatever other tests listed
    assertFalse(cards.isEmpty());
    for (String card : cards) assertTrue(card, Integer.parseInt(card.substring(0, 4)) >= 2018);
  }

  @Test
  public void sortByLowestPricePutsTheCheapestFirst() throws Exception {
    open(ShopDetailsActivity.DeepAction.None, new ShopSearchRequest());
    screen.findViewById(R.id.sort).performClick();
    settle(1500);
    RecyclerView options = first(screen.findViewById(R.id.fragment_container), RecyclerView.class);
    for (int i = 0; i < options.getChildCount(); i++) if (texts(options.getChildAt(i)).contains(screen.getString(R.string.sort_price_ascending))) options.getChildAt(i).performClick();
    settle(2500);
    first(screen.findViewById(R.id.recycler), RecyclerView.class).scrollToPosition(0);
    settle(500);
    assertEquals("2017 Mazda Mazda3", cards().get(0)); // $14,500
  }

  @Test
  public void scrollingLoadsEachPageOnce() throws Exception {
    // every open listing of the stand-in, whatever other tests listed
    int open = new ShopSearchRepository(new BlinkerApi(GsonConverterFactory.create(BlinkerGson.getGson2()), new OkHttpClient(), Environments.PRODUCTION)
        .getShopApi()).searchListings(new ShopSearchRequest(100, 1, null, null, null, null, null, null, null)).blockingGet().getResults().size();
    assertTrue(open > 6);
    open(ShopDetailsActivity.DeepAction.None, new ShopSearchRequest(3, null, null, null, null, null, null, null, null));
    RecyclerView list = first(screen.findViewById(R.id.recycler), RecyclerView.class);
    for (int page = 2; page <= (open + 2) / 3; page++) {
      list.scrollBy(0, 10000);
      settle(2000);
    }
    // pages of three: each listing once
    assertEquals(open, list.getAdapter().getItemCount());
  }

  private void open(ShopDetailsActivity.DeepAction action, ShopSearchRequest request) throws Exception {
    screen = Robolectric.buildActivity(ShopDetailsActivity.class,
        ShopDetailsActivity.createIntent(RuntimeEnvironment.getApplication(), null, action, request)).setup().get();
    settle(2500);
  }

  /** The titles of the listing cards on screen. */
  private List<String> cards() {
    List<String> titles = new ArrayList<>();
    RecyclerView list = first(screen.findViewById(R.id.recycler), RecyclerView.class);
    for (int i = 0; i < list.getChildCount(); i++) titles.add(((TextView) list.getChildAt(i).findViewById(R.id.title)).getText().toString());
    return titles;
  }

  private static void drag(View bar, float from, float to) throws Exception {
    long t = SystemClock.uptimeMillis();
    bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, bar.getWidth() * from, bar.getHeight() / 2f, 0));
    bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, bar.getWidth() * to, bar.getHeight() / 2f, 0));
    settle(1500);
  }

  /** Runs the main looper while the app's calls to the stand-in server come back. */
  private static void settle(long millis) throws Exception {
    for (long end = System.currentTimeMillis() + millis; System.currentTimeMillis() < end; Thread.sleep(50)) shadowOf(Looper.getMainLooper()).idle();
  }

  private static <T extends View> T first(View view, Class<T> type) {
    if (type.isInstance(view)) return type.cast(view);
    if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
      T found = first(((ViewGroup) view).getChildAt(i), type);
      if (found != null) return found;
    }
    return null;
  }

  private static String texts(View view) {
    if (view instanceof TextView) return "|" + ((TextView) view).getText();
    StringBuilder out = new StringBuilder();
    if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.append(texts(((ViewGroup) view).getChildAt(i)));
    return out.toString();
  }
}
