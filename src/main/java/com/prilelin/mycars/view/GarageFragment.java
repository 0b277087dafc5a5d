/*
 * Shows the garage screen as a vertical pull-to-refresh list and turns user actions into
 * GarageIntent values. The tap listeners, the swipe gesture and each onResume all push intents
 * into one PublishRelay, and getIntents exposes that relay to the MVI base class. States from the
 * injected view model come back through render, which sends Loading and Content to separate view
 * updates. onViewCreated must build the adapter before any Content is rendered, because
 * showContent throws while the adapter field is still unset. Views are looked up through a
 * per-fragment id cache, which onDestroyView empties.
 */
package com.prilelin.mycars.view;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.prilelin.android.common.ui.LifecycleTarget;
import com.prilelin.mvi.CachedViewMviFragment;
import com.prilelin.mvi.MviContract;
import com.prilelin.mycars.R;
import com.prilelin.mycars.view.adapters.MyCarsAdapter;
import com.prilelin.mycars.view.adapters.OnSectionClickListener;
import com.prilelin.mycars.view.adapters.OnSignInClickListener;
import com.prilelin.mycars.view.adapters.OnTriVehicleClickListener;
import com.prilelin.mycars.view.adapters.owned.OwnedVehicleClickListener;
import com.prilelin.mycars.view.state.MyCarsRecyclerItem.SavedSectionHeader.SectionType;
import com.prilelin.mycars.view.state.MyCarsRecyclerItem.TriVehicleImage.TriVehicleType;
import com.prilelin.mycars.view.state.MyCarsViewAction;
import com.prilelin.mycars.view.state.OwnedVehicle;
import com.jakewharton.rxrelay2.PublishRelay;

import io.reactivex.Observable;

import java.util.HashMap;

import javax.inject.Inject;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * The type arguments tie the base class to GarageIntent as input and MyCarsViewAction as the
 * rendered state.
 */
public final class GarageFragment extends CachedViewMviFragment<GarageIntent, MyCarsViewAction> implements LifecycleTarget {

    public static final Companion Companion = new Companion(null);

    /**
     * Static and taking the fragment explicitly, so the anonymous listener classes below can reach
     * the private relay. Every emission path except onResume goes through here.
     */
    public static final PublishRelay getIntentRelay(GarageFragment fragment) {
        return fragment.intentRelay;
    }

    /**
     * Called with each new state. It delegates to renderState, so all dispatch happens in that one
     * public method.
     */
    @Override
    public void render(MyCarsViewAction state) {
        this.renderState(state);
    }
    /**
     * Filled by GarageFragmentMembersInjector. It stays null until injection runs, and
     * getViewModel throws while it is null.
     */
    @Inject
    public MviContract.MviViewModel<GarageIntent, MyCarsViewAction> viewModel;
    /**
     * The one outlet for every intent this fragment emits. A PublishRelay never completes or
     * errors, and it delivers only to observers subscribed when accept is called, so an intent
     * sent with no subscriber is lost.
     */
    private final PublishRelay<GarageIntent> intentRelay;
    /**
     * The same object as intentRelay, typed as a plain Observable so callers of getIntents cannot
     * push intents into it.
     */
    private final Observable<GarageIntent> intents;

    @Override
    public MviContract.MviViewModel<GarageIntent, MyCarsViewAction> getViewModel() {
        MviContract.MviViewModel<GarageIntent, MyCarsViewAction> model = this.viewModel;
        // Throws UninitializedPropertyAccessException instead of returning null when injection has
        // not happened yet.
        if (model == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }

        return model;
    }

    @Override
    public Observable<GarageIntent> getIntents() {
        return this.intents;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Must run first: it needs a non-null context, and it fills the adapter field that the
        // next lines and showContent read.
        this.setupAdapter();
        RecyclerView recycler = (RecyclerView) this._$_findCachedViewById(R.id.recycler);
        Intrinsics.checkExpressionValueIsNotNull(recycler, "recycler");
        MyCarsAdapter currentAdapter = this.adapter;
        if (currentAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
        }

        // The adapter is attached before the layout manager, and the list is not laid out until
        // both are set.
        recycler.setAdapter((RecyclerView.Adapter) currentAdapter);
        // This second lookup hits the id cache filled by the first one, so it returns the same
        // view instance.
        recycler = (RecyclerView) this._$_findCachedViewById(R.id.recycler);
        Intrinsics.checkExpressionValueIsNotNull(recycler, "recycler");
        Context context = this.getContext();
        // Vertical, and the list is not reversed.
        recycler.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        ((SwipeRefreshLayout) this._$_findCachedViewById(R.id.swipeRefreshLayout)).setOnRefreshListener(new android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public final void onRefresh() {
                // Pull-to-refresh sends the same RefreshRequested singleton as onResume, so the
                // view model cannot tell the two sources apart.
                getIntentRelay(GarageFragment.this).accept(GarageIntent.RefreshRequested.INSTANCE);
            }
        });
    }

    /**
     * Created in setupAdapter during onViewCreated. Every read checks it for null and throws while
     * it is still unset.
     */
    private MyCarsAdapter adapter;

    @Override
    public void onResume() {
        super.onResume();
        // Asks for fresh data each time the fragment returns to the foreground, including the
        // first display after the view is created.
        this.intentRelay.accept(GarageIntent.RefreshRequested.INSTANCE);
    }

    /**
     * Loading is matched by equality with its singleton and Content by type. Any other
     * MyCarsViewAction subtype leaves the screen unchanged.
     */
    public void renderState(MyCarsViewAction viewState) {
        Intrinsics.checkParameterIsNotNull(viewState, "viewState");

        if (Intrinsics.areEqual(viewState, MyCarsViewAction.Loading.INSTANCE)) {
            this.showLoading();
            return;
        } else if (viewState instanceof MyCarsViewAction.Content) {
            showContent((MyCarsViewAction.Content) viewState);
            return;
        }
    }

    /**
     * Turns the spinner on and hides the list with INVISIBLE, which keeps the list's space in the
     * layout, so old rows are not seen during loading.
     */
    private void showLoading() {
        SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) this._$_findCachedViewById(R.id.swipeRefreshLayout);
        Intrinsics.checkExpressionValueIsNotNull(swipeRefreshLayout, "swipeRefreshLayout");
        swipeRefreshLayout.setRefreshing(true);
        RecyclerView recycler = (RecyclerView) this._$_findCachedViewById(R.id.recycler);
        Intrinsics.checkExpressionValueIsNotNull(recycler, "recycler");
        recycler.setVisibility(RecyclerView.INVISIBLE);
    }

    /**
     * Makes the list visible again and lets the Content decide whether the spinner stays on. A
     * Content with isRefreshing true shows its rows and the spinner together.
     */
    private void showContent(MyCarsViewAction.Content content) {
        RecyclerView recycler = (RecyclerView) this._$_findCachedViewById(R.id.recycler);
        Intrinsics.checkExpressionValueIsNotNull(recycler, "recycler");
        recycler.setVisibility(RecyclerView.VISIBLE);
        SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) this._$_findCachedViewById(R.id.swipeRefreshLayout);
        Intrinsics.checkExpressionValueIsNotNull(swipeRefreshLayout, "swipeRefreshLayout");
        swipeRefreshLayout.setRefreshing(content.isRefreshing());
        MyCarsAdapter currentAdapter = this.adapter;
        if (currentAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
        }

        // Replaces the adapter's data wholesale. notifyDataSetChanged then rebinds every row,
        // since no per-item difference is computed.
        currentAdapter.setItems(content.getItems());
        currentAdapter = this.adapter;
        if (currentAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
        }

        currentAdapter.notifyDataSetChanged();
    }

    private void setupAdapter() {
        Context context = this.getContext();
        // getContext returns null when the fragment is not attached. throwNpe turns that into a
        // NullPointerException here rather than a later failure inside the adapter.
        if (context == null) {
            Intrinsics.throwNpe();
        }

        Intrinsics.checkExpressionValueIsNotNull(context, "context!!");
        MyCarsAdapter newAdapter = new MyCarsAdapter(context);
        // Wiring: the image listener gets sectionListener, the vehicle-click listener gets
        // savedImageListener, and the item-click listener gets seeAllListener.
        newAdapter.setImageListener(this.sectionListener);
        newAdapter.setOwnedClickListener(this.ownedListener);
        newAdapter.setVehicleClickListener(this.savedImageListener);
        newAdapter.setItemClickListener(this.seeAllListener);
        this.adapter = newAdapter;
    }

    /**
     * Forwards both ids of the tapped vehicle. listingId may be null, as both OwnedVehicle and
     * OwnedVehicleClicked allow.
     */
    private final OwnedVehicleClickListener ownedListener = new OwnedVehicleClickListener() {
        @Override
        public void onVehicleClick(OwnedVehicle ownedVehicle) {
            Intrinsics.checkParameterIsNotNull(ownedVehicle, "ownedVehicle");
            getIntentRelay(GarageFragment.this).accept(new GarageIntent.OwnedVehicleClicked(ownedVehicle.getVehicleId(), ownedVehicle.getListingId()));
        }
    };

    /**
     * Saved maps to SavedSectionClicked and RecentlySnapped to RecentlySnappedSectionClicked.
     * These are the only two TriVehicleType values, so every tap emits exactly one intent.
     */
    private final OnTriVehicleClickListener savedImageListener = new OnTriVehicleClickListener() {
        @Override
        public void onTriVehicleClick(TriVehicleType type) {
            Intrinsics.checkParameterIsNotNull(type, "type");
            switch (type) {
                case Saved:
                    getIntentRelay(GarageFragment.this).accept(GarageIntent.SavedSectionClicked.INSTANCE);
                    break;
                case RecentlySnapped:
                    getIntentRelay(GarageFragment.this).accept(GarageIntent.RecentlySnappedSectionClicked.INSTANCE);
            }

        }
    };
    /**
     * Saved maps to SavedImageClicked and RecentlySnapped to RecentlySnappedImageClicked.
     * SectionType.Owned has no case, so a tap with Owned emits nothing.
     */
    private final OnSectionClickListener sectionListener = new OnSectionClickListener() {
        @Override
        public void onSectionClick(SectionType type) {
            Intrinsics.checkParameterIsNotNull(type, "type");
            switch (type) {
                case Saved:
                    getIntentRelay(GarageFragment.this).accept(GarageIntent.SavedImageClicked.INSTANCE);
                    break;
                case RecentlySnapped:
                    getIntentRelay(GarageFragment.this).accept(GarageIntent.RecentlySnappedImageClicked.INSTANCE);
            }

        }
    };
    private final OnSignInClickListener seeAllListener = new OnSignInClickListener() {
        @Override
        public void onSignInClick() {
            // The callback takes no arguments, so this intent carries no data.
            getIntentRelay(GarageFragment.this).accept(GarageIntent.SeeAllOwnedClicked.INSTANCE);
        }
    };
    /**
     * Returned from getLayoutRes as this fragment's layout.
     */
    private final int layoutRes = R.layout.fragment_garage;

    /**
     * Maps boxed view ids to views found in the current view hierarchy. It is created on the first
     * lookup.
     */
    private HashMap viewCache;


    @Override
    public void _$_clearFindViewByIdCache() {
        // The null check covers a view destroyed before any lookup created the map.
        if (this.viewCache != null) {
            this.viewCache.clear();
        }

    }

    /**
     * On a cache miss with no root view, it returns null without caching, so a later call after
     * the view exists still searches. On a miss with a root view, it stores whatever findViewById
     * returned. A stored null reads as a miss again, so an absent id is searched on every call.
     */
    @Override
    public View _$_findCachedViewById(int viewId) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        HashMap cache = this.viewCache;
        View view = (View) cache.get(Integer.valueOf(viewId));
        if (view == null) {
            view = this.getView();
            if (view == null) {
                return null;
            }

            View found = view.findViewById(viewId);
            view = found;
            cache.put(Integer.valueOf(viewId), found);
        }

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Emptied after the view is destroyed, so a recreated view hierarchy never receives views
        // from the old one.
        this._$_clearFindViewByIdCache();
    }

    @Override
    public int getLayoutRes() {
        return this.layoutRes;
    }

    public GarageFragment() {
        PublishRelay<GarageIntent> relay = PublishRelay.create();
        Intrinsics.checkExpressionValueIsNotNull(relay, "PublishRelay.create<T>()");
        // Both final fields point at one relay, so whatever the listeners accept reaches every
        // subscriber of getIntents.
        this.intentRelay = relay;
        this.intents = this.intentRelay;
    }

    /**
     * Holds no state or methods. The marker constructor only delegates to the private one.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
