/*
 * Shows the applicant to-do summaries in a list and turns user actions into intents for an MVI
 * view model. Clicks on applicant cards and pull-to-refresh gestures are pushed into one
 * PublishRelay, which getIntents exposes as the intent stream. render takes each
 * ApplicantOverviewViewState and updates the adapter items, the refresh spinner and the empty
 * view. The adapter only exists once onViewCreated has run, so render throws if it is called
 * earlier. View lookups go through a per-id cache that onDestroyView empties, so a new view
 * hierarchy never reuses views from an old one.
 */
package com.prilelin.features.todos.overview.ui;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.prilelin.R;
import com.prilelin.android.common.image.ImageLoader;
import com.prilelin.android.common.ui.LifecycleTarget;
import com.prilelin.features.todos.overview.data.ApplicantOverviewViewIntent;
import com.prilelin.features.todos.overview.data.ApplicantOverviewViewState;
import com.prilelin.mvi.CachedViewMviFragment;
import com.prilelin.mvi.MviContract;
import com.prilelin.ui.widgets.list.ApplicantTodosAdapter;
import com.prilelin.widgets.EmptyView;
import com.jakewharton.rxrelay2.PublishRelay;

import io.reactivex.Observable;

import java.util.HashMap;

import javax.inject.Inject;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ApplicantOverviewTodosFragment
        extends CachedViewMviFragment<ApplicantOverviewViewIntent, ApplicantOverviewViewState>
        implements SwipeRefreshLayout.OnRefreshListener, LifecycleTarget {

    /**
     * Holder for the newInstance factory; the constructor taking DefaultConstructorMarker only
     * delegates to the private one.
     */
    public static final Companion Companion = new Companion(null);

    public static final String TAG = "ApplicantOverviewTodosFragment";
    /**
     * Set once in the constructor to the fragment's layout and handed out unchanged by
     * getLayoutRes.
     */
    private final int layoutRes;
    /**
     * Public so the members injector can assign it directly. While it is null, getImageLoader and
     * onViewCreated throw UninitializedPropertyAccessException.
     */
    @Inject
    public ImageLoader imageLoader;
    /**
     * Filled by the members injector. getViewModel throws while it is still null.
     */
    @Inject
    public MviContract.MviViewModel<ApplicantOverviewViewIntent, ApplicantOverviewViewState> viewModel;
    /**
     * Single sink for every user intent. A PublishRelay does not buffer, so only subscribers
     * present when accept is called receive a value, and it never sends a terminal event.
     */
    private final PublishRelay<ApplicantOverviewViewIntent> viewIntents;
    /**
     * Null until onViewCreated builds it. render depends on it being set.
     */
    private ApplicantTodosAdapter adapter;
    /**
     * The same object as viewIntents, typed as Observable so that readers of getIntents can
     * subscribe but cannot push values.
     */
    private final Observable<ApplicantOverviewViewIntent> intents;

    /**
     * Maps a view id to the View found for it. It is created lazily on first lookup and emptied in
     * onDestroyView.
     */
    private HashMap _$_findViewCache;

    public ApplicantOverviewTodosFragment() {
        PublishRelay<ApplicantOverviewViewIntent> intentRelay = PublishRelay.create();
        Intrinsics.checkExpressionValueIsNotNull(intentRelay, "PublishRelay.create<T>()");
        this.viewIntents = intentRelay;
        this.layoutRes = R.layout.fragment_applicant_overview_todos;
        // Must run after viewIntents is assigned, or intents would hold null.
        this.intents = this.viewIntents;
    }

    /**
     * Returns the injected loader, or throws UninitializedPropertyAccessException if injection has
     * not happened yet.
     */
    public final ImageLoader getImageLoader() {
        ImageLoader imageLoader = this.imageLoader;
        if (imageLoader != null) {
            return imageLoader;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("imageLoader");
            throw null;
        }
    }

    /**
     * Rejects null with an exception before assigning.
     */
    public final void setImageLoader(ImageLoader imageLoader) {
        Intrinsics.checkParameterIsNotNull(imageLoader, "<set-?>");
        this.imageLoader = imageLoader;
    }

    @Override
    public int getLayoutRes() {
        return this.layoutRes;
    }

    @Override
    public MviContract.MviViewModel<ApplicantOverviewViewIntent, ApplicantOverviewViewState> getViewModel() {
        MviContract.MviViewModel<ApplicantOverviewViewIntent, ApplicantOverviewViewState> mviViewModel = this.viewModel;
        if (mviViewModel != null) {
            return mviViewModel;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
    }

    public void setViewModel(MviContract.MviViewModel<ApplicantOverviewViewIntent, ApplicantOverviewViewState> mviViewModel) {
        Intrinsics.checkParameterIsNotNull(mviViewModel, "<set-?>");
        this.viewModel = mviViewModel;
    }

    /**
     * Applies the whole state on each call rather than a diff. The items replace the adapter list,
     * the spinner mirrors isLoading, and the empty view is visible only when isEmpty is true. If
     * the adapter is still null, meaning onViewCreated has not run, this throws.
     */
    @Override
    public void render(ApplicantOverviewViewState applicantOverviewViewState) {
        Intrinsics.checkParameterIsNotNull(applicantOverviewViewState, "viewState");
        ApplicantTodosAdapter applicantTodosAdapter = this.adapter;
        if (applicantTodosAdapter != null) {
            applicantTodosAdapter.setItems(applicantOverviewViewState.getSummaries());
            SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) _$_findCachedViewById(R.id.refreshLayout);
            // Throws if the lookup returned null, for example when render runs while the fragment
            // has no view.
            Intrinsics.checkExpressionValueIsNotNull(swipeRefreshLayout, "refreshLayout");
            swipeRefreshLayout.setRefreshing(applicantOverviewViewState.isLoading());
            EmptyView emptyView = (EmptyView) _$_findCachedViewById(R.id.emptyView);
            Intrinsics.checkExpressionValueIsNotNull(emptyView, "emptyView");
            // GONE keeps the hidden empty view from taking layout space.
            emptyView.setVisibility(applicantOverviewViewState.isEmpty() ? View.VISIBLE : View.GONE);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("adapter");
        throw null;
    }

    @Override
    public Observable<ApplicantOverviewViewIntent> getIntents() {
        return this.intents;
    }

    /**
     * super runs first so the view is attached before lookups. The adapter gets the click callback
     * and the image loader, is set on the recycler, and the fragment is registered as the refresh
     * listener. This throws if imageLoader was never injected.
     */
    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        super.onViewCreated(view, bundle);
        // Turns a click on an applicant card into the intent for the primary or the co-applicant.
        Function1<Boolean, Unit> onApplicantClicked = new Function1<Boolean, Unit>() {
            @Override
            public Unit invoke(Boolean isPrimaryApplicant) {
                // A true argument sends OnPrimaryApplicantClicked and false sends
                // OnCoApplicantClicked. A null Boolean would throw when unboxed here.
                ApplicantOverviewTodosFragment.this.viewIntents.accept(isPrimaryApplicant
                        ? ApplicantOverviewViewIntent.OnPrimaryApplicantClicked.INSTANCE
                        : ApplicantOverviewViewIntent.OnCoApplicantClicked.INSTANCE);
                return Unit.INSTANCE;
            }
        };
        ImageLoader imageLoader = this.imageLoader;
        if (imageLoader != null) {
            this.adapter = new ApplicantTodosAdapter(onApplicantClicked, imageLoader);
            RecyclerView recyclerView = (RecyclerView) _$_findCachedViewById(R.id.recycler);
            Intrinsics.checkExpressionValueIsNotNull(recyclerView, "recycler");
            ApplicantTodosAdapter applicantTodosAdapter = this.adapter;
            if (applicantTodosAdapter != null) {
                recyclerView.setAdapter((RecyclerView.Adapter) applicantTodosAdapter);
                ((SwipeRefreshLayout) _$_findCachedViewById(R.id.refreshLayout)).setOnRefreshListener(this);
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("imageLoader");
        throw null;
    }

    /**
     * Only sends the Refresh intent. The spinner turns off when a later state arrives with
     * isLoading false.
     */
    @Override
    public void onRefresh() {
        this.viewIntents.accept(ApplicantOverviewViewIntent.Refresh.INSTANCE);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Takes no arguments; the fragment needs nothing passed in besides its injected fields.
         */
        public final ApplicantOverviewTodosFragment newInstance() {
            return new ApplicantOverviewTodosFragment();
        }
    }

    /**
     * Does nothing if no lookup has happened yet. Otherwise it keeps the map but drops its
     * entries.
     */
    @Override
    public void _$_clearFindViewByIdCache() {
        if (this._$_findViewCache != null) {
            this._$_findViewCache.clear();
        }
    }

    /**
     * The first request for an id searches getView() and stores the result. Later requests return
     * the stored View. With no view it returns null and stores nothing. A stored null looks like a
     * miss, so that id is searched again on the next call.
     */
    @Override
    public View _$_findCachedViewById(int id) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(id));
        if (view == null) {
            View rootView = getView();
            if (rootView == null) {
                return null;
            }
            view = rootView.findViewById(id);
            this._$_findViewCache.put(Integer.valueOf(id), view);
        }
        return view;
    }

    /**
     * The cache is cleared after super, so views from the destroyed hierarchy are not returned
     * once a new view is created.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        _$_clearFindViewByIdCache();
    }
}
