package com.prilelin.features.todos

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.app.NavUtils
import android.view.Menu
import android.view.MenuItem
import com.prilelin.R
import com.prilelin.android.common.colors.setGone
import com.prilelin.android.common.ui.LifecycleTarget
import com.prilelin.analytics.hub.AnalyticsTracker
import com.prilelin.api.models.ApplicantType
import com.prilelin.api.models.TransactionType
import com.prilelin.features.inbox.InboxAnalyticsEvents
import com.prilelin.features.main.MainActivity
import com.prilelin.features.main.MainViewPagerAdapter
import com.prilelin.features.todos.overview.ApplicantOverviewNavigator
import com.prilelin.features.todos.overview.ui.ApplicantOverviewTodosFragment
import com.prilelin.features.todos.overview.ui.ApplicantTodosFragment
import com.prilelin.features.vehicle.VDPVehicle
import com.prilelin.features.vehicle.VehicleActivity
import com.prilelin.mvi.MviActivity
import com.prilelin.mvi.MviContract
import com.prilelin.ui.widgets.component.AnimatedLoadingOverlay
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.support.HasSupportFragmentInjector
import io.reactivex.Observable
import javax.inject.Inject

class TodosDetailActivity : MviActivity<TodosDetailIntent, TodosDetailViewState>(),
        LifecycleTarget,
        ApplicantOverviewNavigator,
        HasSupportFragmentInjector {

    @JvmField @Inject var viewModel: TodosDetailViewModel? = null
    @Inject lateinit var supportFragmentInjector: DispatchingAndroidInjector<Fragment>
    @Inject lateinit var analyticsHub: AnalyticsTracker

    /**
     * The unchecked cast narrows the injected view model to the generic contract the base class
     * expects; its type arguments are not checked at runtime.
     */
    @Suppress("UNCHECKED_CAST")
    override fun getViewModel() = viewModel as MviContract.MviViewModel<TodosDetailIntent, TodosDetailViewState>

    override fun getLayoutRes() = R.layout.activity_todos_detail
    /**
     * Overwritten on every render, including Loading, which carries nulls, so these hold the ids
     * of the most recent state only.
     */
    private var vehicleId: Int? = null
    private var listingId: Int? = null
    private lateinit var vehicleMenuItem: MenuItem
    lateinit var transactionType: TransactionType
    /**
     * -1 marks a missing id; setExtras rejects it, so after onCreate this holds a real transaction
     * id.
     */
    var transactionId: Int = -1
    /**
     * The view sends no intents of its own, so every state comes from the view model alone.
     */
    override fun getIntents(): Observable<TodosDetailIntent> = Observable.never()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Extras are read before the superclass onCreate runs, so both transaction fields are
        // already set while it does its setup.
        setExtras()
        super.onCreate(savedInstanceState)
    }

    private fun setExtras() {
        // Throws if the activity was started without extras; createIntent always puts both keys.
        with(intent.extras!!) {
            transactionType = getSerializable(KEY_TRANSACTION_TYPE) as TransactionType
            transactionId = getInt(KEY_TRANSACTION_ID, -1)
            // Fails with IllegalArgumentException when the id key is absent (default -1) or was
            // passed as -1.
            require(transactionId != -1)
        }
    }

    override fun render(viewState: TodosDetailViewState) {
        vehicleId = viewState.vehicleId
        listingId = viewState.listingId

        val loadingOverlay = findViewById<AnimatedLoadingOverlay>(R.id.loadingOverlay)

        // Hidden for every non-Loading state; for example, an ApplicantTodos state calls
        // setGone(true).
        loadingOverlay.setGone(viewState != TodosDetailViewState.Loading)

        when (viewState) {
            is TodosDetailViewState.ApplicantTodos -> {
                // Each render of an applicant state commits a fresh fragment and a new back-stack
                // entry, even when the state repeats.
                initFragment(ApplicantTodosFragment.newInstance(), "ApplicantTodosFragment")
            }

            is TodosDetailViewState.ApplicantOverview -> {
                initFragment(ApplicantOverviewTodosFragment(), "ApplicantOverviewTodosFragment")
            }

            TodosDetailViewState.Loading -> Unit
        }
    }

    private fun initFragment(fragment: Fragment, tag: String) {
        supportFragmentManager.beginTransaction()
                .replace(R.id.fragment_container, fragment, tag)
                .addToBackStack(null)
                .commit()
    }

    /** Toolbar overrides ********************************************************/

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // The inbox detail menu is reused, and its search item serves as the open-vehicle action.
        menuInflater.inflate(R.menu.inbox_detail, menu)

        vehicleMenuItem = menu.findItem(R.id.search).apply {
            isVisible = true
        }

        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.search -> {
                analyticsHub.track(InboxAnalyticsEvents.inboxShowVehicleListingClicked)

                navigateToVDPActivity()
            }

            else -> return super.onOptionsItemSelected(item)
        }
        // Reached only for the search item, marking the selection as handled.
        return true
    }

    /**
     * The ids may be null if no applicant state has rendered yet, since Loading clears them.
     */
    private fun navigateToVDPActivity() {
        startActivity(
                VehicleActivity.createIntent(this,
                        vdpVehicle = VDPVehicle(vehicleId, listingId, null, null)))
    }

    override fun onBackPressed() {
        // super is not called, so the back key never pops the fragment back stack and always goes
        // up to the main screen.
        val upIntent = MainActivity.recreateIntent(this, MainViewPagerAdapter.MenuOption.Todos)
        NavUtils.navigateUpTo(this, upIntent)
    }

    /**
     * An existing ApplicantTodosFragment is reused as is, in which case applicantType is ignored;
     * unlike initFragment, this replacement is not added to the back stack.
     */
    override fun navigateToApplicant(applicantType: ApplicantType) {
        var fragment = supportFragmentManager.findFragmentByTag("ApplicantTodosFragment")

        if (fragment == null) {
            fragment = ApplicantTodosFragment.newInstance(applicantType)
        }

        supportFragmentManager
                .beginTransaction()
                .replace(R.id.fragment_container,
                        fragment, "ApplicantTodosFragment")
                .commit()
    }

    /**
     * Lets fragments hosted here obtain their dependencies from the injected Dagger dispatcher.
     */
    override fun supportFragmentInjector(): AndroidInjector<Fragment> = supportFragmentInjector

    companion object {

        private const val KEY_TRANSACTION_TYPE = "key_transaction_type"
        private const val KEY_TRANSACTION_ID = "key_transaction_id"

        @JvmStatic
        fun createIntent(context: Context, transactionType: TransactionType, transactionId: Int): Intent {
            return Intent(context, TodosDetailActivity::class.java).apply {
                putExtra(KEY_TRANSACTION_TYPE, transactionType)
                putExtra(KEY_TRANSACTION_ID, transactionId)
                // With CLEAR_TOP, if this activity already exists in the task, the activities
                // above it are cleared and that instance receives the new intent.
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            }
        }
    }
}
