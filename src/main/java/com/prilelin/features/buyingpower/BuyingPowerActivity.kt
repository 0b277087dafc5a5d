/*
 * Shows the outcome of a buying-power check: approved or declined panels, a list of the financing
 * terms, and one action button whose label and destination follow the state's next action. The
 * launch intent carries a ViewState parcelable, which onCreate hands to a new component that
 * injects the view model and analytics tracker. onResume builds three UI bindings over one
 * de-duplicated, replayed state stream, each bound to the lifecycle, and only then attaches the
 * view to the view model. onPause detaches it and onDispose disposes it.
 */
package com.prilelin.features.buyingpower

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView

import arrow.core.Tuple3
import butterknife.BindView

import com.prilelin.R
import com.prilelin.analytics.hub.AnalyticsTracker
import com.prilelin.api.models.BuyingPower
import com.prilelin.base.BaseRxActivity
import com.prilelin.common.util.observeOnMain
import com.prilelin.common.util.switchMapFlatMap
import com.prilelin.di.ComponentManager
import com.prilelin.features.buyingpower.BuyingPowerMVVM.ViewState.Action
import com.prilelin.features.main.MainActivity
import com.prilelin.features.offer.builder.ui.OfferBuilderActivityArgs
import com.prilelin.recycler.PaddedLineDividerDecoration
import com.prilelin.ui.adapter.AdapterDelegatesAdapter
import com.prilelin.ui.widgets.cells.dividers.CellDividers
import com.prilelin.ui.widgets.divider.DividerDelegate
import com.prilelin.ui.widgets.primary.CellItemPrimary
import com.prilelin.ui.widgets.primary.PrimaryDelegate
import com.prilelin.util.NumberFormatter
import com.jakewharton.rx.transformer.ReplayingShare
import com.jakewharton.rxrelay.PublishRelay
import com.jakewharton.rxbinding.view.clicks
import com.trello.rxlifecycle.kotlin.bindToLifecycle

import javax.inject.Inject

import rx.Observable

/**
 * Acts as the View in BuyingPowerMVVM: it exposes an event stream and renders the ViewState it
 * observes from the injected view model.
 */
class BuyingPowerActivity : BaseRxActivity(), BuyingPowerMVVM.View {
    @BindView(R.id.approvedViewGroup)
    lateinit var approvedViewGroup: ViewGroup
    @BindView(R.id.declinedViewGroup)
    lateinit var declinedViewGroup: ViewGroup
    @BindView(com.prilelin.blinkerapp.R.id.recycler)
    lateinit var recyclerView: RecyclerView
    @BindView(R.id.approvedNote)
    lateinit var approvedNote: TextView
    @BindView(R.id.actionButton)
    lateinit var actionButton: Button

    @Inject
    lateinit var viewModel: BuyingPowerMVVM.ViewModel
    @Inject
    lateinit var analyticsHub: AnalyticsTracker
    /**
     * Handed to the view model through getEvents.
     */
    private val events: PublishRelay<BuyingPowerMVVM.Event> = PublishRelay.create()
    /**
     * onResume runs on every return to the screen, so without this flag each resume would add
     * another divider decoration and draw doubled lines; the layout manager, by contrast, is
     * simply replaced each time.
     */
    private var dividerAdded = false
    override fun getEvents(): Observable<BuyingPowerMVVM.Event> = events

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_buying_power)

        // The activity expects to be started through createIntent, which stores the ViewState
        // under this same key.
        val viewState: BuyingPowerMVVM.ViewState = intent.extras.getParcelable(KEY_VIEW_STATE)
        // The module receives the ViewState, and inject fills viewModel and analyticsHub, which
        // onResume needs before it subscribes.
        initComponent {
            ComponentManager.component.appComponent.createBuyingPowerComponent(BuyingPowerModule(viewState))
        }.inject(this)
    }

    override fun onResume() {
        super.onResume()

        // Distinct view states, used by the bindings below
        val stateChanges = viewModel.state.distinctUntilChanged().compose(ReplayingShare.instance())

        // Only the approved flag drives visibility, and distinctUntilChanged means the three views
        // change only when that flag flips.
        stateChanges.map { it.isApproved }
                .distinctUntilChanged()
                .observeOnMain()
                .bindToLifecycle(this)
                .subscribe { approved ->
                    approvedViewGroup.visibility = if (approved) View.VISIBLE else View.GONE
                    declinedViewGroup.visibility = if (approved) View.GONE else View.VISIBLE
                    approvedNote.visibility = if (approved) View.VISIBLE else View.GONE
                }

        recyclerView.layoutManager = LinearLayoutManager(this)
        if (!dividerAdded) {
            recyclerView.addItemDecoration(PaddedLineDividerDecoration(this, false))
            dividerAdded = true
        }
        recyclerView.isNestedScrollingEnabled = false

        // Each new buying power becomes four rows split by thin dividers: APR, maximum finance
        // amount (passed through toInt before formatting), maximum term in months, and maximum
        // payment as a monthly currency string.
        stateChanges.map { it.buyingPower }.distinctUntilChanged().map { buyingPower ->
            listOf(
                    CellItemPrimary(
                            getString(R.string.buying_power_approved_apr),
                            NumberFormatter.instance.formatApr(buyingPower.apr), null, null
                    ),
                    CellDividers.Thin.INSTANCE,
                    CellItemPrimary(
                            getString(R.string.buying_power_approved_max_finance),
                            NumberFormatter.instance.formatAmount(buyingPower.maxFinanceAmount.toInt()), null, null
                    ),
                    CellDividers.Thin.INSTANCE,
                    CellItemPrimary(
                            getString(R.string.buying_power_approved_max_term),
                            NumberFormatter.instance.formatByType(buyingPower.maxLoanTerm, NumberFormatter.FormatType.Months), null, null
                    ),
                    CellDividers.Thin.INSTANCE,
                    CellItemPrimary(
                            getString(R.string.buying_power_approved_max_payment),
                            getString(R.string.buying_power_approved_monthly, NumberFormatter.instance.formatByType(buyingPower.maxPayment, NumberFormatter.FormatType.Currency)), null, null
                    )
            )
        }.observeOnMain().bindToLifecycle(this).subscribe {
            // A fresh adapter is built for each buying-power change rather than updating the old
            // one; its item click handler does nothing.
            val adapter = AdapterDelegatesAdapter(it, listOf(
                    PrimaryDelegate(this, null, null, null),
                    DividerDelegate(this)
            ), { _: Any? -> })
            recyclerView.adapter = adapter
        }

        // combineLatest waits until all three mapped streams have emitted, then emits a tuple on
        // each change of any one. Because they share one state stream, a single state change can
        // yield several tuples, and distinctUntilChanged drops tuples equal to the last one.
        Observable.combineLatest(
                stateChanges.map { it.nextAction },
                stateChanges.map { it.listingId },
                stateChanges.map { it.buyingPower },
                { action, listingId, buyingPower -> Tuple3(action, listingId, buyingPower) }
        )
                .distinctUntilChanged()
                .observeOnMain()
                .switchMapFlatMap { (action, listingId, buyingPower) ->
                    actionButton.text = when (action!!) {
                        // The label is set once per distinct tuple; a null nextAction fails on the
                        // non-null assertion above.
                        Action.Offer -> getString(R.string.buying_power_action_offer)
                        Action.OfferFullPrice -> getString(R.string.buying_power_action_offer_full)
                        Action.Shop -> getString(R.string.buying_power_action_shop)
                        Action.Finish -> getString(R.string.buying_power_action_done)
                    }
                    // A click stream is built for each tuple, so the tracked event and the target
                    // below use that tuple's action, listing id and buying power.
                    actionButton.clicks()
                            .doOnNext {
                                when (action) {
                                    // Analytics per action: Offer tracks approved-with-car,
                                    // OfferFullPrice denied-with-car, Shop approved-without-car,
                                    // and Finish denied-without-car.
                                    Action.Offer -> analyticsHub.track(BuyingPowerAnalyticsEvents.prequalApprovedWithCar)
                                    Action.OfferFullPrice -> analyticsHub.track(BuyingPowerAnalyticsEvents.prequalDeniedWithCar)
                                    Action.Shop -> analyticsHub.track(BuyingPowerAnalyticsEvents.prequalApprovedWithoutCar)
                                    Action.Finish -> analyticsHub.track(BuyingPowerAnalyticsEvents.prequalDeniedWithoutCar)
                                }
                            }
                            .map {
                                when (action) {
                                    // Both offer actions open the offer builder with the current
                                    // buying power and need a listing id, which createIntent
                                    // leaves null by default.
                                    Action.Offer -> {
                                        arrayOf(OfferBuilderActivityArgs(listingId!!, buyingPower).intent(this))
                                    }
                                    Action.OfferFullPrice -> {
                                        arrayOf(OfferBuilderActivityArgs(listingId!!, buyingPower).intent(this))
                                    }
                                    // Shop starts the main screen.
                                    Action.Shop -> {
                                        arrayOf(MainActivity.createIntent(this))
                                    }
                                    // Finish starts nothing; the empty array only reaches finish
                                    // below.
                                    Action.Finish -> {
                                        arrayOf<android.content.Intent>()
                                    }
                                }
                            }
                }
                .bindToLifecycle(this)
                .subscribe {
                    // startActivities is skipped for an empty array, but finish runs after every
                    // click, so any action closes this screen.
                    if (it.isNotEmpty()) {
                        startActivities(it)
                    }
                    finish()
                }
        // Attaching comes after every binding is subscribed, so states produced once the view is
        // attached reach all three subscribers.
        viewModel.attach(this)
    }

    override fun onPause() {
        super.onPause()
        // Pairs with attach in onResume; the rxlifecycle bindings made in onResume also end at
        // this pause, so the next resume subscribes afresh.
        viewModel.detach()
    }

    override fun onDispose() {
        super.onDispose()
        // Ends the view model for good, unlike detach, which allows a later attach.
        viewModel.dispose()
    }

    companion object {
        /**
         * The key holds the whole ViewState parcelable, not just a listing id, despite its value.
         */
        private val KEY_VIEW_STATE = "key_listing_id"

        /**
         * JvmOverloads gives Java callers a second overload without listingId, which then stays
         * null.
         */
        @JvmStatic
        @JvmOverloads
        fun createIntent(context: Context, isApproved: Boolean, buyingPower: BuyingPower, listingId: Int? = null): Intent {
            val intent = Intent(context, BuyingPowerActivity::class.java)
            intent.putExtra(KEY_VIEW_STATE, BuyingPowerMVVM.ViewState(isApproved, buyingPower, listingId))
            return intent
        }
    }
}
