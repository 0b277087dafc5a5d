package com.prilelin.features.income.fragments.addemployment

import com.prilelin.common.util.addTo
import com.prilelin.features.income.models.Employment
import com.prilelin.mvi.BehaviorStateViewModel
import com.prilelin.mvi.MviContract
import com.prilelin.util.CurrencyFormatter
import io.reactivex.Scheduler

private typealias Mvi = ProofOfEmploymentAddEmploymentMVI

class ProofOfEmploymentAddEmploymentViewModel private constructor(private val employmentRepo: EmploymentRepo,
                                                                  private val viewModel: BehaviorStateViewModel<Mvi.ViewIntent, Mvi.ViewState>)
    : MviContract.MviViewModel<Mvi.ViewIntent, Mvi.ViewState> by viewModel {

    /**
     * If no navigator is set, exiting is skipped silently.
     */
    var navigator: ProofOfEmploymentAddEmploymentNavigator? = null

    @Suppress("FunctionName")
    companion object {
        /**
         * Update uses exactly the same validation as add.
         */
        private val reduceUpdateClicked: (Mvi.ViewState) -> Mvi.ViewState = { state -> reduceAddClicked(state) }

        private val reduceAddClicked: (Mvi.ViewState) -> Mvi.ViewState = {
            it.copy(
                    employerNameFieldError = !it.employment.isEmployerNameFieldCompleted(),
                    jobTitleFieldError = !it.employment.isJobTitleFieldCompleted(),
                    incomeAmountFieldError = !it.employment.isIncomeAmountCompleted(),
                    startDateFieldErrorType = when {
                        // The length check comes before validity, so a partly typed date (under 7
                        // characters, e.g. "03/20") is reported as Incomplete rather than Invalid.
                        it.employment.startDate.length < "MM/YYYY".length -> Mvi.ViewState.DateFieldErrorType.Incomplete
                        !it.employment.isValidStartDate() -> Mvi.ViewState.DateFieldErrorType.Invalid
                        else -> Mvi.ViewState.DateFieldErrorType.None
                    },
                    endDateFieldErrorType = when {
                        it.employment.endDate.length < "MM/YYYY".length -> Mvi.ViewState.DateFieldErrorType.Incomplete
                        !it.employment.isValidEndDate() -> Mvi.ViewState.DateFieldErrorType.Invalid
                        else -> Mvi.ViewState.DateFieldErrorType.None
                    },
                    phoneFieldError = !it.employment.isEmployerPhoneCompleted()
            )
        }

        /**
         * Editing a field clears only that field's error. Errors are set only by add or update
         * clicks.
         */
        val stateReducer: (Mvi.ViewState, Mvi.ViewIntent) -> Mvi.ViewState = { state, intent ->
            when (intent) {
                is Mvi.ViewIntent.EmployerNameChanged -> state.copy(
                        employment = state.employment.copy(name = intent.employerName),
                        employerNameFieldError = false)
                is Mvi.ViewIntent.JobTitleChanged -> state.copy(
                        employment = state.employment.copy(jobTitle = intent.jobTitle),
                        jobTitleFieldError = false)
                is Mvi.ViewIntent.IncomeAmountChanged -> state.copy(
                        employment = state.employment.copy(incomeAmount = CurrencyFormatter.parseCurrency(intent.incomeAmount)),
                        incomeAmountFieldDisplay = CurrencyFormatter.formatCurrency(intent.incomeAmount),
                        incomeAmountFieldError = false
                )
                is Mvi.ViewIntent.StartDateChanged -> state.copy(
                        employment = state.employment.copy(startDate = intent.startDate),
                        startDateFieldDisplay = intent.startDate,
                        startDateFieldErrorType = Mvi.ViewState.DateFieldErrorType.None)
                is Mvi.ViewIntent.EndDateChanged -> {
                    state.copy(
                            employment = state.employment.copy(endDate = intent.endDate),
                            endDateFieldDisplay = intent.endDate,
                            endDateFieldErrorType = Mvi.ViewState.DateFieldErrorType.None)
                }
                is Mvi.ViewIntent.EmployerPhoneChanged -> state.copy(
                        employment = state.employment.copy(phone = intent.employerPhone),
                        phoneFieldError = false)
                Mvi.ViewIntent.AnnualSelected -> state.copy(employment = state.employment.copy(frequency = com.prilelin.api.models.Employment.Frequency.Annual))
                Mvi.ViewIntent.MonthlySelected -> state.copy(employment = state.employment.copy(frequency = com.prilelin.api.models.Employment.Frequency.Monthly))
                Mvi.ViewIntent.CurrentlyEmployedSelected -> state.copy(employment = state.employment.copy(isCurrentlyEmployed = true))
                // Unselecting clears both the stored end date and its display, so the two stay in
                // step.
                Mvi.ViewIntent.CurrentlyEmployedUnselected -> state.copy(
                        employment = state.employment.copy(isCurrentlyEmployed = false, endDate = ""),
                        endDateFieldDisplay = "")
                Mvi.ViewIntent.AddClicked -> reduceAddClicked(state)
                Mvi.ViewIntent.UpdateClicked -> reduceUpdateClicked(state)
                // Delete does not change state. The deletion itself happens in init.
                Mvi.ViewIntent.DeleteClicked -> state
            }
        }
    }

    init {
        // Save a completed employment on add or update, then leave the flow
        viewModel.disposables.addTo(
                viewModel.intents
                        .filter { it is Mvi.ViewIntent.AddClicked || it is Mvi.ViewIntent.UpdateClicked }
                        .flatMap {
                            // A snapshot of the current state at the time of the click. Incomplete
                            // forms are filtered out here, so a click with errors saves nothing
                            // and the stream keeps waiting for the next add or update.
                            viewModel.viewState
                                    .take(1)
                                    .filter { it.employment.isCompleted() }
                                    .flatMapSingle {
                                        employmentRepo.put(it.employment)
                                    }
                        }
                        .take(1)
                        .ignoreElements()
                        .subscribe {
                            navigator?.exitProofOfEmployment()
                        }
        )
        viewModel.disposables.addTo(
                viewModel.intents
                        .filter { it is Mvi.ViewIntent.DeleteClicked }
                        .flatMap { viewModel.viewState }
                        .take(1)
                        .flatMapCompletable { employmentRepo.delete(it.employment) }
                        .subscribe {
                            navigator?.exitProofOfEmployment()
                        }
        )
    }

    /**
     * With no employment given, the screen starts from an empty default state.
     */
    constructor(employmentRepo: EmploymentRepo, employment: Employment?, scheduler: Scheduler) :
            this(employmentRepo, BehaviorStateViewModel(stateReducer,
                    if (employment != null) Mvi.ViewState(employment) else Mvi.ViewState(),
                    scheduler))


}
