/*
 * Shows a list of sort options in a RecyclerView and passes the user's choices to a view model as
 * events. The fragment restores the chosen mode and direction from its arguments or saved state,
 * marks it in the adapter, and keeps it in two fields that it saves again. While resumed, it is
 * attached to the view model. Adapter selections go out as SortSelected events through the relay
 * returned by getEvents, and the clear menu item sends ClearClicked. Each new view state sets the
 * adapter's selected item.
 */
package com.prilelin.features.main.shop.sort

import android.os.Bundle
import android.support.v7.widget.DividerItemDecoration
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import butterknife.BindView

import com.prilelin.analytics.breadcrumb.Logger
import com.prilelin.analytics.hub.AnalyticsTracker
import com.prilelin.analytics.shop.ShopEvents
import com.prilelin.android.common.ui.LifecycleTarget
import com.prilelin.api.models.SortDirection
import com.prilelin.api.models.SortMode
import com.prilelin.base.BaseRxFragment
import com.prilelin.blinkerapp.R
import com.prilelin.common.util.observeOnMain
import com.jakewharton.rxrelay.PublishRelay
import com.trello.rxlifecycle.kotlin.bindToLifecycle

import javax.inject.Inject

class ShopSortFragment : BaseRxFragment(), LifecycleTarget, ShopSortMVVM.View {

    companion object {
        @JvmStatic
        val TAG: String = ShopSortFragment::class.java.simpleName

        private const val KEY_SELECTED_SORT = "key_selected_sort"
        private const val KEY_SORT_DIRECTION = "key_sort_direction"

        @JvmStatic
        fun newInstance(sortMode: SortMode? = null, sortDirection: SortDirection? = null): ShopSortFragment {
            return ShopSortFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(KEY_SELECTED_SORT, sortMode)
                    putSerializable(KEY_SORT_DIRECTION, sortDirection)
                }
            }
        }
    }

    /**
     * Relay that carries this view's events to the view model; call pushes only to current
     * subscribers, so an event sent while nothing is subscribed is not delivered.
     */
    private val events: PublishRelay<ShopSortMVVM.Event> = PublishRelay.create()
    override fun getEvents(): rx.Observable<ShopSortMVVM.Event> = events

    @Inject lateinit var breadcrumber: Logger
    @Inject lateinit var analyticsHub: AnalyticsTracker

    @BindView(R.id.recycler) lateinit var recycler: RecyclerView

    lateinit var viewModel: ShopSortMVVM.ViewModel

    private lateinit var adapter: ShopSortAdapter

    private var sortMode: SortMode? = null
    private var sortDirection: SortDirection? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The adapter is built here, before the view exists, so the restored selection can be set
        // on it below and is kept when the view is recreated.
        adapter = ShopSortAdapter(context!!)

        // Restores the last sort picked here, as written by onSaveInstanceState, or else the sort
        // passed to newInstance, under the same keys.
        (savedInstanceState ?: arguments)?.let {
            sortMode = it.getSerializable(KEY_SELECTED_SORT) as SortMode?
            sortDirection = it.getSerializable(KEY_SORT_DIRECTION) as SortDirection?

            adapter.setSelected(SortData(sortMode, sortDirection))
        }

        // Without this, onCreateOptionsMenu is not called and the clear item never shows.
        setHasOptionsMenu(true)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        activity!!.setTitle(getString(com.prilelin.R.string.sort_title))
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? = inflater.inflate(com.prilelin.R.layout.fragment_shop_sort, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        recycler.setAdapter(adapter)
        recycler.addItemDecoration(DividerItemDecoration(context, LinearLayoutManager.VERTICAL))
        recycler.setLayoutManager(LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false))
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)

        inflater.inflate(com.prilelin.R.menu.clear, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            com.prilelin.R.id.clear -> {
                events.call(ShopSortMVVM.Event.ClearClicked)
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onResume() {
        super.onResume()

        // The view model is attached only between onResume and onPause; both subscriptions below
        // are made here, so each resume subscribes anew.
        viewModel.attach(this)

        adapter.sortSelections
                .observeOnMain()
                .bindToLifecycle(this)
                .subscribe(this@ShopSortFragment::updateSort, { logError(it, breadcrumber) })

        // ViewState is a data class, so distinctUntilChanged drops a state whose appliedSort
        // equals the previous one, and setSelected is not repeated.
        viewModel.state
                .distinctUntilChanged()
                .observeOnMain()
                .bindToLifecycle(this)
                .subscribe(this@ShopSortFragment::onStateChanged, { logError(it, breadcrumber) })
    }

    override fun onPause() {
        super.onPause()

        viewModel.detach()
    }

    override fun onDispose() {
        super.onDispose()

        viewModel.dispose()
    }

    /**
     * The fields change only in onCreate and updateSort, so a sort set only through onStateChanged
     * is not what gets saved here.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        outState.apply {
            putSerializable(KEY_SELECTED_SORT, sortMode)
            putSerializable(KEY_SORT_DIRECTION, sortDirection)
        }
    }

    private fun onStateChanged(state: ShopSortMVVM.ViewState) {
        adapter.setSelected(state.appliedSort)
    }

    /**
     * Runs for each selection the adapter emits: it logs the analytics event, keeps the choice for
     * onSaveInstanceState, then hands it to the view model.
     */
    private fun updateSort(data: SortData) {
        analyticsHub.track(ShopEvents.INSTANCE.sortApplied)

        sortMode = data.sortMode
        sortDirection = data.sortDirection

        events.call(ShopSortMVVM.Event.SortSelected(data))
    }
}
