/*
 * Shows a two-page ViewPager (a discover page and a garage page) under a BlinkerTabLayout, and
 * supplies getIntents and render to its MviFragment base. When the user taps a different tab, the
 * tap goes into one of two PublishRelays; those relays are merged and debounced into the intents
 * stream. render moves the pager to the page named by each ViewState. onViewCreated sets up the
 * adapter and listeners and then calls super. Every method that reads getView assumes the view
 * already exists. A deep-link action passed to newInstance can switch to the My Cars page on the
 * first resume.
 */
package com.prilelin.features.main.shop;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.prilelin.R;
import com.prilelin.android.common.ui.LifecycleTarget;
import com.prilelin.features.main.shop.discover.ShopDiscoverFragment;
import com.prilelin.mvi.MviContract;
import com.prilelin.mvi.MviFragment;
import com.prilelin.models.action.MyCarsAction;
import com.prilelin.mycars.view.GarageFragment;
import com.prilelin.ui.widgets.navigation.BlinkerTabLayout;
import com.jakewharton.rxrelay2.PublishRelay;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import java.io.Serializable;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class ShopFragment extends MviFragment<ShopMVI.ViewIntent, ShopMVI.ViewState> implements LifecycleTarget {

    // Property metadata for the lazily created intents stream
    static final KProperty[] $$delegatedProperties = {(KProperty) Reflection.property1(new PropertyReference1Impl(
            Reflection.getOrCreateKotlinClass(ShopFragment.class), "intents", "getIntents()Lio/reactivex/Observable;"))};
    /**
     * ShopFragment_MembersInjector assigns this field directly, which requires it to be
     * non-private. It is read through getViewModel, which throws if injection has not run yet.
     */
    @Inject
    public MviContract.MviViewModel<ShopMVI.ViewIntent, ShopMVI.ViewState> viewModel;
    private final int layoutRes = R.layout.fragment_shop;
    /**
     * Fed by the tab listener in onViewCreated. A PublishRelay keeps no value, so a click made
     * while nothing is subscribed is lost.
     */
    private final PublishRelay<ShopMVI.ViewIntent.ShopTabClicked> shopTabClicked;
    private final PublishRelay<ShopMVI.ViewIntent.MyCarsTabClicked> myCarsTabClicks;
    /**
     * Builds the merged intents stream on the first getIntents call and returns that same instance
     * afterwards.
     */
    private final Lazy intentsDelegate;
    private static final int SHOP_TAB = 0;
    private static final int MY_CARS_TAB = 1;
    /**
     * Set in the static block to the class's simple name.
     */
    public static final String TAG;
    public static final ShopFragment.Companion Companion = new ShopFragment.Companion(null);

    @Override
    public int getLayoutRes() {
        return this.layoutRes;
    }

    @Override
    public MviContract.MviViewModel<ShopMVI.ViewIntent, ShopMVI.ViewState> getViewModel() {
        MviContract.MviViewModel<ShopMVI.ViewIntent, ShopMVI.ViewState> viewModel = this.viewModel;
        if(viewModel == null) {
            // Throws UninitializedPropertyAccessException when injection has not set the field, so
            // null is never returned.
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }

        return viewModel;
    }

    public void setViewModel(MviContract.MviViewModel<ShopMVI.ViewIntent, ShopMVI.ViewState> p) {
        // A null view model is rejected here.
        Intrinsics.checkParameterIsNotNull(p, "<set-?>");
        this.viewModel = p;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        ViewPager pager = (ViewPager)this.getView().findViewById(R.id.viewPager);
        Intrinsics.checkExpressionValueIsNotNull(pager, "viewPager");
        FragmentManager childFragmentManager = this.getChildFragmentManager();
        Intrinsics.checkExpressionValueIsNotNull(childFragmentManager, "childFragmentManager");
        // The adapter uses the child FragmentManager, so both pages are fragments nested inside
        // this one.
        pager.setAdapter(new ShopFragment.ShopPagerAdapter(childFragmentManager));
        pager = (ViewPager)this.getView().findViewById(R.id.viewPager);
        BlinkerTabLayout tabLayout = (BlinkerTabLayout)this.getView().findViewById(R.id.tabs);
        // Swipes move the tab indicator through this listener. The reverse direction, tab to
        // pager, goes through intents and render rather than a direct pager call.
        pager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        ((BlinkerTabLayout)this.getView().findViewById(R.id.tabs)).addOnTabSelectedListener((TabLayout.BaseOnTabSelectedListener)(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                Intrinsics.checkParameterIsNotNull(tab, "tab");
                ViewPager viewPager = (ViewPager)ShopFragment.this.getView().findViewById(R.id.viewPager);
                Intrinsics.checkExpressionValueIsNotNull(viewPager, "viewPager");
                // If the pager already shows this page, nothing is emitted. For example, a swipe
                // to page 1 selects tab 1 through the page listener, currentItem is already 1, and
                // no MyCarsTabClicked follows. Only a tap on a tab other than the current page
                // becomes an intent.
                if(viewPager.getCurrentItem() != tab.getPosition()) {
                    // Positions other than 0 and 1 emit nothing.
                    switch(tab.getPosition()) {
                    case 0:
                        ShopFragment.this.shopTabClicked.accept(ShopMVI.ViewIntent.ShopTabClicked.INSTANCE);
                        break;
                    case 1:
                        ShopFragment.this.myCarsTabClicks.accept(ShopMVI.ViewIntent.MyCarsTabClicked.INSTANCE);
                    }
                }

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                Intrinsics.checkParameterIsNotNull(tab, "tab");
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                Intrinsics.checkParameterIsNotNull(tab, "tab");
            }
        }));
        // super is called only after the adapter and both listeners are in place.
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        Bundle arguments = this.getArguments();
        // getArguments is null for a fragment built without newInstance, and then the action is
        // null.
        Serializable deeplinkAction = arguments != null ? arguments.getSerializable("key_shop_deeplink_action") : null;

        // The argument is cleared once handled, so only the first resume reselects My Cars. If the pager is
        // on another page, tab.select() also emits MyCarsTabClicked through the listener. A null
        // argument never matches.
        if((MyCarsAction)deeplinkAction == MyCarsAction.OpenMyCars) {
            // Index 1 is the garage page, as in ShopPagerAdapter.
            TabLayout.Tab tabAt = ((BlinkerTabLayout)this.getView().findViewById(R.id.tabs)).getTabAt(1);
            if(tabAt != null) {
                tabAt.select();
            }

            // The pager is also moved directly, so the page changes even when select() emits
            // nothing because the tab was already selected.
            this.showMyCarsTab();
            // arguments cannot be null here: a null bundle gives a null action, which fails the
            // check above.
            arguments.remove("key_shop_deeplink_action");
        }

    }

    @Override
    public void render(ShopMVI.ViewState viewState) {
        Intrinsics.checkParameterIsNotNull(viewState, "viewState");
        // The singleton states are compared by equality. Any other ViewState leaves the pager
        // where it is.
        if(Intrinsics.areEqual(viewState, ShopMVI.ViewState.Shop.INSTANCE)) {
            this.showDiscoverTab();
        } else if(Intrinsics.areEqual(viewState, ShopMVI.ViewState.MyCars.INSTANCE)) {
            this.showMyCarsTab();
        }

    }

    private final void showDiscoverTab() {
        ViewPager pager = (ViewPager)this.getView().findViewById(R.id.viewPager);
        Intrinsics.checkExpressionValueIsNotNull(pager, "viewPager");
        // ViewPager updates its current item before notifying page listeners. So when the tab
        // listener runs, currentItem already equals the tab position, and render does not loop
        // back into a ShopTabClicked intent.
        pager.setCurrentItem(0);
    }

    private final void showMyCarsTab() {
        ViewPager pager = (ViewPager)this.getView().findViewById(R.id.viewPager);
        Intrinsics.checkExpressionValueIsNotNull(pager, "viewPager");
        // Same reasoning as showDiscoverTab: by the time the tab listener sees the change,
        // currentItem is already 1, so no MyCarsTabClicked is emitted.
        pager.setCurrentItem(1);
    }

    /**
     * Static entry point that delegates to Companion.newInstance.
     */
    public static final ShopFragment newInstance(MyCarsAction deeplinkAction) {
        return Companion.newInstance(deeplinkAction);
    }

    @Override
    public Observable<ShopMVI.ViewIntent> getIntents() {
        Lazy delegate = this.intentsDelegate;
        KProperty property = $$delegatedProperties[0];
        // Returns the one stream IntentsProvider built on the first call.
        return (Observable)delegate.getValue();
    }

    public ShopFragment() {
        // Both relays are created before the lazy delegate, which reads them only when first
        // accessed.
        PublishRelay relay = PublishRelay.create();
        Intrinsics.checkExpressionValueIsNotNull(relay, "PublishRelay.create<ShopTabClicked>()");
        this.shopTabClicked = relay;
        relay = PublishRelay.create();
        Intrinsics.checkExpressionValueIsNotNull(relay, "PublishRelay.create<MyCarsTabClicked>()");
        this.myCarsTabClicks = relay;
        final class IntentsProvider extends Lambda<Observable<ShopMVI.ViewIntent>> implements Function0<Observable<ShopMVI.ViewIntent>> {
            @Override
            public final Observable<ShopMVI.ViewIntent> invoke() {
                // debounce emits a click only after 200 ms pass with no further click on either
                // tab. For example, taps on My Cars and then Shop 100 ms apart yield only
                // ShopTabClicked, 200 ms after the second tap. Emissions arrive on RxJava's
                // default computation scheduler, not the main thread.
                return Observable.merge((ObservableSource)ShopFragment.this.myCarsTabClicks, (ObservableSource)ShopFragment.this.shopTabClicked)
                        .debounce(200L, TimeUnit.MILLISECONDS);
            }

            IntentsProvider() {
                super(0);
            }
        }

        // Kotlin's lazy is synchronized by default, so the stream is built at most once even if
        // several threads call getIntents.
        this.intentsDelegate = LazyKt.lazy((Function0)(new IntentsProvider()));
    }

    static {
        // Runs once when the class loads, before any TAG read.
        String simpleName = ShopFragment.class.getSimpleName();
        Intrinsics.checkExpressionValueIsNotNull(simpleName, "ShopFragment::class.java.simpleName");
        TAG = simpleName;
    }

    public static final class Companion {
        public final ShopFragment newInstance(MyCarsAction deeplinkAction) {
            Fragment fragment = new ShopFragment();
            Bundle args = new Bundle();
            // Stored under the same key that onResume reads and clears. A null action is stored as
            // null and ignored there.
            args.putSerializable("key_shop_deeplink_action", deeplinkAction);
            fragment.setArguments(args);
            return (ShopFragment)fragment;
        }

        private Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }

    private static final class ShopPagerAdapter extends FragmentStatePagerAdapter {
        @Override
        public Fragment getItem(int position) {
            // Position 0 is the discover page and 1 is the garage page. These indexes must match
            // those used by the tab listener, onResume and the show methods.
            switch(position) {
            case 0:
                // FragmentStatePagerAdapter calls getItem only when it has no current or saved
                // fragment for that position, so this new instance is not rebuilt on every page
                // change.
                return ShopDiscoverFragment.Companion.newInstance();
            case 1:
                return new GarageFragment();
            default:
                // Not reached while getCount returns 2, because the pager asks only for positions
                // 0 and 1.
                throw new RuntimeException("Invalid adapter position " + position);
            }
        }

        @Override
        public int getCount() {
            return 2;
        }

        public ShopPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
            Intrinsics.checkParameterIsNotNull(fragmentManager, "fragmentManager");
        }
    }
}
