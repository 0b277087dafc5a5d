/*
 * Runs a shop screen with one main container that shows a list, sort or filter fragment, and a
 * second container that holds a search fragment and is revealed or hidden by animation. onCreate
 * reads the launch values, and it builds the list and search fragments only on a first start that
 * is not a sort or filter deep action. From onResume on, view model states drive which fragment is
 * shown, while menu and back actions go back to the view model as events through a relay.
 * onAttachFragment gives each child fragment its view model from this activity, and onDispose
 * disposes all five view models.
 */
package com.prilelin.features.main.shop.details

import android.animation.Animator
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.PersistableBundle
import android.support.v4.app.Fragment
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.widget.FrameLayout
import com.prilelin.R
import com.prilelin.analytics.breadcrumb.Logger
import com.prilelin.analytics.hub.AnalyticsTracker
import com.prilelin.android.common.ui.LifecycleTarget
import com.prilelin.api.requests.shop.ShopSearchRequest
import com.prilelin.base.BaseRxActivity
import com.prilelin.common.util.observeOnMain
import com.prilelin.features.main.shop.details.list.ShopListFragment
import com.prilelin.features.main.shop.details.list.ShopListMVVM
import com.prilelin.features.main.shop.filter.ShopFilterFragment
import com.prilelin.features.main.shop.filter.ShopFilterMVVM
import com.prilelin.features.main.shop.search.ShopSearchFragment
import com.prilelin.features.main.shop.search.ShopSearchMVVM
import com.prilelin.features.main.shop.sort.ShopSortFragment
import com.prilelin.features.main.shop.sort.ShopSortMVVM
import com.prilelin.util.AnimatorEndListener
import com.prilelin.util.RevealAnimations
import com.jakewharton.rxrelay.PublishRelay
import com.trello.rxlifecycle.kotlin.bindToLifecycle
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.support.HasSupportFragmentInjector
import javax.inject.Inject

class ShopDetailsActivity : BaseRxActivity(), LifecycleTarget, ShopDetailsMVVM.View,
                            HasSupportFragmentInjector {

    @Inject
    lateinit var viewModel : ShopDetailsMVVM.ViewModel
    @Inject
    lateinit var shopListViewModel : ShopListMVVM.ViewModel
    @Inject
    lateinit var filterViewModel : ShopFilterMVVM.ViewModel
    @Inject
    lateinit var searchViewModel : ShopSearchMVVM.ViewModel
    @Inject
    lateinit var sortViewModel : ShopSortMVVM.ViewModel

    @Inject
    lateinit var analyticsHub : AnalyticsTracker

    @Inject
    lateinit var breadcrumber : Logger

    @Inject
    lateinit var supportFragmentInjector : DispatchingAndroidInjector<Fragment>

    /**
     * A PublishRelay passes each event only to subscribers present at that moment, so events sent
     * while nothing subscribes are dropped.
     */
    private val events : PublishRelay<ShopDetailsMVVM.Event> = PublishRelay.create()
    override fun getEvents(): rx.Observable<ShopDetailsMVVM.Event> = events

    /**
     * Read by onPrepareOptionsMenu to show or hide the search menu item; setSearchVisible updates
     * it.
     */
    private var isSearchVisible = false
    private var hasSearchQueryChanged = false
    /**
     * Lets only one hide animation run at a time. The container stays VISIBLE until the animation
     * ends, so without this flag a second hideSearchBar would start another animation.
     */
    private var isAnimationRunning = false

    /**
     * Set from the launch or saved values in onCreate, and written back in onSaveInstanceState.
     */
    var shopRequest : ShopSearchRequest? = null
    private var title : String? = null
    lateinit var deepAction : DeepAction


    companion object {
        private const val KEY_SHOP_REQUEST = "key_shop_request"
        private const val KEY_DEEP_ACTION = "key_deep_action"
        private const val KEY_TITLE = "key_title"

        /**
         * All three extras are always put, even when null. title and request default to null and
         * deepAction defaults to None.
         */
        @JvmStatic
        fun createIntent(context : Context,
                         title : String? = null,
                         deepAction : DeepAction = DeepAction.None,
                         request : ShopSearchRequest? = null) : Intent {

            return Intent(context, ShopDetailsActivity::class.java).apply {
                putExtra(KEY_TITLE, title)
                putExtra(KEY_SHOP_REQUEST, request)
                putExtra(KEY_DEEP_ACTION, deepAction)
            }
        }
    }

    enum class DeepAction { Sort, Filter, Search, None }

    override fun onCreate(savedInstanceState : Bundle?) {
        val state = getState(savedInstanceState)
        shopRequest = state.getParcelable(KEY_SHOP_REQUEST)
        // A missing or blank title becomes null, so a title of "  " is passed to the list as null.
        title = state.getString(KEY_TITLE, "").let {
            if (it.isBlank()) null else it
        }

        deepAction = state.getSerializable(KEY_DEEP_ACTION) as DeepAction
        // For a Filter or Sort deep action the list is not built here. onListingState builds it
        // later, when no fragment with the list tag exists.
        val shouldInitList = deepAction != DeepAction.Filter && deepAction != DeepAction.Sort

        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_shop_list)

        // After recreation the fragment manager restores the fragments itself, so building them
        // again here would make duplicates.
        if (savedInstanceState == null && shouldInitList) {
            initFragment(title)
            initSearchFragment()
        }
    }

    override fun onResume() {
        super.onResume()
        // The subscription is made again on each resume and is bound to the lifecycle.
        // distinctUntilChanged drops a state equal to the last one, so an unchanged state does not
        // reopen fragments.
        viewModel.state
            .distinctUntilChanged()
            .observeOnMain()
            .bindToLifecycle(this)
            .subscribe({ onStateChanged(it) }) { e -> logError(e, breadcrumber) }

        viewModel.attach(this)
    }

    override fun onPause() {
        super.onPause()
        // Pairs with attach in onResume, so the view model has a view only while the screen is
        // resumed.
        viewModel.detach()
    }

    override fun supportFragmentInjector() : AndroidInjector<Fragment> = supportFragmentInjector

    private fun onStateChanged(state : ShopDetailsMVVM.ViewState) {
        // Sort and Filter hide the search bar before they replace the list. Any other state is
        // ignored.
        when (state) {
            is ShopDetailsMVVM.ViewState.Sort -> { hideSearchBar(); openSortFragment() }
            is ShopDetailsMVVM.ViewState.Filter -> { hideSearchBar(); openFilterFragment() }
            is ShopDetailsMVVM.ViewState.Listings -> onListingState(state)
            else -> {}
        }
    }

    private fun onListingState(listings : ShopDetailsMVVM.ViewState.Listings) {
        // Stored from each listing state, but nothing else in this class reads it.
        hasSearchQueryChanged = listings.hasSearchQueryChanged

        // Returns from a sort or filter fragment to the list under it.
        if (listings.shouldPopBackStack) supportFragmentManager.popBackStack()

        // Covers a start with a Filter or Sort deep action, where onCreate built no list, so the
        // first listing state builds the list and search fragments here.
        if (supportFragmentManager.findFragmentByTag(ShopListFragment.TAG) == null) {
            initFragment(title)
            initSearchFragment()
        }

        if (listings.isShowingSearch) showSearchBar(true, listings.isFocusingSearch)
        // Sort and filter turn the search menu item off, and each listing state turns it back on.
        setSearchVisible(true)

        invalidateOptionsMenu()
    }

    override fun onCreateOptionsMenu(menu : Menu?) : Boolean {
        menuInflater.inflate(R.menu.search, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onPrepareOptionsMenu(menu : Menu) : Boolean {
        menu.findItem(R.id.search).isVisible = isSearchVisible
        return true
    }

    /**
     * A tap on the search item only sends SearchClicked. The view model then decides, through a
     * later listing state, whether the bar opens and takes focus.
     */
    override fun onOptionsItemSelected(item : MenuItem) : Boolean =
        if (item.itemId == R.id.search) { events.call(ShopDetailsMVVM.Event.SearchClicked); true}
        else super.onOptionsItemSelected(item)

    override fun onDispose() {
        viewModel.dispose()
        sortViewModel.dispose()
        filterViewModel.dispose()
        searchViewModel.dispose()
        shopListViewModel.dispose()
        super.onDispose()
    }

    /**
     * Each fragment, restored ones included, gets its view model from this activity as it
     * attaches. Sort and filter also get the analytics tracker.
     */
    override fun onAttachFragment(fragment : Fragment) {
        super.onAttachFragment(fragment)
        when (fragment) {
            is ShopListFragment -> fragment.viewModel = shopListViewModel
            is ShopSortFragment -> {
                fragment.viewModel = sortViewModel
                fragment.analyticsHub = analyticsHub
            }
            is ShopFilterFragment ->  {
                fragment.viewModel = filterViewModel
                fragment.analyticsHub = analyticsHub
            }
            is ShopSearchFragment -> fragment.viewModel = searchViewModel
        }
    }

    override fun onSaveInstanceState(outState : Bundle, outPersistentState : PersistableBundle?) {
        super.onSaveInstanceState(outState, outPersistentState)
        outState.putParcelable(KEY_SHOP_REQUEST, shopRequest)
    }

    override fun onBackPressed() {
        val searchFragment = supportFragmentManager.findFragmentByTag(ShopSearchFragment.TAG) as ShopSearchFragment?
        if (searchFragment == null && supportFragmentManager.backStackEntryCount <= 1) {
            this.finish()
            return
        }
        // If a search fragment exists it always receives the back press first, and then the bar is
        // hidden if it is showing.
        searchFragment?.onBackPressed()

        if (isShowingSearchBar()) hideSearchBar()
        else {
            val shopListFragmentId = ShopListFragment.TAG
            // This is the top back stack entry, or null when the stack is empty. Sort and filter
            // are added with a null name, so their entries never match the list tag. For example,
            // back from sort compares null with the list tag, sends ListResumed and then pops. An
            // empty stack also gives null, so ListResumed is sent there too.
            val fragmentToHide = if (supportFragmentManager.backStackEntryCount != 0)  supportFragmentManager.getBackStackEntryAt(supportFragmentManager.backStackEntryCount - 1)
                                 else null

            if (fragmentToHide?.name != shopListFragmentId) events.call(ShopDetailsMVVM.Event.ListResumed)

            super.onBackPressed()
        }
    }

    /**
     * The list replaces the main container without being added to the back stack, so it stays as
     * the base under sort and filter.
     */
    private fun initFragment(title : String?) {
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragment_container,
                     ShopListFragment.newInstance(title),
                     ShopListFragment.TAG)
            .commit()
    }

    /**
     * getSearchFragment reuses a tagged search fragment if one exists, so this replace does not
     * make a second instance.
     */
    private fun initSearchFragment() {
        supportFragmentManager.beginTransaction()
            .replace(com.prilelin.blinkerapp.R.id.searchContainer,
                     getSearchFragment(),
                     ShopSearchFragment.TAG)
            .commit()
    }

    private fun hideSearchBar() {
        // A bar that is already hidden, or is still being hidden, is left as it is.
        if (isShowingSearchBar() && !isAnimationRunning) {
            val searchContainer = findViewById<FrameLayout>(R.id.searchContainer)
            val centerX = searchContainer.left + searchContainer.right
            val centerY = searchContainer.top

            val anim = RevealAnimations.hideAt(searchContainer, centerX, centerY)
            anim.interpolator = AccelerateInterpolator(2f)
            anim.duration = 300
            anim.addListener(object : AnimatorEndListener() {
                override fun onAnimationStart(animation : Animator?) {
                    isAnimationRunning = true
                }
                override fun onAnimationEnd(animation : Animator?) {
                    isAnimationRunning = false
                    val searchContainer = findViewById<FrameLayout>(R.id.searchContainer)
                    // GONE is set only when the animation ends, and from then on
                    // isShowingSearchBar returns false.
                    searchContainer.visibility = View.GONE
                }
            })
            anim.start()
        }
        // SearchHidden is sent even when no animation started, so the view model hears of every
        // hide request.
        events.call(ShopDetailsMVVM.Event.SearchHidden)
    }

    private fun showSearchBar(isAnimated : Boolean, isFocused : Boolean) {
        if (!isShowingSearchBar()) {
            val searchContainer = findViewById<FrameLayout>(R.id.searchContainer)
            // The container is made visible before the reveal, so the bar still shows when the
            // reveal is skipped.
            searchContainer.visibility = View.VISIBLE

            if (isAnimated) {
                val centerX = searchContainer.left + searchContainer.right
                val centerY = searchContainer.top
                // When the container is not yet attached to a window, the reveal is skipped and
                // the bar appears without animation.
                if (searchContainer.isAttachedToWindow) {
                    val anim =
                        RevealAnimations.revealAt(searchContainer, centerX, centerY)
                    anim.interpolator = AccelerateInterpolator(2f)
                    anim.duration = 300
                    anim.start()
                }
            }
        }
        // Focus is requested even when the bar was already showing, whenever the caller asks for
        // it.
        if (isFocused) getSearchFragment().requestFocus()
    }

    private fun isShowingSearchBar() = findViewById<FrameLayout>(R.id.searchContainer).visibility == View.VISIBLE

    /**
     * Returns the tagged fragment, or else a new instance that is not yet added to any container.
     */
    private fun getSearchFragment() : ShopSearchFragment {
        val fragment = supportFragmentManager.findFragmentByTag(ShopSearchFragment.TAG) as ShopSearchFragment?

        return fragment ?: ShopSearchFragment.newInstance()
    }

    private fun openSortFragment() {
        // The tag check stops a repeated Sort state from stacking a second sort fragment.
        if (supportFragmentManager.findFragmentByTag(ShopSortFragment.TAG) == null) {
            supportFragmentManager.beginTransaction()
                .setCustomAnimations(R.anim.slide_in_right,
                                     R.anim.slide_out_right,
                                     R.anim.slide_in_left,
                                     R.anim.slide_out_left)
                .replace(R.id.fragment_container,
                         ShopSortFragment.newInstance(),
                         ShopSortFragment.TAG)
                .addToBackStack(null)
                .commit()
        }
        setSearchVisible(false)
    }

    private fun openFilterFragment() {
        if (supportFragmentManager.findFragmentByTag(ShopFilterFragment.TAG) == null) {
            supportFragmentManager.beginTransaction()
                .setCustomAnimations(R.anim.slide_in_left,
                                     R.anim.slide_out_left,
                                     R.anim.slide_in_right,
                                     R.anim.slide_out_right)
                .replace(R.id.fragment_container,
                         ShopFilterFragment.newInstance(),
                         ShopFilterFragment.TAG)
                .addToBackStack(null)
                .commit()
        }
        setSearchVisible(false)
    }

    /**
     * Calling invalidateOptionsMenu makes onPrepareOptionsMenu run again, so the search item
     * follows the new flag.
     */
    private fun setSearchVisible(isVisible : Boolean) {
        isSearchVisible = isVisible
        invalidateOptionsMenu()
    }
}
