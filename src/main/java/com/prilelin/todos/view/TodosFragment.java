package com.prilelin.todos.view;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;

import com.prilelin.analytics.hub.AnalyticsTracker;
import com.prilelin.android.common.ui.LifecycleTarget;
import com.prilelin.mvi.CachedViewMviFragment;
import com.prilelin.mvi.MviContract;
import com.prilelin.todos.state.ListEvent;
import com.prilelin.todos.state.TodosViewState;
import com.prilelin.ui.adapter.AdapterDelegatesAdapter;
import com.prilelin.ui.widgets.component.BadgedCoordinatorLayout;
import com.prilelin.ui.widgets.list.refreshrecycler.RefreshingRecyclerView;
import com.prilelin.ui.widgets.list.todos.TaskCard;
import com.prilelin.ui.widgets.list.todos.TodoSummaryDelegate;
import com.bumptech.glide.Glide;
import com.jakewharton.rxrelay2.PublishRelay;

import io.reactivex.Observable;

import java.util.HashMap;

import javax.inject.Inject;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TodosFragment extends CachedViewMviFragment<ListEvent, TodosViewState> implements LifecycleTarget {
  
  /**
   * Single funnel for all intents; a PublishRelay hands an event only to subscribers present at
   * accept time, so events sent before the intent stream is subscribed are not buffered.
   */
  private final PublishRelay<ListEvent> intentRelay;
  @Inject
  public MviContract.MviViewModel<ListEvent, TodosViewState> viewModel;
  @Inject
  public AnalyticsTracker analyticsHub;
  private AdapterDelegatesAdapter adapter;
  
  @java.lang.Override
  public int getLayoutRes() {
    return this.layoutRes;
  }
  
  private final int layoutRes;
  
  @java.lang.Override
  public MviContract.MviViewModel<ListEvent, TodosViewState> getViewModel() {
    // Reading the view model before injection throws UninitializedPropertyAccessException instead
    // of returning null.
    if (viewModel == null) {
      Intrinsics.throwUninitializedPropertyAccessException("viewModel");
    }
    return viewModel;
  }
  
  @java.lang.Override
  public void render(final TodosViewState viewState) {
    showViewState(viewState);
  }
  
  /**
   * Only the recycler part of the state is drawn; if the view is gone the lookup returns null and
   * the call fails.
   */
  public void showViewState(final TodosViewState viewState) {
    Intrinsics.checkParameterIsNotNull(viewState, "viewState");
    ((RefreshingRecyclerView) _$_findCachedViewById(com.prilelin.todos.R.id.recycler)).setViewState(viewState.getRecyclerState());
  }
  
  private final class QuantityClickHandler extends Lambda implements Function1 {
    
    public final void dispatchQuantity(final int index) {
      TodosFragment.this.intentRelay.accept(new ListEvent.ItemClicked(index));
    }
    
    QuantityClickHandler() {
      super(1);
    }
    
    @java.lang.Override
    public Object invoke(Object index) {
      dispatchQuantity(((Number) index).intValue());
      return Unit.INSTANCE;
    }
  }
  
  private final Function1<Integer, Unit> onQuantityClick;
  
  private final class ImageLoader extends Lambda implements Function2 {
    
    public final void loadImage(java.lang.String url, android.widget.ImageView imageView) {
      Intrinsics.checkParameterIsNotNull(imageView, "imageView");
      // Loading needs an attached fragment: with no context this throws a NullPointerException
      // before Glide is reached.
      Context context = getContext();
      if (context == null) {
        Intrinsics.throwNpe();
      }
      Glide.with(context).load(url).apply(new com.bumptech.glide.request.RequestOptions().centerCrop().placeholder(com.prilelin.todos.R.color.blinker_blue_dark)).into(imageView);
    }
    
    ImageLoader() {
      super(2);
    }
    
    @java.lang.Override
    public Object invoke(Object url, Object imageView) {
      loadImage(((String) url), (ImageView) imageView);
      return Unit.INSTANCE;
    }
  }
  
  private final Function2<String, ImageView, Unit> imageLoader;
  
  private final void setupAdapter() {
    this.adapter = new AdapterDelegatesAdapter(null, kotlin.collections.CollectionsKt.listOf(new TodoSummaryDelegate(imageLoader)), onQuantityClick, 1, null);
  }
  
  private final void setupRefresh() {
    ((RefreshingRecyclerView) _$_findCachedViewById(com.prilelin.todos.R.id.recycler)).setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
      
      @java.lang.Override
      public final void onRefresh() {
        // A pull to refresh sends the same DismissList event as resume and view creation, so all
        // three reload the list in the same way.
        intentRelay.accept(ListEvent.DismissList.INSTANCE);
      }
    });
    RefreshingRecyclerView recycler;
    (recycler = (RefreshingRecyclerView) _$_findCachedViewById(com.prilelin.todos.R.id.recycler)).setAdapter(adapter);
    recycler.withRecyclerView((Function1) RecyclerConfigurer.instance);
  }
  
  private final void bindCards() {
    ((TaskCard) _$_findCachedViewById(com.prilelin.todos.R.id.sellCard)).setOnClickListener(new android.view.View.OnClickListener() {
      
      @java.lang.Override
      public final void onClick(View view) {
        intentRelay.accept(ListEvent.ReloadList.INSTANCE);
      }
    });
    ((TaskCard) _$_findCachedViewById(com.prilelin.todos.R.id.buyCard)).setOnClickListener(new android.view.View.OnClickListener() {
      
      @java.lang.Override
      public final void onClick(View view) {
        intentRelay.accept(ListEvent.RetryList.INSTANCE);
      }
    });
    ((TaskCard) _$_findCachedViewById(com.prilelin.todos.R.id.refiCard)).setOnClickListener(new android.view.View.OnClickListener() {
      
      @java.lang.Override
      public final void onClick(View view) {
        intentRelay.accept(ListEvent.PullList.INSTANCE);
      }
    });
  }
  
  private final Observable<ListEvent> intents;
  
  @java.lang.Override
  public Observable<ListEvent> getIntents() {
    return this.intents;
  }
  
  @java.lang.Override
  public void onResume() {
    super.onResume();
    // Runs on every resume, including the first one after onViewCreated, so a newly shown screen
    // can send DismissList twice.
    intentRelay.accept(ListEvent.DismissList.INSTANCE);
  }
  
  @java.lang.Override
  public void onViewCreated(android.view.View view, android.os.Bundle savedInstanceState) {
    Intrinsics.checkParameterIsNotNull(view, "view");
    super.onViewCreated(view, savedInstanceState);
    ((BadgedCoordinatorLayout) _$_findCachedViewById(com.prilelin.todos.R.id.coordinator)).setTitle(getString(com.prilelin.todos.R.string.menu_title_todos));
    setupAdapter();
    setupRefresh();
    bindCards();
    intentRelay.accept(ListEvent.DismissList.INSTANCE);
  }
  
  private HashMap _$_findViewCache;
  
  @java.lang.Override
  public View _$_findCachedViewById(int id) {
    if (_$_findViewCache == null) {
      _$_findViewCache = new HashMap();
    }
    View view = (View) _$_findViewCache.get(id);
    if (view == null) {
      View rootView = this.getView();
      if (rootView != null) {
        view = rootView.findViewById(id);
        _$_findViewCache.put(id, view);
      } else {
        view = null;
      }
    }
    return view;
  }
  
  @java.lang.Override
  public void onDestroyView() {
    super.onDestroyView();
    // Emptying the cache stops views of the destroyed hierarchy from being returned after the view
    // is recreated.
    this._$_clearFindViewByIdCache();
  }
  
  @java.lang.Override
  public void _$_clearFindViewByIdCache() {
    if (_$_findViewCache != null) {
      _$_findViewCache.clear();
    }
  }
  
  /**
   * The relay must exist before intents is pointed at it; both callbacks are inner instances bound
   * to this fragment.
   */
  public TodosFragment() {
    super();
    PublishRelay<ListEvent> publishRelay;
    Intrinsics.checkExpressionValueIsNotNull(publishRelay = PublishRelay.create(), "PublishRelay.create<T>()");
    this.intentRelay = publishRelay;
    this.onQuantityClick = ((Function1) new QuantityClickHandler());
    this.imageLoader = ((Function2) new ImageLoader());
    this.layoutRes = com.prilelin.todos.R.layout.fragment_todos_summary;
    this.intents = this.intentRelay;
  }
  
  public static final class Companion {
    
    
    public final TodosFragment create() {
      return new TodosFragment();
    }
    
    private Companion() {
      super();
    }
    
    public Companion(DefaultConstructorMarker marker) {
      this();
    }
  }
  
  public static final Companion companion = new Companion(null);
}
