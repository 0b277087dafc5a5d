/*
 * Drives the income list screen with MVI. Intents from the view go into one IntentRelay and are
 * split by type into driver streams. Repo changes to employments and incomes are merged and folded
 * into a ViewState that is kept in a BehaviorRelay. Navigation intents call the optional
 * navigator, and a submit intent sends the latest lists to the income manager, feeding loading,
 * success and error back into the state. Every subscription joins one CompositeDisposable, which
 * this class delegates Disposable to, so disposing the view model stops all of them.
 */
package com.prilelin.features.income.fragments.main

import com.prilelin.api.error.RetrofitException
import com.prilelin.common.util.addTo
import com.prilelin.features.income.Income
import com.prilelin.features.income.IncomeActivityNavigator
import com.prilelin.features.income.domain.IncomeManager
import com.prilelin.features.income.fragments.main.domain.EmploymentIncomeRepo
import com.prilelin.features.income.models.Employment
import com.prilelin.mvi.AsyncResult
import com.prilelin.mvi.IntentRelay
import com.prilelin.mvi.MviContract.IntentAttacher
import com.prilelin.mvi.MviContract.IntentSource
import com.prilelin.mvi.MviContract.MviViewModel
import com.prilelin.mvi.error
import com.prilelin.mvi.loading
import com.prilelin.mvi.success
import com.jakewharton.rxrelay2.BehaviorRelay
import io.andyfox.unions.Union2
import io.andyfox.unions.Union3
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/**
 * ViewModel which powers the main fragment
 */


class IncomeListFragmentViewModel private constructor(private val employmentIncomeRepo: EmploymentIncomeRepo,
                                                      private val incomeManager: IncomeManager,
                                                      private val intentSourceNSink: IntentRelay<IncomeListFragmentMVI.ViewIntent>,
                                                      private val disposables: CompositeDisposable,
                                                      private val mainScheduler: Scheduler,
                                                      private val backgroundScheduler: Scheduler): IntentAttacher<IncomeListFragmentMVI.ViewIntent> by intentSourceNSink, IntentSource<IncomeListFragmentMVI.ViewIntent> by intentSourceNSink, MviViewModel<IncomeListFragmentMVI.ViewIntent, IncomeListFragmentMVI.ViewState>, Disposable by disposables {

    /**
     * Builds a fresh relay and disposable set, so each instance owns its own intent stream and
     * subscriptions.
     */
    constructor(employmentIncomeRepo: EmploymentIncomeRepo,
                incomeManager: IncomeManager,
                mainScheduler: Scheduler, backGroundScheduler: Scheduler): this(employmentIncomeRepo,
                                                                                                 incomeManager,
                                                                                                 IntentRelay<IncomeListFragmentMVI.ViewIntent>(),
                                                                                                 CompositeDisposable(),
                                                                                                 mainScheduler, backGroundScheduler)



    /**
     * Holds exactly one of two lists, so the employment and income streams can be merged as one
     * type; the fold in init checks which side is set to pick the state field to replace.
     */
    class EmploymentsAndIncomes private constructor(val union2: Union2<List<Employment>, List<Income>>) {

        companion object {

            @JvmStatic
            fun fromEmployments(employments: List<Employment>): EmploymentsAndIncomes {

                return EmploymentsAndIncomes(Union2.first(employments))
            }

            @JvmStatic
            fun fromIncomes(incomes: List<Income>): EmploymentsAndIncomes {

                return EmploymentsAndIncomes(Union2.second(incomes))

            }
        }
    }

    /**
     * ofType both filters and casts; each driver subscribes to the intent stream separately.
     */
    private val addEmploymentDriver: Observable<IncomeListFragmentMVI.ViewIntent.AddEmployment> = intentSourceNSink.intents.ofType(IncomeListFragmentMVI.ViewIntent.AddEmployment::class.java)

    private val addIncomeDriver: Observable<IncomeListFragmentMVI.ViewIntent.AddIncome> = intentSourceNSink.intents.ofType(IncomeListFragmentMVI.ViewIntent.AddIncome::class.java)

    /**
     * Unwraps the payload so the navigator gets the Employment itself.
     */
    private val editEmploymentDriver: Observable<Employment> = intentSourceNSink.intents.ofType(IncomeListFragmentMVI.ViewIntent.EditEmployment::class.java).map { it.employment }

    private val editIncomeDriver: Observable<Income> = intentSourceNSink.intents.ofType(IncomeListFragmentMVI.ViewIntent.EditIncome::class.java).map { it.income }

    private val dismissErrorDriver: Observable<IncomeListFragmentMVI.ViewIntent.DismissError> = intentSourceNSink.intents.ofType(IncomeListFragmentMVI.ViewIntent.DismissError::class.java)

    /**
     * Reads the current state once per submit and drops it when both lists are empty, so nothing
     * is emitted. Loading is emitted first, then success when the completable finishes.
     * onErrorReturn sits inside the flatMap, so a failure becomes one error item and later submits
     * still work. For example, 1 employment and 0 incomes passes the filter.
     */
    private val submitEmploymentAndIncomeDriver: Observable<AsyncResult<Unit>> = intentSourceNSink
            .intents
            .filter{it is IncomeListFragmentMVI.ViewIntent.SubmitIncome}
            .flatMap{ viewState.take(1).filter{!it.employments.isEmpty() or !it.incomes.isEmpty()}}
            .flatMap { newState ->
                Observable.merge(
                        Observable.just<AsyncResult<Unit>>(loading()),

                        incomeManager.submitIncomeSources(newState.employments, newState.incomes).andThen(Observable.just(success(Unit)))
                )
                        .onErrorReturn { error(it) }

            }

    /**
     * Handlers below read value with !!, so they rely on the fold having pushed at least its seed
     * state first.
     */
    private val viewStateRelay = BehaviorRelay.create<IncomeListFragmentMVI.ViewState>()

    /**
     * The fold replaces only the list that changed. Starting from (empty, empty, false),
     * employments [A] gives (A, empty, false), and then incomes [X] gives (A, X, false).
     */
    init {

        val employmentsUnionsObservable = employmentIncomeRepo
                .employmentsChanges()
                .map { IncomeListFragmentViewModel.EmploymentsAndIncomes.fromEmployments(it) }

        val incomesUnionObservable = employmentIncomeRepo
                .incomesChanges()
                .map { IncomeListFragmentViewModel.EmploymentsAndIncomes.fromIncomes(it) }

        // This is where we start off

        val state = IncomeListFragmentMVI.ViewState(emptyList(), emptyList(), false)

        // Combine all the states and make the relay be whatever the latest state is
        Observable.merge<IncomeListFragmentViewModel.EmploymentsAndIncomes>(employmentsUnionsObservable, incomesUnionObservable)
                .scan(state){prevState, employmentAndIncome ->
                    when(val pair = employmentAndIncome.union2) {
                        is Union2.First -> prevState.copy(employments = pair.value)
                        is Union2.Second -> prevState.copy(incomes = pair.value)
                    }
                }
                .subscribeOn(mainScheduler)
                .subscribe{viewStateRelay.accept(it)}
                .addTo(disposables)


        // When navigator is still null, the intent is silently dropped.
        addEmploymentDriver.subscribe{navigator?.navigateToNewEmployment()}.addTo(disposables)

        addIncomeDriver.subscribe{navigator?.navigateToNewIncome()}.addTo(disposables)

        editEmploymentDriver.subscribe{navigator?.navigateToEditEmployment(it)}.addTo(disposables)

        editIncomeDriver.subscribe{navigator?.navigateToEditIncome(it)}.addTo(disposables)

        dismissErrorDriver.subscribe {
            // Clears only the message and keeps the lists and the submitting flag.
            viewStateRelay.accept(viewStateRelay.value!!.copy(errorMessage = null))
        }.addTo(disposables)

        // Subscribes on the background scheduler, then moves results to the main scheduler before
        // touching the relay.
        submitEmploymentAndIncomeDriver
                .subscribeOn(backgroundScheduler)
                .observeOn(mainScheduler)
                .subscribe{

                    val result = it.union
                    // Going by the mapping in the submit driver, First is loading, Second is
                    // success and Third carries the error.
                    when(result) {

                        is Union3.First -> {
                            // Start of a load
                            viewStateRelay.accept(viewStateRelay.value!!.copy(isSubmitting = true))
                        }
                        is Union3.Second -> {
                            // End of load
                            viewStateRelay.accept(viewStateRelay.value!!.copy(isSubmitting = false))
                            // Leaves the screen only after a successful submit; with no navigator
                            // set, the screen stays open.
                            navigator?.finish()
                        }
                        is Union3.Third -> {
                            val e = result.value

                            // Only RetrofitException messages reach the view; other errors just
                            // clear the submitting flag.
                            if (e is RetrofitException) {
                                viewStateRelay.accept(viewStateRelay.value!!.copy(isSubmitting = false, errorMessage = e.message))
                            } else {
                                viewStateRelay.accept(viewStateRelay.value!!.copy(isSubmitting = false))
                            }
                        }
                    }
                }.addTo(disposables)

    }

    /**
     * Set by the hosting screen after construction; every navigation call checks it for null.
     */
    var navigator: IncomeActivityNavigator? = null


    /**
     * Returns the relay itself, so each new subscriber first gets the latest state and then every
     * later one.
     */
    override fun getViewState(): Observable<IncomeListFragmentMVI.ViewState> = viewStateRelay
}
