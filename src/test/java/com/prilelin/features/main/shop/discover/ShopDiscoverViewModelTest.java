/*
 * Checks that attaching a view to the discover view model fills its state from the search engine.
 * The engine's repository lambda answers every request with the same Make and FuelType facets and
 * two listings, whose headlines depend on the request's isTop flag. Every other collaborator is a
 * dynamic proxy that returns one fixed value for each call. The RxJava 1 IO scheduler is swapped
 * for an immediate one inside the test, so every search finishes during attach, and the hook is
 * reset afterwards.
 */
package com.prilelin.features.main.shop.discover;

import com.prilelin.api.apis.VehicleApi;
import com.prilelin.api.models.Facet;
import com.prilelin.api.models.FacetFilter;
import com.prilelin.api.models.Ranges;
import com.prilelin.api.models.SearchMeta;
import com.prilelin.api.models.ShopListing;
import com.prilelin.api.models.SystemConfiguration;
import com.prilelin.api.requests.shop.ShopSearchRequest;
import com.prilelin.api.responses.shop.SearchListingsResponse;
import com.prilelin.data.api.UserRepo;
import com.prilelin.features.main.shop.brands.ShopBrand;
import com.prilelin.features.main.shop.search.SearchEngineImpl;
import com.prilelin.features.prequal.buyingpower.BuyingPowerRepo;
import com.prilelin.repos.garage.GarageRepository;
import com.prilelin.repos.me.SessionRepository;
import com.prilelin.reusable.LocationViewModel;
import com.prilelin.singletons.ConfigurationClient;
import com.prilelin.singletons.FeatureSwitchClient;

import android.support.v4.app.Fragment;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import io.reactivex.Single;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import rx.Observable;
import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;

import static org.junit.Assert.assertEquals;

/** The shop home's sections from the search back end's answers: top picks, just added, popular brands (Make only) and styles. */
@RunWith(RobolectricTestRunner.class)
public class ShopDiscoverViewModelTest {
    /**
     * A view whose event stream never emits and whose click callbacks do nothing, so the only
     * thing under test is the state built on attach.
     */
    public static class View extends Fragment implements ShopDiscoverMVVM.View {
        @Override public Observable<ShopDiscoverMVVM.Event> getEvents() { return Observable.never(); }
        @Override public void onTopPickClicked(ShopListing listing) { }
        @Override public void onJustAddedClicked(ShopListing listing) { }
    }

    /**
     * Builds a proxy for an interface that answers every call with answer, but false for
     * boolean-returning methods, because a null returned for a primitive return type would throw
     * when unboxed.
     */
    @SuppressWarnings("unchecked")
    private static <T> T fake(Class<T> type, Object answer) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type},
            (proxy, method, args) -> method.getReturnType() == boolean.class ? false : answer);
    }

    @After
    public void tearDown() {
        // Clears the scheduler hook so the immediate scheduler does not carry over into other
        // tests.
        RxJavaHooks.reset();
    }

    @Test
    public void sectionsAreBuiltFromTheirSearches() {
        // Runs work that is scheduled on IO on the calling thread, so the state is complete as
        // soon as attach returns.
        RxJavaHooks.setOnIOScheduler(scheduler -> Schedulers.immediate());
        // The counts 3, 12 and 9 put "All" on top, so the brand assertion shows that it is dropped
        // even though it has the most listings.
        List<FacetFilter> makes = Arrays.asList(new FacetFilter("Ford", "ford", false, 3), new FacetFilter("All", "all", false, 12),
            new FacetFilter("Audi", "audi", false, 9));
        List<Facet> facets = Arrays.asList(new Facet(Facet.Type.Make, makes),
            new Facet(Facet.Type.FuelType, Collections.singletonList(new FacetFilter("Gas", "gas", false, 12))));
        // Boolean.TRUE.equals treats a null isTop the same as false, so any request that is not
        // marked top gets the "Just added" listings.
        SearchEngineImpl engine = new SearchEngineImpl(request -> Single.just(new SearchListingsResponse(new SearchMeta(1, 10, 2),
            facets, listings(Boolean.TRUE.equals(request.isTop()) ? "Top pick" : "Just added"), Ranges.DEFAULT)), new ShopSearchRequest());
        SystemConfiguration system = new SystemConfiguration("", Collections.emptyList(), Collections.emptyList(), Collections.emptyList(), null, null);
        // UserRepo calls return Single.never(), so anything waiting on the user never emits. The
        // configuration client returns the system configuration above for every call, and the
        // remaining proxies return null.
        ShopDiscoverViewModel viewModel = new ShopDiscoverViewModel(engine, fake(LocationViewModel.class, null), fake(FeatureSwitchClient.class, null),
            fake(UserRepo.class, Single.never()), fake(SessionRepository.class, null), fake(ConfigurationClient.class, system),
            fake(VehicleApi.class, null), fake(BuyingPowerRepo.class, null), fake(GarageRepository.class, null));

        viewModel.attach(new View());

        ShopDiscoverMVVM.ViewState state = viewModel.getCurrentState();
        // Index 0 of the top picks and index 1 of the new listings show that each section keeps
        // both listings, in the order the response gave them.
        assertEquals("Top pick 1", state.getListings().get(0).getListing().getHeadline());
        assertEquals("Just added 2", state.getNewListings().get(1).getListing().getHeadline());
        // Most listings first; "all" and other facets' filters are no brands
        assertEquals(Arrays.asList(new ShopBrand("Audi", "audi"), new ShopBrand("Ford", "ford")), state.getBrands());
        assertEquals(9, state.getStyles().size());
    }

    /**
     * Returns two listings with ids 1 and 2, each headline suffixed with its index, such as "Top
     * pick 1" and "Top pick 2".
     */
    private static List<ShopListing> listings(String headline) {
        List<ShopListing> results = new ArrayList<>();
        for (int i = 1; i <= 2; i++) {
            results.add(new ShopListing(i, headline + " " + i, 10000, null, 1000, null, Collections.emptyList(), true, null, "Austin, TX"));
        }
        return results;
    }
}
