/*
 * Shows the user's cars as a two-column grid with swipe-to-refresh and an action mode for
 * selecting and deleting items. Each UI callback turns into a GridViewEvent on one PublishRelay,
 * which is exposed as the fragment's intent stream for the injected view model. Rendered states go
 * to the RefreshingRecyclerView, and content states also update the action-mode title and the
 * selection decoration. The image loader and view model must be injected before the adapter is
 * first built or either getter is called; otherwise an UninitializedPropertyAccessException is
 * thrown.
 */
package com.prilelin.mycars.grid.view2;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.prilelin.android.common.image.ImageLoader;
import com.prilelin.android.common.ui.LifecycleTarget;
import com.prilelin.mvi.CachedViewMviFragment;
import com.prilelin.mvi.MviContract;
import com.prilelin.mycars.R;
import com.prilelin.mycars.grid.view.GridViewEvent;
import com.prilelin.mycars.grid.view.MyCarsGridViewContent;
import com.prilelin.ui.adapter.AdapterDelegatesAdapter;
import com.prilelin.ui.widgets.list.grid.TwoUpCellAdapter;
import com.prilelin.ui.widgets.list.refreshrecycler.RefreshRecyclerStates;
import com.prilelin.ui.widgets.list.refreshrecycler.RefreshRecyclerViewState;
import com.prilelin.ui.widgets.list.refreshrecycler.RefreshingRecyclerView;

import com.jakewharton.rxrelay2.PublishRelay;

import io.reactivex.Observable;
import io.andyfox.unions.Union3;

import java.util.HashMap;

import javax.inject.Inject;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class MyCarsGridFragment extends CachedViewMviFragment<GridViewEvent, RefreshRecyclerViewState<MyCarsGridViewContent>> implements SwipeRefreshLayout.OnRefreshListener, ActionMode.Callback, LifecycleTarget {
    /**
     * Property reference table for the delegated adapter property; getAdapter reads entry 0.
     */
    static final KProperty[] $$delegatedProperties = {Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(MyCarsGridFragment.class), "adapter", "getAdapter()Lcom/prilelin/ui/adapter/AdapterDelegatesAdapter;"))};
    public static final Companion Companion = new Companion(null);
    /**
     * Id-to-View cache filled by _$_findCachedViewById and emptied in onDestroyView.
     */
    private HashMap _$_findViewCache;
    private final Lazy adapter$delegate;
    /**
     * Non-null only between onPrepareActionMode and onDestroyActionMode; renderViewState updates
     * the title only in that window.
     */
    private ActionMode actionMode;
    /**
     * Assigned in onViewCreated; renderViewState throws if it runs before then.
     */
    private SelectionItemDecoration itemDecoration;
    /**
     * The same object as intentRelay, so every event the relay accepts appears on this stream.
     */
    private final Observable<GridViewEvent> intents;
    private final PublishRelay<GridViewEvent> intentRelay;
    private final int layoutRes;
    private final Function1<Integer, Unit> onItemClick;
    /**
     * Set from outside by MyCarsGridFragmentMembersInjector; getImageLoader throws if it is still
     * null.
     */
    @Inject
    public ImageLoader imageLoader;
    @Inject
    public MviContract.MviViewModel<GridViewEvent, RefreshRecyclerViewState<MyCarsGridViewContent>> viewModel;

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Takes no arguments; the fragment gets everything else through injection.
         */
        public final MyCarsGridFragment newInstance() {
            return new MyCarsGridFragment();
        }
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        if (this._$_findViewCache != null) {
            this._$_findViewCache.clear();
        }
    }

    @Override
    public int getLayoutRes() {
        return this.layoutRes;
    }

    public ImageLoader getImageLoader() {
        ImageLoader imageLoader = this.imageLoader;
        if (imageLoader == null) {
            Intrinsics.throwUninitializedPropertyAccessException("imageLoader");
        }
        return imageLoader;
    }

    @Override
    public Observable<GridViewEvent> getIntents() {
        return this.intents;
    }

    @Override
    public MviContract.MviViewModel<GridViewEvent, RefreshRecyclerViewState<MyCarsGridViewContent>> getViewModel() {
        MviContract.MviViewModel<GridViewEvent, RefreshRecyclerViewState<MyCarsGridViewContent>> mviViewModel = this.viewModel;
        if (mviViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }
        return mviViewModel;
    }

    /**
     * The first call runs the lazy initializer, which reads the image loader, so this must not run
     * before injection.
     */
    private final AdapterDelegatesAdapter getAdapter() {
        Lazy lazy = this.adapter$delegate;
        KProperty kProperty = $$delegatedProperties[0];
        return (AdapterDelegatesAdapter) lazy.getValue();
    }

    /**
     * The full state always goes to the recycler first; only a content state does more. For
     * example, with selectedCount 3 and an open action mode, the title becomes the
     * my_cars_selected string formatted with 3, and the decoration's flag takes isEditing.
     */
    public void renderViewState(RefreshRecyclerViewState<MyCarsGridViewContent> refreshRecyclerViewState) {
        Intrinsics.checkParameterIsNotNull(refreshRecyclerViewState, "viewState");
        ((RefreshingRecyclerView) _$_findCachedViewById(R.id.recycler)).setViewState(refreshRecyclerViewState);
        Union3<RefreshRecyclerStates.LoadingState, MyCarsGridViewContent, RefreshRecyclerStates.ErrorState> state = refreshRecyclerViewState.getState();
        if (state instanceof Union3.First) {
            RefreshRecyclerStates.LoadingState loadingState = (RefreshRecyclerStates.LoadingState) ((Union3.First) state).getValue();
            return;
        }
        if (state instanceof Union3.Second) {
            MyCarsGridViewContent myCarsGridViewContent = (MyCarsGridViewContent) ((Union3.Second) state).getValue();
            ActionMode actionMode = this.actionMode;
            if (actionMode != null) {
                actionMode.setTitle(getString(R.string.my_cars_selected, new Object[]{Integer.valueOf(myCarsGridViewContent.getSelectedCount())}));
            }
            SelectionItemDecoration selectionItemDecoration = this.itemDecoration;
            if (selectionItemDecoration == null) {
                Intrinsics.throwUninitializedPropertyAccessException("itemDecoration");
            }
            selectionItemDecoration.setSelected(myCarsGridViewContent.isEditing());
            return;
        }
        if (state instanceof Union3.Third) {
            RefreshRecyclerStates.ErrorState errorState = (RefreshRecyclerStates.ErrorState) ((Union3.Third) state).getValue();
        }
    }

    @Override
    public void render(RefreshRecyclerViewState<MyCarsGridViewContent> refreshRecyclerViewState) {
        renderViewState(refreshRecyclerViewState);
    }

    /**
     * The decoration is created before the lambda that adds it to the recycler, and the grid
     * layout is set before the adapter is attached. A null context fails here with an NPE.
     */
    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        super.onViewCreated(view, bundle);
        Context context = getContext();
        if (context == null) {
            Intrinsics.throwNpe();
        }
        Intrinsics.checkExpressionValueIsNotNull(context, "context!!");
        // Mask 2 means the decoration starts with selected set to false.
        this.itemDecoration = new SelectionItemDecoration(context, false, 2, null);
        ((RefreshingRecyclerView) _$_findCachedViewById(R.id.recycler)).withRecyclerView(RecyclerGridSetup.INSTANCE);
        ((RefreshingRecyclerView) _$_findCachedViewById(R.id.recycler)).withRecyclerView(recyclerView -> {
            recyclerView.addItemDecoration(itemDecoration);
            return Unit.INSTANCE;
        });
        ((RefreshingRecyclerView) _$_findCachedViewById(R.id.recycler)).setOnRefreshListener(this);
        ((RefreshingRecyclerView) _$_findCachedViewById(R.id.recycler)).setAdapter(getAdapter());
    }

    /**
     * Only the delete item is handled. Finishing the mode triggers onDestroyActionMode, so the
     * view model receives DeleteSelected and then StopEditing, in that order.
     */
    @Override
    public boolean onActionItemClicked(ActionMode actionMode, MenuItem menuItem) {
        Intrinsics.checkParameterIsNotNull(actionMode, "mode");
        Intrinsics.checkParameterIsNotNull(menuItem, "item");
        boolean handled = false;
        if (menuItem.getItemId() == R.id.delete) {
            this.intentRelay.accept(GridViewEvent.DeleteSelected.INSTANCE);
            actionMode.finish();
            handled = true;
        }
        return handled;
    }

    @Override
    public boolean onCreateActionMode(ActionMode actionMode, Menu menu) {
        Intrinsics.checkParameterIsNotNull(actionMode, "mode");
        Intrinsics.checkParameterIsNotNull(menu, "menu");
        actionMode.getMenuInflater().inflate(R.menu.menu_select_items, menu);
        return true;
    }

    /**
     * Records the mode so renders can retitle it and emits StartEditing; returning false reports
     * that the menu was not changed.
     */
    @Override
    public boolean onPrepareActionMode(ActionMode actionMode, Menu menu) {
        Intrinsics.checkParameterIsNotNull(actionMode, "mode");
        Intrinsics.checkParameterIsNotNull(menu, "menu");
        this.actionMode = actionMode;
        this.intentRelay.accept(GridViewEvent.StartEditing.INSTANCE);
        return false;
    }

    @Override
    public void onDestroyActionMode(ActionMode actionMode) {
        Intrinsics.checkParameterIsNotNull(actionMode, "mode");
        this.actionMode = null;
        this.intentRelay.accept(GridViewEvent.StopEditing.INSTANCE);
    }

    @Override
    public void onRefresh() {
        this.intentRelay.accept(GridViewEvent.Refresh.INSTANCE);
    }

    /**
     * Clearing the cache stops lookups from returning views of the destroyed hierarchy.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        _$_clearFindViewByIdCache();
    }

    /**
     * Looks up the cache first. On a miss it searches the root view and caches the result, but
     * returns null without caching when there is no root view yet. A cached null still counts as a
     * miss and is searched again.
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
     * Each click callback receives a position and wraps it into an ItemClicked event on the relay.
     */
    public MyCarsGridFragment() {
        PublishRelay<GridViewEvent> relay = PublishRelay.create();
        Intrinsics.checkExpressionValueIsNotNull(relay, "PublishRelay.create<T>()");
        this.intentRelay = relay;
        this.onItemClick = position -> {
            intentRelay.accept(new GridViewEvent.ItemClicked(position));
            return Unit.INSTANCE;
        };
        // The adapter is created lazily so the injected image loader is available by then.
        this.adapter$delegate = LazyKt.lazy(() -> new AdapterDelegatesAdapter(null, CollectionsKt.listOf(new TwoUpCellAdapter(getImageLoader())), onItemClick));
        this.layoutRes = R.layout.fragment_my_cars_details;
        this.intents = this.intentRelay;
    }
}
