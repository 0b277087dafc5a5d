package com.prilelin.features.main.shop.details;

import static com.prilelin.Screens.find;
import static com.prilelin.Screens.idle;
import static com.prilelin.Screens.texts;
import static com.prilelin.Screens.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.location.Location;
import android.location.LocationManager;
import android.support.v7.widget.RecyclerView;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.prilelin.BlinkerApplication;
import com.prilelin.R;
import com.prilelin.Screens;
import com.prilelin.Start;
import com.prilelin.api.models.SearchFilters;
import com.prilelin.api.models.Vehicle;
import com.prilelin.api.requests.shop.ShopSearchRequest;
import com.prilelin.di.ComponentManager;
import com.prilelin.features.landing.LandingActivity;
import com.prilelin.features.main.MainActivity;
import com.prilelin.features.prequal.PrequalMode;
import com.prilelin.todos.StandInDeals;

import java.util.ArrayList;
import java.util.List;

import org.florescu.android.rangeseekbar.RangeSeekBar;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowListPopupWindow;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import com.prilelin.BlinkerGson;
import com.prilelin.api.BlinkerApi;
import com.prilelin.api.Environments;
import com.prilelin.api.models.ShopListing;
import com.prilelin.repos.shop.ShopSearchRepository;
import okhttp3.OkHttpClient;
import retrofit2.converter.gson.GsonConverterFactory;
import stubdevice.PlayServices;

/**
 * The search results screen as the Cars tab opens it, signed in, against the stand-in server's listings: from the
 * start, the search bar's suggestions, a chip's list and Back to the Cars tab; filter from Discover with its colours
 * and from the results list, and a colour that keeps a chip's list empty, sort and paging; from the start, the Cars tab of a located user, a
 * brand's list and Back from it, and the Refinance pill's dialog, which goes on with the user's car; a Sell dialog closed
 * before the phone finds its place stays closed when the tab then loads, and the cars near it load after Home and back.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BlinkerApplication.class)
public class ShopResultsScreenTest {
  private ShopDetailsActivity screen;

  @Before
  public void signIn() throws Exception {
    Screens.signIn("dana.seller@example.com", "password1");
  }

  @After
  public void dropGraph() {
    ComponentManager.setInstance(null);
  }

  @Test
  @GraphicsMode(GraphicsMode.Mode.NATIVE) // where the device runs the suggestions' reveals
  public void typingAMakeSuggestsItAndItsChipNarrowsTheResults() throws Exception {
    MainActivity main = searchByChip("Toy", "Toyota");
    List<String> cards = cards();
    assertTrue(cards.toString(), !cards.isEmpty());
    for (String card : cards) assertTrue(card, card.contains("Toyota"));
    // Back leaves the list (the suggestions' hide, which ended, ends no more as the list goes)
    screen.onBackPressed();
    assertSame(main, Start.follow());
  }

  @Test
  @GraphicsMode(GraphicsMode.Mode.NATIVE) // where the device runs the suggestions' reveals
  public void aColourThatNoCarOfTheChipHasListsNone() throws Exception {
    searchByChip("Maz", "Mazda");
    screen.findViewById(R.id.filter).performClick();
    until(() -> screen.findViewById(R.id.content) != null && screen.findViewById(R.id.content).isShown());
    idle(1500);
    View black = ((RecyclerView) screen.findViewById(R.id.colorsRecycler)).getChildAt(1); // which no Mazda is
    black.requestRectangleOnScreen(new Rect(0, 0, black.getWidth(), black.getHeight()), true);
    Start.tap(black);
    idle(1500);
    screen.findViewById(R.id.setFilterButton).performClick();
    idle(2500);
    // no black Mazda: the chip's search lists no car, rather than dropping the chip's make and listing every black car
    String shown = texts(screen.getWindow().getDecorView());
    assertFalse(shown, shown.contains(" mi\n"));
  }

  /** From the start: the Cars tab's search bar, the typed words, the suggested make's chip, then Back, which hides the suggestions and shows the list by the chip. */
  private MainActivity searchByChip(String typed, String make) throws Exception {
    Start.launch(LandingActivity.createIntent(RuntimeEnvironment.getApplication()));
    Start.tap(((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE));
    MainActivity main = (MainActivity) Start.follow();
    Start.tap(main.findViewById(R.id.search_hint));
    screen = (ShopDetailsActivity) Start.follow();
    find(screen.findViewById(R.id.searchContainer), EditText.class).setText(typed);
    Start.follow();
    Start.tap(Screens.withText(screen.findViewById(R.id.searchResultsRecycler), make));
    Start.follow();
    screen.onBackPressed();
    Start.follow();
    return main;
  }

  @Test
  public void filterFromDiscoverShowsItsRangesAndCount() throws Exception {
    PlayServices.install();
    open(ShopDetailsActivity.DeepAction.Filter, new ShopSearchRequest());
    until(() -> screen.findViewById(R.id.content) != null && screen.findViewById(R.id.content).isShown());
    assertTrue(Screens.text(screen, R.id.setFilterButton), Screens.text(screen, R.id.setFilterButton).matches(".*\\d+.*")); // the count
    // each colour's circle is drawn in its own colour
    RecyclerView colors = screen.findViewById(R.id.colorsRecycler);
    assertNotEquals(colors.getChildAt(0).getBackground().getColorFilter(), colors.getChildAt(1).getBackground().getColorFilter());
    // without location permission, "Distance from" asks for it; cancelled, it stays away while a place is typed, which is suggested, and picked
    Start.tap(screen.findViewById(R.id.zipCodeText));
    idle(1500);
    MaterialDialog ask = (MaterialDialog) ShadowDialog.getLatestDialog();
    Start.tap(ask.getActionButton(DialogAction.NEGATIVE));
    AutoCompleteTextView place = find(ShadowDialog.getShownDialogs().get(ShadowDialog.getShownDialogs().size() - 2).findViewById(R.id.edit_text_search_location), AutoCompleteTextView.class);
    Start.tap(place);
    place.setText("Alameda");
    idle(2500);
    assertFalse(ShadowDialog.getLatestDialog().isShowing());
    assertTrue(place.getAdapter().getCount() > 0);
    place.showDropDown(); // the host gives the window no focus, which a focused field's drop-down waits for
    ListView suggestions = ShadowListPopupWindow.getLatestListPopupWindow().getListView();
    suggestions.performItemClick(suggestions.getAdapter().getView(0, null, suggestions), 0, 0);
    until(() -> Screens.text(screen, R.id.zipCodeText).matches("\\d{5}"));
    assertFalse(ask.isShowing());
  }

  @Test
  public void filterFromTheResultsListNarrowsByPriceAndYear() throws Exception {
    open(ShopDetailsActivity.DeepAction.None, new ShopSearchRequest());
    screen.findViewById(R.id.filter).performClick();
    until(() -> screen.findViewById(R.id.content) != null && screen.findViewById(R.id.content).isShown());
    RangeSeekBar<Integer> price = screen.findViewById(R.id.priceSeekBar), year = screen.findViewById(R.id.yearSeekBar);
    drag(price, 0.02f, 0.3f); // the lowest price up to about $21,500
    drag(year, 0.02f, 0.5f);  // from about 2018
    screen.findViewById(R.id.setFilterButton).performClick();
    idle(2500);
    // what the stand-in answers for that price and year range, whatever other tests listed
    List<ShopListing> answer = new ShopSearchRepository(new BlinkerApi(GsonConverterFactory.create(BlinkerGson.getGson()), new OkHttpClient(), Environments.PRODUCTION)
        .getShopApi()).searchListings(new ShopSearchRequest(100, 1, null, null, null, null, new SearchFilters(null, null, year.getSelectedMinValue(),
        year.getSelectedMaxValue(), price.getSelectedMinValue(), price.getSelectedMaxValue(), null, null, null, null, null, null, null, null, null), null, null))
        .blockingGet().getResults();
    List<String> cards = cards();
    assertFalse(cards.isEmpty());
    assertEquals(answer.size(), cards.size());
    for (String card : cards) assertTrue(card, Integer.parseInt(card.substring(0, 4)) >= year.getSelectedMinValue());
  }

  @Test
  public void sortByLowestPricePutsTheCheapestFirst() throws Exception {
    open(ShopDetailsActivity.DeepAction.None, new ShopSearchRequest());
    screen.findViewById(R.id.sort).performClick();
    idle(1500);
    RecyclerView options = find(screen.findViewById(R.id.fragment_container), RecyclerView.class);
    for (int i = 0; i < options.getChildCount(); i++) if (texts(options.getChildAt(i)).contains(screen.getString(R.string.sort_price_ascending))) options.getChildAt(i).performClick();
    idle(2500);
    find(screen.findViewById(R.id.recycler), RecyclerView.class).scrollToPosition(0);
    idle(500);
    assertEquals("2017 Mazda Mazda3", cards().get(0)); // $14,500
  }

  @Test
  public void scrollingLoadsEachPageOnce() throws Exception {
    // every open listing of the stand-in, whatever other tests listed
    int open = new ShopSearchRepository(new BlinkerApi(GsonConverterFactory.create(BlinkerGson.getGson()), new OkHttpClient(), Environments.PRODUCTION)
        .getShopApi()).searchListings(new ShopSearchRequest(100, 1, null, null, null, null, null, null, null)).blockingGet().getResults().size();
    assertTrue(open > 6);
    open(ShopDetailsActivity.DeepAction.None, new ShopSearchRequest(3, null, null, null, null, null, null, null, null));
    RecyclerView list = find(screen.findViewById(R.id.recycler), RecyclerView.class);
    for (int page = 2; page <= (open + 2) / 3; page++) {
      list.scrollBy(0, 10000);
      idle(2000);
    }
    // pages of three: each listing once
    assertEquals(open, list.getAdapter().getItemCount());
  }

  @Test
  public void aFullLastRowOfCardsHasNoSpacingBelowIt() throws Exception {
    open(ShopDetailsActivity.DeepAction.None, new ShopSearchRequest(4, null, null, null, null, null, null, null, null));
    RecyclerView list = find(screen.findViewById(R.id.recycler), RecyclerView.class);
    assertEquals(4, list.getAdapter().getItemCount());   // two full rows of two
    list.scrollToPosition(3);
    idle(500);
    int half = screen.getResources().getDimensionPixelSize(R.dimen.blinker_spacing_small) / 2;
    for (int i = 0; i < list.getChildCount(); i++) {
      View card = list.getChildAt(i);
      int position = list.getChildAdapterPosition(card);
      // the top row keeps half the spacing below it; the last row, on the list's outer edge, none
      assertEquals("card " + position, position < 2 ? half : 0, list.getLayoutManager().getBottomDecorationHeight(card));
    }
    assertEquals(4, list.getChildCount());
  }

  @Test
  @GraphicsMode(GraphicsMode.Mode.NATIVE) // where the device runs a circular reveal to its end
  public void aLocatedUsersCarsTabShowsCarsNearThemAndABrandListsItsCars() throws Exception {
    StandInDeals owner = StandInDeals.signUp("Rae", "Hill");
    owner.call("POST", "garage", "{\"vehicle_id\":512,\"category\":\"owned\"}");   // a refinanceable car that no test lists
    try (AutoCloseable young = StandInDeals.withinLoanAge(512)) {
      MainActivity main = startLocatable(owner.email);
      findPlace();
      // top picks within 500 miles: the Denver ones, not Phoenix's Odyssey (the user has no buying power); the sell banner's words
      String shop = texts(main.pager);
      assertTrue(shop, shop.contains("2017 Honda Accord") && !shop.contains("2019 Honda Odyssey") && shop.contains("Sell my car"));
      View brand = find(main.findViewById(R.id.popularBrands), RecyclerView.class).getChildAt(0); // Popular brands' first, scrolled to as a finger would
      String make = ((TextView) brand.findViewById(R.id.title)).getText().toString();
      brand.requestRectangleOnScreen(new Rect(0, 0, brand.getWidth(), brand.getHeight()), true);
      Start.tap(brand);
      screen = (ShopDetailsActivity) Start.follow();
      assertEquals(make, screen.getTitle().toString());
      List<String> cards = cards();
      assertFalse(cards.isEmpty());
      for (String card : cards) assertTrue(card, card.contains(make));
      // Back leaves the list (the search bar's suggestions, never opened, start no animation that outlives it)
      screen.onBackPressed();
      assertSame(main, Start.follow());
      View pill = main.findViewById(R.id.pillRefi);
      pill.requestRectangleOnScreen(new Rect(0, 0, pill.getWidth(), pill.getHeight()), true);
      Start.tap(pill);
      Start.follow();
      View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
      assertTrue(texts(dialog), texts(dialog).contains("your " + owner.call("GET", "vehicles/512", null).getAsJsonObject().get("year") + " BMW 3 Series"));
      TextView goOn = dialog.findViewById(R.id.positiveButton);
      assertEquals("Get started", goOn.getText().toString());   // goes on with the car (not "Add a car")
      Start.tap(goOn);
      Intent refi = Start.follow().getIntent();
      assertEquals(PrequalMode.Refinance, refi.getSerializableExtra("key_mode"));
      assertEquals(512, ((Vehicle) refi.getParcelableExtra("key_vehicle")).getId());
    }
  }

  @Test
  @GraphicsMode(GraphicsMode.Mode.NATIVE)
  public void aClosedSellDialogStaysClosedWhenTheCarsTabFindsItsPlace() throws Exception {
    StandInDeals owner = StandInDeals.signUp("Sol", "Vale");
    owner.call("PUT", "users/me", "{\"email_confirmed\":true}");
    View sell = startLocatable(owner.email).findViewById(R.id.banner).findViewById(com.prilelin.ui.R.id.button);
    sell.requestRectangleOnScreen(new Rect(0, 0, sell.getWidth(), sell.getHeight()), true);
    Start.tap(sell);   // Sell my car, before the phone has found its place
    Start.follow();
    Dialog asked = ShadowDialog.getLatestDialog();
    assertTrue(texts(asked.getWindow().getDecorView()).contains("Sell your car"));
    asked.cancel();
    findPlace();       // the cars near it load
    assertFalse(ShadowDialog.getLatestDialog().isShowing());
  }

  @Test
  @GraphicsMode(GraphicsMode.Mode.NATIVE)
  public void theCarsTabStillFindsCarsNearTheUserAfterTheAppWasAway() throws Exception {
    MainActivity main = startLocatable(StandInDeals.signUp("Kit", "Moss").email);
    Start.away(() -> {});   // Home and back before the phone finds its place
    findPlace();
    String shop = texts(main.pager);
    assertTrue(shop, shop.contains("2017 Honda Accord") && !shop.contains("2019 Honda Odyssey"));
  }

  /** Signed in from the start on a phone that may use its location; the Cars tab shows before the phone finds its place. */
  private static MainActivity startLocatable(String email) throws Exception {
    Screens.signIn(email, "secret-pass");
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
    Start.launch(LandingActivity.createIntent(RuntimeEnvironment.getApplication()));
    Start.tap(((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE));
    return (MainActivity) Start.follow();
  }

  /** The phone's network provider finds it in Denver. */
  private static void findPlace() throws Exception {
    Location denver = new Location(LocationManager.NETWORK_PROVIDER);
    denver.setLatitude(39.7527);
    denver.setLongitude(-105.0001);
    shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE)).simulateLocation(denver);
    Start.follow();
  }

  private void open(ShopDetailsActivity.DeepAction action, ShopSearchRequest request) throws Exception {
    screen = Robolectric.buildActivity(ShopDetailsActivity.class,
        ShopDetailsActivity.createIntent(RuntimeEnvironment.getApplication(), null, action, request)).setup().get();
    idle(2500);
  }

  /** The titles of the listing cards on screen. */
  private List<String> cards() {
    List<String> titles = new ArrayList<>();
    RecyclerView list = find(screen.findViewById(R.id.recycler), RecyclerView.class);
    for (int i = 0; i < list.getChildCount(); i++) titles.add(((TextView) list.getChildAt(i).findViewById(R.id.title)).getText().toString());
    return titles;
  }

  private static void drag(View bar, float from, float to) throws Exception {
    long t = SystemClock.uptimeMillis();
    bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, bar.getWidth() * from, bar.getHeight() / 2f, 0));
    bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, bar.getWidth() * to, bar.getHeight() / 2f, 0));
    idle(1500);
  }
}
