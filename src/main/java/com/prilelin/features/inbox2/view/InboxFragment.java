/*
 * Shows the inbox screen: tabs, a list of notification summaries, an empty view, an unread badge,
 * and shop and sell buttons. Every user action is pushed as an InboxViewIntent into one
 * PublishRelay, which is exposed as the intents stream. render applies each InboxViewState to the
 * views, and a boolean in the state decides whether the sell dialog is shown. Injected fields must
 * be set before onViewCreated, because initAdapter reads the image loader there. A map caches view
 * lookups by id and is cleared in onDestroyView.
 */
package com.prilelin.features.inbox2.view;

import android.content.Context;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.prilelin.R;
import com.prilelin.analytics.hub.AnalyticsTracker;
import com.prilelin.analytics.shop.ShopEvents;
import com.prilelin.android.common.image.ImageLoader;
import com.prilelin.android.common.ui.LifecycleTarget;
import com.prilelin.features.inbox2.InboxAnalyticsEvent;
import com.prilelin.features.inbox2.data.InboxTab;
import com.prilelin.features.inbox2.data.InboxViewIntent;
import com.prilelin.features.inbox2.data.InboxViewState;
import com.prilelin.mvi.CachedViewMviFragment;
import com.prilelin.mvi.MviContract.MviViewModel;
import com.prilelin.recycler.LineDividerDecoration;
import com.prilelin.ui.adapter.AdapterDelegatesAdapter;
import com.prilelin.ui.widgets.button.PillButton;
import com.prilelin.ui.widgets.component.BadgedCoordinatorLayout;
import com.prilelin.ui.widgets.dialog.IconDialog;
import com.prilelin.ui.widgets.list.notification.NotificationAdapter;
import com.prilelin.ui.widgets.navigation.BlinkerTabLayout;
import com.jakewharton.rxrelay2.PublishRelay;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class InboxFragment extends CachedViewMviFragment<InboxViewIntent, InboxViewState> implements LifecycleTarget {

  /**
   * Static holder whose newInstance calls the no-argument constructor.
   */
  public static final Companion Companion = new Companion();

  @Inject
  public ImageLoader imageLoader;
  @Inject
  public AnalyticsTracker analyticsHub;
  @Inject
  public MviViewModel<InboxViewIntent, InboxViewState> viewModel;

  /**
   * Assigned in initAdapter during onViewCreated. render throws
   * UninitializedPropertyAccessException if it runs before that.
   */
  private AdapterDelegatesAdapter adapter;
  /**
   * Single sink for all UI intents: button clicks, tab selection, list clicks, dialog callbacks
   * and onResume refreshes.
   */
  private final PublishRelay<InboxViewIntent> viewIntents;
  private final Observable<InboxViewIntent> intents;
  private final int layoutRes;
  /**
   * Remembers the last sell dialog built. render uses it to avoid stacking a second dialog while
   * one is showing, and to dismiss it when the state turns the flag off.
   */
  private IconDialog sellDialog;
  /**
   * Handed to the adapter. It receives an int index and emits SummaryItemClicked carrying that
   * index.
   */
  private final Function1<Integer, Unit> clickListener;
  /**
   * Lazily created map from view id to View. A null lookup result is stored, but because get
   * returns null for it, the next call looks it up again.
   */
  private HashMap _$_findViewCache;

  public InboxFragment() {
    PublishRelay<InboxViewIntent> relay = PublishRelay.create();
    Intrinsics.checkExpressionValueIsNotNull(relay, "PublishRelay.create<T>()");
    this.viewIntents = relay;
    final class SummaryClickListener extends Lambda implements Function1 {
      @Override
      public Object invoke(Object index) {
        // Unboxes the Number argument for the typed overload. A non-number argument throws
        // ClassCastException.
        this.invoke(((Number) index).intValue());
        return Unit.INSTANCE;
      }

      public final void invoke(int index) {
        InboxFragment.this.viewIntents.accept(new InboxViewIntent.SummaryItemClicked(index));
      }

      SummaryClickListener() {
        super(1);
      }
    }
    this.clickListener = (Function1) new SummaryClickListener();
    this.layoutRes = R.layout.fragment_inbox_2;
    // Exposes the relay only as an Observable, so consumers can read intents but cannot push them.
    this.intents = (Observable) this.viewIntents;
  }

  public final ImageLoader getImageLoader() {
    ImageLoader imageLoader = this.imageLoader;
    if (imageLoader == null) {
      // Throws if the getter is read before injection has set the field.
      Intrinsics.throwUninitializedPropertyAccessException("imageLoader");
    }

    return imageLoader;
  }

  public final void setImageLoader(ImageLoader imageLoader) {
    Intrinsics.checkParameterIsNotNull(imageLoader, "<set-?>");
    this.imageLoader = imageLoader;
  }

  // Holder for the annotations declared on the imageLoader property.
  public static void imageLoaderAnnotations() {
  }

  @Override
  public int getLayoutRes() {
    return this.layoutRes;
  }

  public final AnalyticsTracker getAnalyticsHub() {
    AnalyticsTracker analyticsHub = this.analyticsHub;
    if (analyticsHub == null) {
      Intrinsics.throwUninitializedPropertyAccessException("analyticsHub");
    }

    return analyticsHub;
  }

  public final void setAnalyticsHub(AnalyticsTracker analyticsHub) {
    Intrinsics.checkParameterIsNotNull(analyticsHub, "<set-?>");
    this.analyticsHub = analyticsHub;
  }

  @Override
  public MviViewModel<InboxViewIntent, InboxViewState> getViewModel() {
    MviViewModel<InboxViewIntent, InboxViewState> viewModel = this.viewModel;
    if (viewModel == null) {
      Intrinsics.throwUninitializedPropertyAccessException("viewModel");
    }

    return viewModel;
  }

  public void setViewModel(MviViewModel<InboxViewIntent, InboxViewState> viewModel) {
    Intrinsics.checkParameterIsNotNull(viewModel, "<set-?>");
    this.viewModel = viewModel;
  }

  @Override
  public Observable<InboxViewIntent> getIntents() {
    return this.intents;
  }

  @Override
  public void render(InboxViewState viewState) {
    Intrinsics.checkParameterIsNotNull(viewState, "viewState");
    // Selects the tab whose position equals the active tab's enum ordinal, so the tabs in the
    // layout must follow InboxTab's declaration order. If the tab is not already selected,
    // select() triggers onTabSelected from initViews, which pushes a TabClicked intent for that
    // same tab.
    TabLayout.Tab activeTab = ((BlinkerTabLayout) this._$_findCachedViewById(R.id.tabLayout)).getTabAt(viewState.getActiveTab().ordinal());
    if (activeTab != null) {
      activeTab.select();
    }

    RecyclerView inboxRecycler = (RecyclerView) this._$_findCachedViewById(R.id.inboxRecycler);
    Intrinsics.checkExpressionValueIsNotNull(inboxRecycler, "inboxRecycler");
    // The visibility values are passed straight to setVisibility, so the state must hold View
    // visibility constants.
    inboxRecycler.setVisibility(viewState.getRecyclerVisibility());
    ConstraintLayout emptyView = (ConstraintLayout) this._$_findCachedViewById(R.id.emptyView);
    Intrinsics.checkExpressionValueIsNotNull(emptyView, "emptyView");
    emptyView.setVisibility(viewState.getEmptyVisibility());
    AdapterDelegatesAdapter adapter = this.adapter;
    if (adapter == null) {
      Intrinsics.throwUninitializedPropertyAccessException("adapter");
    }

    // The whole list is replaced with the state's summaries on every render.
    adapter.updateItems(viewState.getSummaries());
    ((BadgedCoordinatorLayout) this._$_findCachedViewById(R.id.coordinator)).setBadgeCount(viewState.getUnreadCount());
    // When the flag is true a dialog is shown once. When it is false any remembered dialog is
    // dismissed.
    this.renderSellDialog(viewState.isSellDialogShowing());
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    Intrinsics.checkParameterIsNotNull(view, "view");
    super.onViewCreated(view, savedInstanceState);
    // The views exist only after super.onViewCreated, so listeners and the adapter are attached
    // here.
    this.initViews();
  }

  @Override
  public void onResume() {
    super.onResume();
    // Every resume, including the first, asks the view model for fresh data.
    this.viewIntents.accept(InboxViewIntent.Refresh.INSTANCE);
  }

  private final void initViews() {
    BadgedCoordinatorLayout coordinator = (BadgedCoordinatorLayout) this._$_findCachedViewById(R.id.coordinator);
    String title = this.getString(R.string.menu_title_inbox);
    Intrinsics.checkExpressionValueIsNotNull(title, "getString(R.string.menu_title_inbox)");
    coordinator.setTitle(title);
    ((PillButton) this._$_findCachedViewById(R.id.shopCta)).setOnClickListener(new View.OnClickListener() {
      @Override
      public final void onClick(View it) {
        getAnalyticsHub().track(InboxAnalyticsEvent.INSTANCE.getShopPillClicked());
        // Analytics is tracked before the intent is emitted. The sell button below follows the
        // same order.
        viewIntents.accept(InboxViewIntent.ShopClicked.INSTANCE);
      }
    });
    ((PillButton) this._$_findCachedViewById(R.id.sellCta)).setOnClickListener(new View.OnClickListener() {
      @Override
      public final void onClick(View it) {
        getAnalyticsHub().track(InboxAnalyticsEvent.INSTANCE.getSellPillClicked());
        viewIntents.accept(InboxViewIntent.SellClicked.INSTANCE);
      }
    });
    ((BlinkerTabLayout) this._$_findCachedViewById(R.id.tabLayout)).addOnTabSelectedListener((TabLayout.BaseOnTabSelectedListener) (new TabLayout.OnTabSelectedListener() {
      @Override
      public void onTabReselected(TabLayout.Tab tab) {
      }

      @Override
      public void onTabUnselected(TabLayout.Tab tab) {
      }

      @Override
      public void onTabSelected(TabLayout.Tab tab) {
        Intrinsics.checkParameterIsNotNull(tab, "tab");
        // Maps tab position to InboxTab by ordinal. For example, position 1 becomes the second
        // enum constant. A position past the enum's size throws ArrayIndexOutOfBoundsException.
        viewIntents.accept(new InboxViewIntent.TabClicked(InboxTab.values()[tab.getPosition()]));
      }
    }));
    this.initAdapter();
  }

  private final void initAdapter() {
    ImageLoader imageLoader = this.imageLoader;
    if (imageLoader == null) {
      Intrinsics.throwUninitializedPropertyAccessException("imageLoader");
    }

    List delegates = CollectionsKt.listOf(new NotificationAdapter(imageLoader));
    // The 1 marks the first constructor argument as defaulted, so the null passed in that slot is
    // not used. The delegates and clickListener are supplied.
    this.adapter = new AdapterDelegatesAdapter(null, delegates, this.clickListener, 1, null);
    RecyclerView inboxRecycler = (RecyclerView) this._$_findCachedViewById(R.id.inboxRecycler);
    Intrinsics.checkExpressionValueIsNotNull(inboxRecycler, "inboxRecycler");
    AdapterDelegatesAdapter adapter = this.adapter;
    if (adapter == null) {
      Intrinsics.throwUninitializedPropertyAccessException("adapter");
    }

    inboxRecycler.setAdapter((RecyclerView.Adapter) adapter);
    RecyclerView recyclerView = (RecyclerView) this._$_findCachedViewById(R.id.inboxRecycler);
    Context context = this.getContext();
    if (context == null) {
      // getContext is null when the fragment is not attached, and this throws NullPointerException
      // in that case.
      Intrinsics.throwNpe();
    }

    Intrinsics.checkExpressionValueIsNotNull(context, "context!!");
    LineDividerDecoration divider = new LineDividerDecoration(context, R.dimen.blinker_spacing_base);
    recyclerView.addItemDecoration(divider);
  }

  private final void renderSellDialog(boolean isSellDialogShowing) {
    IconDialog dialog;
    // A new dialog is built only if none exists or the last one is no longer showing. Repeated
    // renders with the flag still true therefore leave a visible dialog alone.
    if (isSellDialogShowing) {
      dialog = this.sellDialog;
      if (dialog == null || !dialog.isShowing()) {
        Context context = this.getContext();
        if (context == null) {
          Intrinsics.throwNpe();
        }

        Intrinsics.checkExpressionValueIsNotNull(context, "context!!");
        // The same drawable id is passed both as the icon id and, resolved through ContextCompat,
        // as the icon drawable.
        Integer icon = R.drawable.ic_icon_car_details;
        String title = this.getString(R.string.shop_sell_title);
        String content = this.getString(R.string.shop_sell_content_no_cars);
        Intrinsics.checkExpressionValueIsNotNull(content, "getString(R.string.shop_sell_content_no_cars)");
        String positiveButtonText = this.getString(R.string.shop_dialog_positive_button);
        Intrinsics.checkExpressionValueIsNotNull(positiveButtonText, "getString(R.string.shop_dialog_positive_button)");
        View.OnClickListener positiveButtonClickListener = new View.OnClickListener() {
          @Override
          public final void onClick(View it) {
            getAnalyticsHub().track(ShopEvents.startListingShop);
            // The positive click records the shop-listing event and then reports PositiveClicked.
            // Any follow-up is left to the view model.
            viewIntents.accept(InboxViewIntent.SellDialogIntent.PositiveClicked.INSTANCE);
          }
        };
        final class DismissCallback extends Lambda implements Function0 {
          @Override
          public Object invoke() {
            this.notifyDismissed();
            return Unit.INSTANCE;
          }

          public final void notifyDismissed() {
            // Dismissal is reported so the state can clear its flag. If the flag stayed true, the
            // next render would find this dialog not showing and open a new one.
            InboxFragment.this.viewIntents.accept(InboxViewIntent.SellDialogIntent.Dismissed.INSTANCE);
          }

          DismissCallback() {
            super(0);
          }
        }
        Function0 dismissCallback = (Function0) new DismissCallback();
        // IconDialog's full constructor, with the defaults its mask 190134 picked: brand accent
        // header, the icon loaded from its id, no negative button, cancelable.
        dialog = new IconDialog(context, R.color.brand_accent, ContextCompat.getColor(context, R.color.brand_accent), icon,
            ContextCompat.getDrawable(context, icon), null, title, null, content, false, R.string.dialog_default_positive,
            positiveButtonText, positiveButtonClickListener, null, null, null, dismissCallback, true);
        this.sellDialog = dialog;
        if (dialog != null) {
          dialog.show();
          return;
        }

        return;
      }

      return;
    }

    // Flag is false: any remembered dialog is dismissed. The reference is kept, so dismiss runs
    // again on each such render.
    dialog = this.sellDialog;
    if (dialog != null) {
      dialog.dismiss();
    }
  }

  /**
   * Static entry point that defers to the companion, which calls the no-argument constructor.
   */
  public static final InboxFragment newInstance() {
    return InboxFragment.Companion.newInstance();
  }

  @Override
  public void _$_clearFindViewByIdCache() {
    if (this._$_findViewCache != null) {
      this._$_findViewCache.clear();
    }
  }

  @Override
  public View _$_findCachedViewById(int id) {
    if (this._$_findViewCache == null) {
      this._$_findViewCache = new HashMap();
    }

    View view = (View) this._$_findViewCache.get(Integer.valueOf(id));
    if (view == null) {
      View root = this.getView();
      // Before the view exists or after it is destroyed, getView is null. The lookup then returns
      // null without caching, and callers that check for non-null throw.
      if (root == null) {
        return null;
      }

      view = root.findViewById(id);
      this._$_findViewCache.put(Integer.valueOf(id), view);
    }

    return view;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Clearing the cache drops View objects from the destroyed hierarchy, so a recreated view is
    // looked up again rather than served stale entries.
    this._$_clearFindViewByIdCache();
  }


  public static final class Companion {
    private Companion() {
    }

    public final InboxFragment newInstance() {
      return new InboxFragment();
    }
  }
}
