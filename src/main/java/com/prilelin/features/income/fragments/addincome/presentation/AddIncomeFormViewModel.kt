/*
 * Drives an add-or-edit income form in MVI style. A reducer folds each ViewIntent into a new
 * ViewState, and two Rx subscriptions on the same intent stream save or delete the income through
 * IncomeRepo. The class hands its MviViewModel contract to a wrapped BehaviorStateViewModel, which
 * the public constructor builds from an optional Income. Each subscription takes a single result
 * and then calls exitAddIncome on the navigator, if one is set. Both disposables go into the
 * wrapped model's disposable container.
 */
package com.prilelin.features.income.fragments.addincome.presentation

import com.prilelin.common.util.plusAssign
import com.prilelin.features.income.Income
import com.prilelin.features.income.IncomeRepo
import com.prilelin.features.income.fragments.addincome.presentation.AddIncomeFormMVI.ViewIntent
import com.prilelin.features.income.fragments.addincome.presentation.AddIncomeFormMVI.ViewState
import com.prilelin.mvi.BehaviorStateViewModel
import com.prilelin.mvi.MviContract
import com.prilelin.util.CurrencyFormatter
import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers

class AddIncomeFormViewModel private constructor(
    private val incomeRepo: IncomeRepo,
    private val simpleViewModel: BehaviorStateViewModel<ViewIntent, ViewState>
) : MviContract.MviViewModel<ViewIntent, ViewState> by simpleViewModel {

    /**
     * Set from outside; if it is still null when a save or delete finishes, the form stays where
     * it is.
     */
    var navigator: AddIncomeNavigator? = null

    init {
        // Saves the income once it is completed, then leaves the form
        simpleViewModel.getDisposables() += simpleViewModel.intents
            .filter { intents ->
                intents is ViewIntent.AddClicked || intents is ViewIntent.UpdateClicked
            }
            .flatMap {
                // take(1) reads one state per click, and the filter drops an incomplete income.
                // That click then yields nothing, and the outer take(1) keeps waiting for a later
                // click.
                simpleViewModel.getViewState()
                    .take(1)
                    .map { it.income }
                    .filter { it.isCompleted }
                    .flatMapSingle {
                    // After the first successful put, the outer take(1) completes the stream and
                    // ignoreElements passes on only that completion, which triggers the exit.
                    // Later clicks no longer reach this chain.
                    incomeRepo.put(it)
                }
            }
            .take(1)
            .ignoreElements()
            .subscribe({
                navigator?.exitAddIncome()
            }, {
                // A failed save leaves the form open.
            })

        // Deletes the current income, then leaves the form
        simpleViewModel.getDisposables() += simpleViewModel.intents
            .filter { it is ViewIntent.DeleteClicked }
            .flatMap {
                // This inner state stream has no take(1) or completeness filter. The outer take(1)
                // uses the first income it emits, complete or not.
                simpleViewModel.getViewState()
                    .map { it.income }
            }
            .take(1)
            .flatMapCompletable {
                // The exit runs only once this Completable finishes.
                incomeRepo.delete(it)
            }
            .subscribe({
                navigator?.exitAddIncome()
            }, {
                // A failed delete leaves the form open.
            })
    }

    /**
     * The scheduler defaults to Schedulers.io(). A null income starts an empty form in the Add
     * state.
     */
    constructor(
        incomeRepo: IncomeRepo,
        income: Income?,
        scheduler: Scheduler = Schedulers.io()
    ) : this(
        incomeRepo,
        BehaviorStateViewModel(
            stateReducer,
            initialState(income),
            scheduler
        )
    )

    companion object {
        // The reducer starts from prevState and replaces it in whichever branch matches. Any
        // intent not listed returns the previous state unchanged.
        private val stateReducer = { prevState: ViewState, intent: ViewIntent ->
            var newState = prevState
            when {
                intent is ViewIntent.DropdownSelectionChanged -> {
                    newState = newState.copy(
                        income = newState.income.copy(
                            incomeType = intent.incomeType
                        ),
                        isIncomeTypeErrorShowing = false
                    )
                }
                intent is ViewIntent.IncomeAmountChanged -> {
                    // The field shows the formatted text, while payAmount holds the value parsed
                    // from the same raw input.
                    val formattedAmount = CurrencyFormatter.formatCurrency(intent.incomeAmount)
                    newState = newState.copy(
                        income = newState.income.copy(
                            payAmount = CurrencyFormatter.parseCurrency(intent.incomeAmount)
                        ),
                        incomeAmountText = formattedAmount,
                        isIncomeErrorShowing = false
                    )
                }
                // Both the stored date and the visible text take the raw input, and any date error
                // clears until the next click.
                intent is ViewIntent.StartDateChanged -> {
                    newState = newState.copy(
                        income = newState.income.copy(
                            startDate = intent.date
                        ),
                        startDateText = intent.date,
                        startDateError = ViewState.DateFieldErrorType.None
                    )
                }
                intent is ViewIntent.RadioAnnualSelected -> {
                    newState = newState.copy(
                        income = newState.income.copy(
                            payFrequency = com.prilelin.api.models.Income.Frequency.Annual
                        )
                    )
                }
                intent is ViewIntent.RadioMonthlySelected -> {
                    newState = newState.copy(
                        income = newState.income.copy(
                            payFrequency = com.prilelin.api.models.Income.Frequency.Monthly
                        )
                    )
                }
                // This branch changes state only for an incomplete income; a completed one is left
                // to the save subscription. Length checks run against "MM/YYYY", which has 7
                // characters: "03/20" (5) gives Incomplete, and a 7-character date gives None or
                // Invalid depending on isValidStartDate.
                intent is ViewIntent.AddClicked -> {
                    if (!newState.income.isCompleted) {
                        newState = newState.copy(
                            isIncomeErrorShowing = newState.income.payAmount == null,
                            startDateError = when {
                                newState.income.startDate.length < "MM/YYYY".length -> ViewState.DateFieldErrorType.Incomplete
                                newState.income.isValidStartDate() -> ViewState.DateFieldErrorType.None
                                else -> ViewState.DateFieldErrorType.Invalid
                            },
                            isIncomeTypeErrorShowing = newState.income.incomeType == com.prilelin.api.models.Income.IncomeType.Other
                        )
                    }
                }
                // Sets the same error flags as AddClicked, so the two buttons validate the same
                // way.
                intent is ViewIntent.UpdateClicked -> {
                    if (!newState.income.isCompleted) {
                        newState = newState.copy(
                            isIncomeErrorShowing = newState.income.payAmount == null,
                            startDateError = when {
                                newState.income.startDate.length < "MM/YYYY".length -> ViewState.DateFieldErrorType.Incomplete
                                newState.income.isValidStartDate() -> ViewState.DateFieldErrorType.None
                                else -> ViewState.DateFieldErrorType.Invalid
                            },
                            isIncomeTypeErrorShowing = newState.income.incomeType == com.prilelin.api.models.Income.IncomeType.Other
                        )
                    }
                }
            }
            newState
        }

        private fun initialState(income: Income?): ViewState {
            // A missing income or a null payAmount gives empty amount text.
            val incomeAmountText = income?.payAmount?.let { CurrencyFormatter.formatCurrencyOrEmpty(it) } ?: ""
            val startDateText = income?.startDate ?: ""
            return ViewState(
                income = income ?: Income(),
                incomeAmountText = incomeAmountText,
                startDateText = startDateText,
                formState = when {
                    // An income without an id counts as new, so the form shows Add; any id enables
                    // update and delete.
                    income?.id == null -> ViewState.FormState.Add
                    else -> ViewState.FormState.UpdateDelete
                }
            )
        }
    }
}
