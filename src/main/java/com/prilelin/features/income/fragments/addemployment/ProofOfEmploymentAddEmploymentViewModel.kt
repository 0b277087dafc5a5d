/*
 * Drives an add-or-edit employment form. A pure reducer turns each view intent into a new view
 * state, and the view model hands its MVI contract to a BehaviorStateViewModel built from that
 * reducer. Field-change intents store the new value and clear only that field's error, while add
 * and update recompute every error flag. Two subscriptions in init watch the same intent stream:
 * add and update save a completed employment, delete removes it, and on success each calls the
 * navigator to leave the flow.
 */
package com.prilelin.features.income.fragments.addemployment

import com.prilelin.common.util.addTo
import com.prilelin.features.income.models.Employment
import com.prilelin.mvi.BehaviorStateViewModel
import com.prilelin.mvi.MviContract
import com.prilelin.util.CurrencyFormatter
import io.reactivex.Scheduler
import com.prilelin.features.income.fragments.addemployment.ProofOfEmploymentAddEmploymentMVI as Mvi

/**
 * The private constructor takes a ready-built state holder, and the class forwards intents and
 * state to it by delegation.
 */
class ProofOfEmploymentAddEmploymentViewModel private constructor(private val employmentRepo: EmploymentRepo,
                                                                  private val viewModel: BehaviorStateViewModel<Mvi.ViewIntent, Mvi.ViewState>)
    : MviContract.MviViewModel<Mvi.ViewIntent, Mvi.ViewState> by viewModel {

    /**
     * This is read only when a save or delete completes, so a null navigator at that moment means
     * the exit is skipped.
     */
    var navigator: ProofOfEmploymentAddEmploymentNavigator? = null

    @Suppress("FunctionName")
    companion object {
        /**
         * The call sits inside a lambda, so reduceAddClicked is read only when an update runs,
         * after the companion has finished initializing.
         */
        private val reduceUpdateClicked: (Mvi.ViewState) -> Mvi.ViewState = { state -> reduceAddClicked(state) }

        /**
         * Every flag is computed from the current employment at once, so errors appear only after
         * a submit attempt.
         */
        private val reduceAddClicked: (Mvi.ViewState) -> Mvi.ViewState = {
            it.copy(
                    isEmployerNameErrorShown = !it.employment.isEmployerNameFieldCompleted,
                    isJobTitleErrorShown = !it.employment.isJobTitleFieldCompleted,
                    isIncomeAmountErrorShown = !it.employment.isIncomeAmountCompleted,
                    startDateError = when {
                        // A too-short text is Incomplete before validity is checked: "03/20" has 5
                        // characters, fewer than the 7 in "MM/YYYY", so isValidStartDate is not
                        // called.
                        it.employment.startDate.length < "MM/YYYY".length -> Mvi.ViewState.DateFieldErrorType.Incomplete
                        !it.employment.isValidStartDate() -> Mvi.ViewState.DateFieldErrorType.Invalid
                        else -> Mvi.ViewState.DateFieldErrorType.None
                    },
                    endDateError = when {
                        // An end date cleared to "" has length 0 and is marked Incomplete on
                        // submit.
                        it.employment.endDate.length < "MM/YYYY".length -> Mvi.ViewState.DateFieldErrorType.Incomplete
                        !it.employment.isValidEndDate() -> Mvi.ViewState.DateFieldErrorType.Invalid
                        else -> Mvi.ViewState.DateFieldErrorType.None
                    },
                    isEmployerPhoneErrorShown = !it.employment.isEmployerPhoneCompleted
            )
        }

        /**
         * Income is kept twice: the parsed amount in the employment for saving, and the formatted
         * text for display.
         */
        val stateReducer: (Mvi.ViewState, Mvi.ViewIntent) -> Mvi.ViewState = { state, intent ->
            when (intent) {
                is Mvi.ViewIntent.EmployerNameChanged -> state.copy(
                        employment = state.employment.copy(employerName = intent.employerName),
                        isEmployerNameErrorShown = false)
                is Mvi.ViewIntent.JobTitleChanged -> state.copy(
                        employment = state.employment.copy(jobTitle = intent.jobTitle),
                        isJobTitleErrorShown = false)
                is Mvi.ViewIntent.IncomeAmountChanged -> state.copy(
                        employment = state.employment.copy(incomeAmount = CurrencyFormatter.parseCurrency(intent.incomeAmount)),
                        incomeText = CurrencyFormatter.formatCurrency(intent.incomeAmount),
                        isIncomeAmountErrorShown = false
                )
                is Mvi.ViewIntent.StartDateChanged -> state.copy(
                        employment = state.employment.copy(startDate = intent.startDate),
                        startDateText = intent.startDate,
                        startDateError = Mvi.ViewState.DateFieldErrorType.None)
                is Mvi.ViewIntent.EndDateChanged -> {
                    state.copy(
                            employment = state.employment.copy(endDate = intent.endDate),
                            endDateText = intent.endDate,
                            endDateError = Mvi.ViewState.DateFieldErrorType.None)
                }
                is Mvi.ViewIntent.EmployerPhoneChanged -> state.copy(
                        employment = state.employment.copy(employerPhoneNumber = intent.employerPhone),
                        isEmployerPhoneErrorShown = false)
                // The frequency enum comes from the api models package, not the local Employment
                // model.
                Mvi.ViewIntent.AnnualSelected -> state.copy(employment = state.employment.copy(incomeFrequency = com.prilelin.api.models.Employment.Frequency.Annual))
                Mvi.ViewIntent.MonthlySelected -> state.copy(employment = state.employment.copy(incomeFrequency = com.prilelin.api.models.Employment.Frequency.Monthly))
                Mvi.ViewIntent.CurrentlyEmployedSelected -> state.copy(employment = state.employment.copy(isCurrentlyEmployedHere = true))
                // Both the stored end date and its shown text are cleared, so an old date is not
                // kept.
                Mvi.ViewIntent.CurrentlyEmployedUnselected -> state.copy(
                        employment = state.employment.copy(isCurrentlyEmployedHere = false, endDate = ""),
                        endDateText = "")
                Mvi.ViewIntent.AddClicked -> reduceAddClicked(state)
                Mvi.ViewIntent.UpdateClicked -> reduceUpdateClicked(state)
                // Deletion leaves the state unchanged; its work is done by the second subscription
                // in init.
                Mvi.ViewIntent.DeleteClicked -> state
            }
        }
    }

    /**
     * Both chains are added to the view model's disposables, so they are disposed together with
     * it.
     */
    init {
        // Save a completed employment on add or update, then leave the flow
        viewModel.getDisposables().addTo(
                viewModel.intents
                        .filter { it is Mvi.ViewIntent.AddClicked || it is Mvi.ViewIntent.UpdateClicked }
                        .flatMap {
                            // Each click reads one state snapshot. An incomplete employment is
                            // filtered out, so nothing is saved and the chain waits for the next
                            // click, while the outer take(1) ends it after the first successful
                            // put.
                            viewModel.getViewState()
                                    .take(1)
                                    .filter { it.employment.isCompleted }
                                    .flatMapSingle {
                                        // put returns a Single, and its value is then dropped by
                                        // ignoreElements.
                                        employmentRepo.put(it.employment)
                                    }
                        }
                        .take(1)
                        .ignoreElements()
                        .subscribe({
                            // This runs on completion, which comes only after the first successful
                            // put.
                            navigator?.exitProofOfEmployment()
                        }, {
                            // If saving fails, the screen stays open.
                        })
        )
        // Only the first delete click is used, with the state emitted after it.
        viewModel.getDisposables().addTo(
                viewModel.intents
                        .filter { it is Mvi.ViewIntent.DeleteClicked }
                        .flatMap { viewModel.getViewState() }
                        .take(1)
                        .flatMapCompletable { employmentRepo.delete(it.employment) }
                        .subscribe({
                            // This is reached once the repo's delete Completable completes.
                            navigator?.exitProofOfEmployment()
                        }, {
                            // If deleting fails, the screen stays open.
                        })
        )
    }

    /**
     * A null employment starts from the default ViewState. Otherwise the state is seeded with the
     * given employment, as when editing.
     */
    constructor(employmentRepo: EmploymentRepo, employment: Employment?, scheduler: Scheduler) :
            this(employmentRepo, BehaviorStateViewModel(stateReducer,
                    if (employment != null) Mvi.ViewState(employment) else Mvi.ViewState(),
                    scheduler))


}
