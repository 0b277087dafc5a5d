/*
 * Lists the shop feature's dependency providers. The abstract methods take an implementation class
 * and return the type that other code asks for: the view model contract, the discover view model
 * and the search engine. The static `provideShopRequest` forwards to the companion, which builds a
 * search request. The two generated factories call this method, one through the static method and
 * one through the companion.
 */
package com.prilelin.features.main.shop;

import com.prilelin.api.requests.shop.ShopSearchRequest;
import com.prilelin.features.main.shop.discover.ShopDiscoverMVVM;
import com.prilelin.features.main.shop.discover.ShopDiscoverViewModel;
import com.prilelin.features.main.shop.search.SearchEngine;
import com.prilelin.features.main.shop.search.SearchEngineImpl;
import com.prilelin.mvi.MviContract;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class ShopModule {

    public static final Companion Companion = new Companion(null);

    /**
     * The static forwarder lets `ShopModule_ProvideShopRequestFactory` get a request without
     * holding any module instance.
     */
    public static final ShopSearchRequest provideShopRequest() {
        return Companion.provideShopRequest();
    }

    public abstract MviContract.MviViewModel<ShopMVI.ViewIntent, ShopMVI.ViewState> provideShopViewModel(ShopViewModel viewModel);

    public abstract ShopDiscoverMVVM.ViewModel provideShopDiscoverViewModel(ShopDiscoverViewModel viewModel);

    public abstract SearchEngine provideSearchEngine(SearchEngineImpl engineImpl);

    public static final class Companion {

        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Each call builds a new request, so every consumer gets its own instance rather than a
         * shared one.
         */
        public final ShopSearchRequest provideShopRequest() {
            // Every constructor parameter takes its declared default (null).
            return new ShopSearchRequest(null, null, null, null, null, null, null, null, null);
        }
    }
}
