/*
 * Shows shop listings in a two-column grid with pull-to-refresh, sort, filter and reset controls,
 * acting as the View half of ShopListMVVM. User actions such as refreshes, item taps, downward
 * scrolls and button taps become Event values on one PublishSubject, which the view model reads
 * through getEvents. In the other direction, the view model's state stream is shared and split
 * into four subscriptions. These drive the recycler state, the visibility of sort and filter, the
 * title with the filter icon, and the sort icon. viewModel must be assigned before onViewCreated,
 * because initView attaches it there; it is detached again in onDestroyView.
 */
package com.prilelin.features.main.shop.details.list

import android.os.Bundle
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isVisible

import butterknife.OnClick

import com.prilelin.R
import com.prilelin.analytics.breadcrumb.Logger
import com.prilelin.analytics.hub.AnalyticsTracker
import com.prilelin.analytics.shop.ShopEvents
import com.prilelin.android.common.ui.LifecycleTarget
import com.prilelin.base.BaseRxFragment
import com.prilelin.common.util.observeOnMain
import com.prilelin.features.main.shop.ShopListingModel
import com.prilelin.features.vehicle.VehicleActivity
import com.prilelin.ui.adapter.AdapterDelegatesAdapter
import com.prilelin.ui.widgets.list.grid.ItemSpacingDecoration
import com.prilelin.ui.widgets.list.refreshrecycler.RefreshRecyclerViewState
import com.prilelin.util.RefreshStateExtensionsKt
import com.jakewharton.rx.transformer.ReplayingShare

import javax.inject.Inject

import kotlinx.android.synthetic.main.fragment_shop_list.*

import rx.subjects.PublishSubject

class ShopListFragment : BaseRxFragment(),
        SwipeRefreshLayout.OnRefreshListener,
        LifecycleTarget,
        ShopListMVVM.View {

    companion object {
        val TAG = ShopListFragment::class.java.simpleName
        private const val KEY_TITLE = "key_title"

        fun newInstance(title: String?): ShopListFragment =
                ShopListFragment().apply {
                    // The title travels in the arguments bundle under KEY_TITLE, and
                    // onActivityCreated reads it back from there.
                    arguments = Bundle().apply { putString(KEY_TITLE, title) }
                }
    }

    @Inject lateinit var analyticsHub: AnalyticsTracker
    @Inject lateinit var breadcrumber: Logger

    lateinit var viewModel: ShopListMVVM.ViewModel

    private val events: PublishSubject<ShopListMVVM.Event> = PublishSubject.create()
    override fun getEvents(): rx.Observable<ShopListMVVM.Event> = events
    /**
     * Sends only the clicked adapter position; this fragment does not navigate on its own and
     * waits for navigateToListing.
     */
    private val onItemClickListener: (Int) -> Unit = { events.onNext(ShopListMVVM.Event.ItemClicked(it)) }
    /**
     * Null when no non-blank title was supplied, in which case the title always shows the result
     * count.
     */
    private var originalTitle: String? = null

    /**
     * Created with the fragment rather than its view, so the same adapter instance is set on the
     * recycler again whenever the view is recreated.
     */
    private val adapter = AdapterDelegatesAdapter(null, listOf(ShopListAdapter.INSTANCE), onItemClickListener)

    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)

            // Only report downward scrolls
            if (dy <= 0) return

            // The cast holds because initRecycler installs a GridLayoutManager before it adds this
            // listener.
            val layoutManager = recyclerView.layoutManager as GridLayoutManager
            val firstVisibleItemIndex = layoutManager.findFirstVisibleItemPosition()

            // With two columns, once the third row is the topmost visible row the reported index
            // is 4.
            events.onNext(ShopListMVVM.Event.SetPosition(firstVisibleItemIndex))
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Cloning the inflater with a ContextThemeWrapper applies Theme_Blinker to this layout
        // whatever the host activity's theme is.
        val themeInflater = inflater.cloneInContext(ContextThemeWrapper(context, R.style.Theme_Blinker))
        return themeInflater.inflate(R.layout.fragment_shop_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // A missing or blank title becomes null, so later updates fall back to the result-count
        // title.
        originalTitle = getState(savedInstanceState).getString(KEY_TITLE, "").takeIf { it.isNotBlank() }
        activity!!.title = originalTitle
    }

    override fun onDestroyView() {
        // Pairs with attach in initView and runs before super.onDestroyView, while the views still
        // exist.
        viewModel.detach()
        super.onDestroyView()
    }

    override fun onRefresh() {
        analyticsHub.track(ShopEvents.INSTANCE.refreshRequested)
        events.onNext(ShopListMVVM.Event.Refresh)
    }

    override fun navigateToListing(model: ShopListingModel) = navigateToVDP(model)

    @OnClick(R.id.button_reset_filters)
    fun resetFilters() {
        events.onNext(ShopListMVVM.Event.ClearFilters)
    }

    @OnClick(R.id.sort)
    fun openSort() {
        analyticsHub.track(ShopEvents.INSTANCE.sortTapped)
        events.onNext(ShopListMVVM.Event.OpenSort)
    }

    @OnClick(R.id.filter)
    fun openFilter() {
        analyticsHub.track(ShopEvents.INSTANCE.filterTapped)
        events.onNext(ShopListMVVM.Event.OpenFilters)
    }

    private fun navigateToVDP(model: ShopListingModel) {
        // context!! throws if the fragment is no longer attached when navigation is requested.
        startActivity(VehicleActivity.createIntent(context!!, listingId = model.listing.id))
    }

    private fun initView() {
        recycler.onRefreshListener = this
        initRecycler()

        viewModel.attach(this)

        // ReplayingShare lets the four subscriptions below share one upstream subscription and
        // hands each new subscriber the last emitted state straight away.
        val refreshStateObservable = viewModel.state.compose(ReplayingShare.instance())

        refreshStateObservable
                .distinctUntilChanged()
                .observeOnMain()
                .compose(bindToLifecycle())
                .subscribe({ state: RefreshRecyclerViewState<ShopListContent> ->
                    recycler.viewState = state
                }) {
                    logError(it, breadcrumber)
                }

        // Each derived stream uses distinctUntilChanged, so the widgets are touched only when
        // their own value changes, not on every state emission.
        RefreshStateExtensionsKt.flattenRefreshState(refreshStateObservable)
                .map { it.isSortAndFilterEnabled }
                .distinctUntilChanged()
                .observeOnMain()
                .compose(bindToLifecycle())
                .subscribe({ isSortAndFilterEnabled ->
                    setSortAndFilterEnabled(enabled = isSortAndFilterEnabled)
                }) {
                    logError(it, breadcrumber)
                }

        RefreshStateExtensionsKt.flattenRefreshState(refreshStateObservable)
                .map { Pair(it.resultCount, it.filtersActive) }
                .distinctUntilChanged()
                .observeOnMain()
                .compose(bindToLifecycle())
                .subscribe({ (resultCount, filtersCount) ->
                    updateFilterIcon(filtersCount)
                    // The original title is shown only while no filters are applied
                    activity!!.title = if (filtersCount == 0 && originalTitle != null) {
                        originalTitle
                    } else {
                        // For example, with two filters and 15 results the title becomes the
                        // plural string for 15 even when originalTitle is set; with no filters it
                        // still does when originalTitle is null.
                        resources.getQuantityString(R.plurals.number_of_results, resultCount, resultCount)
                    }
                }) {
                    logError(it, breadcrumber)
                }

        RefreshStateExtensionsKt.flattenRefreshState(refreshStateObservable)
                .map { it.isSortActive }
                .distinctUntilChanged()
                .observeOnMain()
                .compose(bindToLifecycle())
                .subscribe({ isSortActive ->
                    updateSortIcon(isActive = isSortActive)
                }) {
                    logError(it, breadcrumber)
                }
    }

    private fun initRecycler() {
        recycler.adapter = adapter
        recycler.withRecyclerView {
            setHasFixedSize(true)
            clipToPadding = false
            // The span count of 2 has to match the column count passed to ItemSpacingDecoration
            // below, or the spacing will not line up with the columns.
            layoutManager = GridLayoutManager(context, 2).apply {
                initialPrefetchItemCount = 10
            }
            addOnScrollListener(scrollListener)
            addItemDecoration(ItemSpacingDecoration(
                    context,
                    2,
                    ItemSpacingDecoration.Orientation.Vertical,
                    resources.getDimensionPixelSize(R.dimen.blinker_spacing_small)
            ))
        }
    }

    private fun setSortAndFilterEnabled(enabled: Boolean) {
        sortAndFilterContainer.isVisible = enabled
    }

    private fun updateFilterIcon(numberOfFiltersApplied: Int) {
        // Only the left drawable is set, and the zeros remove any top, right or bottom drawable;
        // any count above zero selects the active icon.
        filter.setCompoundDrawablesWithIntrinsicBounds(
            if (numberOfFiltersApplied > 0) R.drawable.ic_filter_icons_active else R.drawable.ic_filter_icons,
            0,
            0,
            0)
    }

    private fun updateSortIcon(isActive: Boolean) {
        sort.setCompoundDrawablesWithIntrinsicBounds(
                if (isActive) R.drawable.ic_sort_active else R.drawable.ic_sort,
                0,
                0,
                0
        )
    }
}
