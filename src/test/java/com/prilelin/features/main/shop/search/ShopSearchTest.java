/*
 * Exercises SearchEngineImpl against a repository lambda that records each request it receives and
 * answers with one page of a 30-listing result, 20 listings to a page. The tests then drive the
 * engine directly, through ShopListViewModel's scroll events, and through ShopFilterViewModel, and
 * they inspect the recorded requests. ChipSearchView is tested on its own, both detached and
 * attached to an activity. The IO scheduler is made immediate before each test and reset after it,
 * so each request is recorded before the next statement runs.
 */
package com.prilelin.features.main.shop.search;

import android.app.Activity;
import android.os.Looper;

import com.prilelin.R;
import com.prilelin.api.models.Facet;
import com.prilelin.api.models.FacetFilter;
import com.prilelin.api.models.Ranges;
import com.prilelin.api.models.SearchFilters;
import com.prilelin.api.models.SearchMeta;
import com.prilelin.api.models.ShopListing;
import com.prilelin.api.models.SortDirection;
import com.prilelin.api.models.SortMode;
import com.prilelin.api.requests.shop.ShopSearchRequest;
import com.prilelin.api.responses.shop.SearchListingsResponse;
import com.prilelin.features.main.shop.ShopListingModel;
import com.prilelin.features.main.shop.details.list.ShopListMVVM;
import com.prilelin.features.main.shop.details.list.ShopListViewModel;
import com.prilelin.features.main.shop.filter.ShopFilterMVVM;
import com.prilelin.features.main.shop.filter.ShopFilterViewModel;
import com.prilelin.features.main.shop.search.views.ChipSearchView;
import com.prilelin.features.main.shop.sort.SortData;
import com.prilelin.features.posting.PlaceAutocompleteAdapter;
import com.prilelin.reusable.LocationViewModel;
import com.prilelin.repos.shop.ShopSearchRepo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import io.reactivex.Single;
import rx.Observable;
import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The search engine's requests to the repository: what sort, filters and query put in them, and when a next page is asked for; the search bar's chips as a query is set and its input taking focus; the filter screen when its ranges fail to load. */
@RunWith(RobolectricTestRunner.class)
public class ShopSearchTest {
    /**
     * With 20 listings to a page, page 1 holds ids 0 to 19 and page 2 holds ids 20 to 29.
     */
    private static final int TOTAL = 30;
    /**
     * JUnit creates a new instance for each test, so this list starts empty every time.
     */
    private final List<ShopSearchRequest> requests = new ArrayList<>();
    private final ShopSearchRepo repo = request -> {
        requests.add(request);
        // A request with no page is answered as page 1.
        return Single.just(page(request.getPage() == null ? 1 : request.getPage()));
    };
    /**
     * The engine starts from a request built with 20 and 1, and the rest left null, which lines up
     * with the 20-listing pages that page() returns.
     */
    private final SearchEngineImpl engine = new SearchEngineImpl(repo, new ShopSearchRequest(20, 1, null, null, null, null, null, null, null));

    @Before
    public void setUp() {
        RxJavaHooks.setOnIOScheduler(scheduler -> Schedulers.immediate());
    }

    @After
    public void tearDown() {
        RxJavaHooks.reset();
    }

    @Test
    public void requestCarriesSortFiltersAndQuery() {
        // Each update sends a search. Only the last request is checked, so it has to carry the
        // sort and filters from the earlier calls as well as the query.
        engine.updateSort(new SortData(SortMode.Price, SortDirection.Ascending));
        engine.updateFilters(new SearchFilters(null, null, 2015, null, null, 30000, null, null, null, "gas", null, null, 500, null, null), true);
        engine.setSearchQuery(Collections.singletonList(new FacetFilter("Honda", "honda", true, null)));

        ShopSearchRequest last = requests.get(requests.size() - 1);
        // Changing the sort, the filters or the query starts the search again at page 1.
        assertEquals(Integer.valueOf(1), last.getPage());
        assertEquals(SortMode.Price, last.getSortMode());
        assertEquals(SortDirection.Ascending, last.getSortDirection());
        assertEquals(Integer.valueOf(2015), last.getSearchFilters().getMinYear());
        assertEquals(Integer.valueOf(30000), last.getSearchFilters().getMaxPrice());
        assertEquals("gas", last.getSearchFilters().getFuelType());
        // The request carries the facet filter's value "honda", not its label "Honda".
        assertEquals(Collections.singletonList("honda"), last.getQueries());
    }

    @Test
    public void nextPageIsAskedForOnlyWhileMoreListingsRemain() {
        // A subject lets the test push scroll positions after the view is attached.
        PublishSubject<ShopListMVVM.Event> events = PublishSubject.create();
        ShopListViewModel viewModel = new ShopListViewModel(engine);
        viewModel.attach(new ShopListMVVM.View() {
            @Override public Observable<ShopListMVVM.Event> getEvents() { return events; }
            @Override public void navigateToListing(ShopListingModel model) { }
        });
        // Page 1 returns 20 of the 30 listings.
        engine.loadFirstPage();

        // 20 of 30 shown: scrolling within 14 rows of the end asks for page 2.
        events.onNext(new ShopListMVVM.Event.SetPosition(6));
        assertEquals(Integer.valueOf(2), requests.get(requests.size() - 1).getPage());

        // All 30 shown: no page 3.
        int asked = requests.size();
        // Position 16 out of 30 shown is also 14 rows from the end, so only the total having been
        // reached explains why no request is made.
        events.onNext(new ShopListMVVM.Event.SetPosition(16));
        assertEquals(asked, requests.size());
    }

    @Test
    public void anEmptyQueryClearsTheSearchBarsChips() {
        ChipSearchView bar = new ChipSearchView(RuntimeEnvironment.getApplication());
        List<String> queries = new ArrayList<>();
        // Records every query the bar emits.
        bar.queryChanged().subscribe(queries::add);
        bar.addChip("Honda");
        // Clearing the query emits one more value, the empty string, so the recorded list ends up
        // as exactly the chip's text followed by "".
        bar.setQuery("");
        assertEquals("", bar.getQuery());
        assertEquals(Arrays.asList("Honda", ""), queries);
    }

    @Test
    public void theSearchBarFocusesItsInputBehindTheChips() {
        ChipSearchView bar = new ChipSearchView(RuntimeEnvironment.getApplication());
        // The query is set while the bar is still detached, and the focus request comes after the
        // chips are in place.
        bar.setQuery("Honda, Civic");
        Robolectric.buildActivity(Activity.class).setup().get().setContentView(bar);
        // Runs the work posted to the main looper, such as layout, so the input exists and can
        // take focus before it is asked to.
        shadowOf(Looper.getMainLooper()).idle();
        bar.requestInputFocus();
        assertTrue(bar.findViewById(R.id.input).isFocused());
    }

    @Test
    public void theFilterScreenShowsWhyItsRangesFailedToLoad() {
        RuntimeException offline = new RuntimeException("offline");
        // Requests in Totals mode fail with the offline exception, and every other request goes to
        // the recording repository.
        ShopSearchRepo totalsFail = request -> request.getSearchMode() == ShopSearchRequest.SearchMode.Totals ? Single.error(offline) : repo.searchListings(request);
        // Only getAdapter returns a real object, a PlaceAutocompleteAdapter built with nulls;
        // every other LocationViewModel call returns null.
        LocationViewModel location = (LocationViewModel) Proxy.newProxyInstance(LocationViewModel.class.getClassLoader(), new Class<?>[]{LocationViewModel.class},
            (proxy, method, args) -> method.getName().equals("getAdapter") ? new PlaceAutocompleteAdapter(RuntimeEnvironment.getApplication(), null, null, null) : null);
        // Constructing the view model is enough to send the totals request, and with the immediate
        // scheduler the failure arrives before the assertion.
        ShopFilterViewModel viewModel = new ShopFilterViewModel(new SearchEngineImpl(totalsFail, new ShopSearchRequest(20, 1, null, null, null, null, null, null, null)), location);
        // not left loading: the screen is told of the failure
        assertEquals(new ShopFilterMVVM.ViewState.Error(offline), viewModel.getCurrentState());
    }

    /**
     * Page n holds ids from (n-1)*20 up to, but not including, the smaller of n*20 and 30, so page
     * 3 would be empty. Every facet holds a single selected "All" filter.
     */
    private static SearchListingsResponse page(int page) {
        List<ShopListing> results = new ArrayList<>();
        for (int i = (page - 1) * 20; i < Math.min(page * 20, TOTAL); i++) {
            results.add(new ShopListing(i, "Listing " + i, 10000, null, 1000, null, Collections.emptyList(), true, null, "Austin, TX"));
        }
        List<FacetFilter> all = Collections.singletonList(new FacetFilter("All", "all", true, null));
        List<Facet> facets = Arrays.asList(new Facet(Facet.Type.FuelType, all), new Facet(Facet.Type.Drivetrain, all), new Facet(Facet.Type.Transmission, all));
        return new SearchListingsResponse(new SearchMeta(page, 20, TOTAL), facets, results, Ranges.DEFAULT);
    }
}
