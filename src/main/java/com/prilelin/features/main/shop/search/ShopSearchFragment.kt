/*
 * Shows a search field with chips above a dropdown list of facet filters, and connects it to a
 * view model through events and state. In onResume the fragment attaches to the view model and
 * subscribes to its state; each new facet list is shown in the adapter, and a row tap maps its
 * index into that same list and adds the facet's name as a chip. Typing, query changes and the
 * toolbar button are pushed to the view model as events through the relay. The dropdown opens and
 * closes with reveal animations, and a flag set by the hide animator's listener stops a second
 * hide from starting while one is running.
 */
package com.prilelin.features.main.shop.search

import android.animation.Animator
import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.Spannable
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.widget.TextView

import butterknife.BindView
import butterknife.ButterKnife

import com.jakewharton.rx.transformer.ReplayingShare
import com.prilelin.R
import com.prilelin.analytics.breadcrumb.Logger
import com.prilelin.analytics.shop.ShopEvents
import com.prilelin.android.common.ui.LifecycleTarget
import com.prilelin.api.models.FacetFilter
import com.prilelin.base.BaseRxFragment
import com.prilelin.common.util.observeOnMain
import com.prilelin.features.main.shop.search.views.ChipSearchView
import com.prilelin.recycler.BaseRecyclerAdapter
import com.prilelin.util.AnimatorEndListener
import com.prilelin.util.RevealAnimations
import com.jakewharton.rxrelay.PublishRelay
import com.trello.rxlifecycle.kotlin.bindToLifecycle
import kotlinx.android.synthetic.main.fragment_shop_search.*

import javax.inject.Inject

class ShopSearchFragment : BaseRxFragment(), ShopSearchMVVM.View, LifecycleTarget {

    companion object {
        @JvmField
        val TAG: String = ShopSearchFragment::class.java.simpleName

        @JvmStatic
        fun newInstance(): ShopSearchFragment {
            return ShopSearchFragment()
        }
    }

    /**
     * Not injected, so it must be assigned before onResume calls attach, or the lateinit access
     * throws.
     */
    lateinit var viewModel: ShopSearchMVVM.ViewModel

    /**
     * Carries InputChanged, QueryChanged and SideMenuClick to whoever subscribes through
     * getEvents.
     */
    private val events: PublishRelay<ShopSearchMVVM.Event> = PublishRelay.create()
    override fun getEvents(): rx.Observable<ShopSearchMVVM.Event> = events

    @Inject lateinit var analyticsHub: com.prilelin.analytics.hub.AnalyticsTracker

    @Inject lateinit var breadcrumber: Logger

    private lateinit var resultsAdapter: ResultsAdapter
    /**
     * Set true at the hide animation's start and false at its end; only hideDropDown reads it.
     */
    private var isAnimationRunning = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_shop_search, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initActionbar()
        setupSearchView()
        setupResultsView()
    }

    override fun onResume() {
        super.onResume()

        // Attaches before the state streams below are built, and onPause detaches to match.
        viewModel.attach(this)

        // ReplayingShare lets both subscriptions below share one upstream and gives a late
        // subscriber the last value; distinctUntilChanged skips re-emitting an equal facet list.
        val facetChanges = viewModel.state.compose(ReplayingShare.instance()).map { it.availableFacets }.distinctUntilChanged()

        facetChanges.observeOnMain()
                .bindToLifecycle(this)
                .subscribe(this::onFacetsChanged, { logError(it, breadcrumber) })

        // switchMap drops the previous list's click mapping, so an index always resolves against
        // the newest list: a tap on row 2 after the list [A, B, C] arrives adds C's name as a
        // chip.
        facetChanges
                .switchMap { filters ->
                    resultsAdapter.itemClicks
                            .map { itemIndex ->
                                filters[itemIndex]
                            }
                }
                .map { it.name }
                .observeOnMain()
                .bindToLifecycle(this)
                .subscribe({ filter ->
                    searchView.addChip(filter)
                }, {
                    logError(it, breadcrumber)
                })

        // Each text edit becomes an InputChanged event.
        searchView.inputChanged()
                .observeOnMain()
                .bindToLifecycle(this)
                .subscribe(this::onInputChanged, { logError(it, breadcrumber) })

        // Each query change is tracked as filterApplied before it is sent as QueryChanged.
        searchView.queryChanged()
            .map { query -> ShopSearchMVVM.Event.QueryChanged(query) }
            .observeOnMain()
            .bindToLifecycle(this)
            .doOnNext { analyticsHub.track(ShopEvents.INSTANCE.filterApplied) }
            .subscribe(events::call, { logError(it, breadcrumber) })

    }

    override fun onPause() {
        super.onPause()
        viewModel.detach()
    }

    /**
     * Clears focus and hides the keyboard before the activity's back handling runs; activity!!
     * throws if the fragment is detached.
     */
    fun dismiss() {
        searchView.clearFocus()
        dismissKeyboard()
        activity!!.onBackPressed()
    }

    /**
     * Does nothing when the dropdown is already hidden.
     */
    fun onBackPressed() {
        if (isShowingDropdownSuggestions()) {
            hideDropDown()
        }
    }

    fun requestFocus() {
        analyticsHub.track(ShopEvents.INSTANCE.searchTapped)

        searchView?.requestInputFocus()
        showDropDown()
    }

    /**
     * Returns true whenever the dropdown is visible, even when a hide is already running and no
     * new animator starts; returns false when it is hidden.
     */
    fun hideDropDown(): Boolean {
        if (isShowingDropdownSuggestions()) {
            if (!isAnimationRunning) {
                val animator = RevealAnimations.hideAt(dropdownContainer,
                        dropdownContainer.left + dropdownContainer.right,
                        dropdownContainer.top)
                animator.interpolator = AccelerateInterpolator(2f)
                animator.duration = 300

                animator.addListener(object : AnimatorEndListener() {
                    override fun onAnimationStart(animation: Animator) {
                        isAnimationRunning = true
                    }

                    override fun onAnimationEnd(animation: Animator) {
                        isAnimationRunning = false
                        // Visibility changes only when the animation ends, so calls made while it
                        // runs still see the dropdown as visible and are skipped by the flag.
                        dropdownContainer.visibility = View.GONE
                    }
                })
                animator.start()
            }
            return true
        }
        return false
    }

    fun showDropDown() {
        if (!isShowingDropdownSuggestions()) {
            // Made visible before the reveal so there is something to animate; if the view is not
            // attached to a window it just appears without animation.
            dropdownContainer.visibility = View.VISIBLE
            val x = dropdownContainer.left + dropdownContainer.right
            val y = dropdownContainer.top
            if (dropdownContainer.isAttachedToWindow) {
                val animator = RevealAnimations.revealAt(dropdownContainer, x, y)
                animator.interpolator = AccelerateInterpolator(2f)
                animator.duration = 300
                animator.start()
            }
        }
    }

    private fun onInputChanged(input: String) {
        events.call(ShopSearchMVVM.Event.InputChanged(input))
    }

    private fun setupSearchView() {
        searchView.setQueryHint(getString(R.string.search_hint))

        // Clearing the search field has no extra effect here.
        searchView.setOnClearListener(object : ChipSearchView.OnClearListener {
            override fun onClose() {
            }
        })

        searchView.setSearchSubmitListener(object : ChipSearchView.SearchSubmitListener {
            override fun onSubmit() {
                // Hides the dropdown, then leaves the screen through dismiss.
                hideDropDown()
                dismiss()
            }
        })

        // Tapping into the focused field opens the dropdown again.
        searchView.focusClicks()
                .observeOnMain()
                .bindToLifecycle(this)
                .subscribe({ showDropDown() }, { logError(it, breadcrumber) })
    }

    private fun setupResultsView() {
        // context!! requires the fragment to be attached, which holds during onViewCreated.
        resultsAdapter = ResultsAdapter(context!!)

        searchResultsRecycler.layoutManager = LinearLayoutManager(context)
        searchResultsRecycler.adapter = resultsAdapter
    }

    private fun initActionbar() {
        toolbar.setNavigationOnClickListener {
            dismiss()
            // Dismisses first, then tells the view model the side menu was requested.
            events.call(ShopSearchMVVM.Event.SideMenuClick)
        }
    }

    private fun onFacetsChanged(dataSet: List<FacetFilter>) {
        // The list is hidden when there are no facets, and the adapter is still given the empty
        // list.
        searchResultsRecycler.visibility = if (dataSet.isEmpty()) View.GONE else View.VISIBLE
        resultsAdapter.setFilters(dataSet)
    }

    private fun isShowingDropdownSuggestions(): Boolean {
        return dropdownContainer.visibility == View.VISIBLE
    }

    inner class ResultsAdapter(context: Context) : BaseRecyclerAdapter<ResultsAdapter.FilterItem>(context) {
        private var filters: List<FacetFilter> = emptyList()

        /**
         * Emits adapter positions; the switchMap in onResume turns them into facet names.
         */
        var itemClicks: PublishRelay<Int> = PublishRelay.create()

        init {
            // Stable ids come from getItemId below.
            setHasStableIds(true)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FilterItem {
            return FilterItem(inflater.inflate(R.layout.list_item_search_result, parent, false))
        }

        override fun onBindViewHolder(holder: FilterItem, position: Int) {
            val filter: FacetFilter = filters[position]

            // The listener keeps the bound position; setFilters rebinds every row, so positions
            // match the current list.
            holder.itemView.setOnClickListener({
                itemClicks.call(position)
            })

            // Matching ignores case. For input "sh" and name "Shoes", indexOf gives 0 and matchEnd
            // 2, so "Sh" is bold. An empty input matches at 0 with a zero-length span, so nothing
            // is bold.
            val input = searchView.input.toLowerCase()
            val name = filter.name.toLowerCase()
            val matchPosition = name.indexOf(input)

            // Bold the part of the name that matches the current input
            if (matchPosition >= 0) {
                val matchEnd = input.length + matchPosition

                val spannedName = Spannable.Factory.getInstance().newSpannable(filter.name)
                spannedName.setSpan(StyleSpan(Typeface.BOLD), matchPosition, matchEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

                holder.textView.text = spannedName
            } else {
                holder.textView.text = filter.name
            }
        }

        override fun getItemCount(): Int = filters.size

        override fun getItemId(position: Int): Long {
            // Ids come from the facet's hashCode, so equal facets share an id.
            return filters[position].hashCode().toLong()
        }

        fun setFilters(filters: List<FacetFilter>) {
            // Replaces the whole list and redraws every row, with no diffing.
            this.filters = filters
            notifyDataSetChanged()
        }

        inner class FilterItem(itemView: View) : RecyclerView.ViewHolder(itemView) {
            @BindView(R.id.textView)
            lateinit var textView: TextView

            init {
                // Fills textView from the row layout; it must run before onBindViewHolder uses
                // textView.
                ButterKnife.bind(this, itemView)
            }
        }
    }
}
