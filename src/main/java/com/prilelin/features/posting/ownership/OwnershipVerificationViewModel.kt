/*
 * Runs a screen that asks whether the user's name matches the vehicle title and whether the
 * vehicle is leased, then either moves on to the new listing flow or shows an error dialog.
 * Intents go into the delegated BehaviorStateViewModel, which rebuilds state with the companion's
 * pure reducer. Separate Rx pipelines watch the same intent stream for navigation and analytics.
 * Each pipeline completes after its first match, so each of these side effects runs at most once
 * per instance.
 */
package com.prilelin.features.posting.ownership

import com.prilelin.analytics.hub.AnalyticsTracker
import com.prilelin.common.util.plusAssign
import com.prilelin.features.posting.ownership.OwnershipVerificationMVI.ViewIntent
import com.prilelin.features.posting.ownership.OwnershipVerificationMVI.ViewIntent.DialogIntent
import com.prilelin.features.posting.ownership.OwnershipVerificationMVI.ViewIntent.DialogIntent.ChangeUserNameClicked
import com.prilelin.features.posting.ownership.OwnershipVerificationMVI.ViewIntent.DialogIntent.ContactSupportClicked
import com.prilelin.features.posting.ownership.OwnershipVerificationMVI.ViewIntent.DialogIntent.DialogDismissed
import com.prilelin.features.posting.ownership.OwnershipVerificationMVI.ViewIntent.LeasedVehicleSelected
import com.prilelin.features.posting.ownership.OwnershipVerificationMVI.ViewIntent.NameDoesNotMatchTitleSelected
import com.prilelin.features.posting.ownership.OwnershipVerificationMVI.ViewIntent.NameMatchesTitleSelected
import com.prilelin.features.posting.ownership.OwnershipVerificationMVI.ViewIntent.NextClicked
import com.prilelin.features.posting.ownership.OwnershipVerificationMVI.ViewIntent.NotALeasedVehicleSelected
import com.prilelin.features.posting.ownership.OwnershipVerificationMVI.ViewState
import com.prilelin.features.posting.ownership.OwnershipVerificationMVI.ViewState.ErrorDialogStatus.LeaseInfo
import com.prilelin.features.posting.ownership.OwnershipVerificationMVI.ViewState.ErrorDialogStatus.None
import com.prilelin.features.posting.ownership.OwnershipVerificationMVI.ViewState.ErrorDialogStatus.TitleDoesNotMatchNameInfo
import com.prilelin.features.vehicle.listing.ListingAnalyticsEvents
import com.prilelin.mvi.BehaviorStateViewModel
import com.prilelin.mvi.MviContract
import io.reactivex.Completable
import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers

/**
 * The private constructor takes a ready inner view model, and delegation exposes its MviViewModel
 * members here, so intents and state pass straight through it.
 */
class OwnershipVerificationViewModel private constructor(
    private val navigator: OwnershipVerificationNavigator,
    private val supportPhone: String,
    private val analyticsHub: AnalyticsTracker,
    private val viewModel: BehaviorStateViewModel<ViewIntent, ViewState>
) : MviContract.MviViewModel<ViewIntent, ViewState> by viewModel {
    /**
     * Public entry point that seeds the initial state with the user's name and wires in the
     * companion reducer, with the scheduler defaulting to the IO scheduler.
     */
    constructor(
        navigator: OwnershipVerificationNavigator,
        supportPhone: String,
        userFirstLastName: String,
        scheduler: Scheduler = Schedulers.io(),
        analyticsHub: AnalyticsTracker
    ) : this(
        navigator,
        supportPhone,
        analyticsHub,
        BehaviorStateViewModel(
            stateReducer,
            OwnershipVerificationMVI.ViewState(firstLastName = userFirstLastName),
            scheduler
        )
    )

    /**
     * On each Next tap, this reads one state snapshot and passes only when both answers are
     * correct. take(1) then completes the Completable on the first such tap, which fires the
     * single navigation subscribed in init.
     */
    private val newListingNavigationDriver: Completable =
        viewModel.intents
            .filter { it is NextClicked }
            .flatMap { viewModel.viewState.take(1) }
            .map { it.isTitleQuestionCorrect && it.isLeaseQuestionCorrect }
            .filter { it }
            .take(1)
            .ignoreElements()

    /**
     * Tracks one event on the first Next tap whose snapshot is completed, mapping each answer to
     * yes or no, so true and false give yes and no. After take(1), later taps are ignored.
     */
    private val analyticsDriver: Completable =
        viewModel.intents
            .filter { it is NextClicked }
            .flatMap { viewModel.viewState.take(1) }
            .filter { it.isCompleted }
            .map {
                // The non-null assertions throw if isCompleted holds while either answer is null.
                val isTitleChecked = if (it.nameMatchesTitleAnswer!!) "yes" else "no"
                val isVehicleALeased = if (it.isVehicleALeaseAnswer!!) "yes" else "no"
                analyticsHub.track(ListingAnalyticsEvents.INSTANCE.ownershipVerificationNextTapped(isTitleChecked, isVehicleALeased))
            }
            .take(1)
            .ignoreElements()

    /**
     * This pipeline and the two below complete on the first matching dialog intent, so each
     * navigator call runs at most once.
     */
    private val exitNavigationDriver =
        viewModel.intents
            .filter { it is DialogIntent.DialogDismissed }
            .take(1)
            .ignoreElements()

    private val contactSupportNavigationDriver =
        viewModel.intents
            .filter { it is DialogIntent.ContactSupportClicked }
            .take(1)
            .ignoreElements()

    private val changeNameNavigationDriver =
        viewModel.intents
            .filter { it is DialogIntent.ChangeUserNameClicked }
            .take(1)
            .ignoreElements()

    /**
     * Subscribing here starts every side effect when the view model is created, and the
     * subscriptions are collected in the inner view model's disposables.
     */
    init {
        viewModel.disposables += analyticsDriver.subscribe()
        viewModel.disposables += newListingNavigationDriver.subscribe { navigator.navigateToNewListingFlow() }
        viewModel.disposables += exitNavigationDriver.subscribe { navigator.exit() }
        viewModel.disposables += contactSupportNavigationDriver.subscribe { navigator.navigateToContactSupport(supportPhone) }
        viewModel.disposables += changeNameNavigationDriver.subscribe { navigator.navigateToChangeUsername() }
    }

    companion object {
        /**
         * Each answer intent sets its answer and clears that question's highlight, so a question
         * flagged by an earlier Next stops being flagged once it is answered.
         */
        val stateReducer: (state: ViewState, intent: ViewIntent) -> ViewState = { state, intent ->
            when (intent) {
                is NameMatchesTitleSelected -> state.copy(nameMatchesTitleAnswer = true, isTitleQuestionHighlighted = false)
                is NameDoesNotMatchTitleSelected -> state.copy(nameMatchesTitleAnswer = false, isTitleQuestionHighlighted = false)
                is LeasedVehicleSelected -> state.copy(isVehicleALeaseAnswer = true, isVehicleLeaseQuestionHighlighted = false)
                is NotALeasedVehicleSelected -> state.copy(isVehicleALeaseAnswer = false, isVehicleLeaseQuestionHighlighted = false)
                is NextClicked -> reduceNextClicked(state)
                is DialogIntent -> dialogIntentReducer(state, intent)
            }
        }

        /**
         * When both questions are answered, this picks an error dialog or clears it. Otherwise it
         * flags each unanswered question, so an answered title with no lease answer gives a title
         * highlight of false and a lease highlight of true.
         */
        private val reduceNextClicked: (state: ViewState) -> ViewState = { state: ViewState ->
            if (state.isCompleted) when {
                // The lease answer is checked first, so when both answers are wrong the lease
                // dialog is shown.
                !state.isLeaseQuestionCorrect -> state.copy(errorDialogStatus = LeaseInfo)
                !state.isTitleQuestionCorrect -> state.copy(errorDialogStatus = TitleDoesNotMatchNameInfo)
                else -> state.copy(errorDialogStatus = None)
            } else state.copy(
                isTitleQuestionHighlighted = state.nameMatchesTitleAnswer == null,
                isVehicleLeaseQuestionHighlighted = state.isVehicleALeaseAnswer == null
            )
        }

        private val dialogIntentReducer: (state: ViewState, intent: DialogIntent) -> ViewState = { state, intent ->
            when (intent) {
                // These leave state unchanged, including the dialog status, because their
                // navigation comes from the drivers.
                ContactSupportClicked, ChangeUserNameClicked -> state
                DialogDismissed -> state.copy(errorDialogStatus = None)
            }
        }
    }
}
