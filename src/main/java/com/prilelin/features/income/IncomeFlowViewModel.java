/*
 * Turns the income flow's view intents into screen navigation and a flow-step state. An inner
 * behavior-state view model holds the state, which starts at the Main step, and reduces each
 * intent with a shared reducer. The constructor also splits the intent stream by type and
 * subscribes each branch to a navigator call. Edit intents open the matching editor with the
 * carried item, and add intents open a blank form. These subscriptions are kept in the inner view
 * model's disposables.
 */
package com.prilelin.features.income;

import com.prilelin.common.util.ReactiveSchedulersKt;
import com.prilelin.features.income.models.Employment;
import com.prilelin.mvi.BehaviorStateViewModel;
import com.prilelin.mvi.MviContract;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import kotlin.jvm.functions.Function2;

public final class IncomeFlowViewModel implements MviContract.MviViewModel<IncomeFlowMVI.ViewIntent, IncomeFlowMVI.ViewState> {

    /**
     * Owns the state, the intent stream and the subscription container; every public method here
     * delegates to it.
     */
    private final BehaviorStateViewModel<IncomeFlowMVI.ViewIntent, IncomeFlowMVI.ViewState> viewModel;
    private final IncomeRepo incomeRepo;
    private final IncomeActivityNavigator navigator;
    private final Observable<Income> editIncomeDriver;
    private final Observable<Employment> editEmploymentDriver;
    private final Observable<IncomeFlowMVI.ViewIntent.AddIncome> newIncomeDriver;
    private final Observable<IncomeFlowMVI.ViewIntent.AddEmployment> newEmploymentDriver;

    public IncomeFlowViewModel(IncomeActivityNavigator navigator, IncomeRepo incomeRepo) {
        // Defaults state work to the io scheduler; another scheduler can be passed through the
        // next constructor.
        this(navigator, incomeRepo, Schedulers.io());
    }

    public IncomeFlowViewModel(IncomeActivityNavigator navigator, IncomeRepo incomeRepo, Scheduler scheduler) {
        // The state starts at the Main step, and the reducer keeps it there until an add or edit
        // intent arrives.
        this(
                navigator,
                incomeRepo,
                new BehaviorStateViewModel<IncomeFlowMVI.ViewIntent, IncomeFlowMVI.ViewState>(
                        stateReducer,
                        new IncomeFlowMVI.ViewState(IncomeFlowMVI.ViewState.FlowStep.Main),
                        scheduler
                )
        );
    }

    public IncomeFlowViewModel(IncomeActivityNavigator navigator, IncomeRepo incomeRepo, BehaviorStateViewModel<IncomeFlowMVI.ViewIntent, IncomeFlowMVI.ViewState> viewModel) {
        this.navigator = navigator;
        this.incomeRepo = incomeRepo;
        this.viewModel = viewModel;

        // Each driver filters the same intent stream by class, so each branch sees only its own
        // intent type; the edit branches unwrap the carried income or employment.
        editIncomeDriver = this.viewModel.getIntents()
                .ofType(IncomeFlowMVI.ViewIntent.EditIncome.class)
                .map(it -> it.getIncome());
        editEmploymentDriver = this.viewModel.getIntents()
                .ofType(IncomeFlowMVI.ViewIntent.EditEmployment.class)
                .map(it -> it.getEmployment());
        newIncomeDriver = this.viewModel.getIntents()
                .ofType(IncomeFlowMVI.ViewIntent.AddIncome.class);
        newEmploymentDriver = this.viewModel.getIntents()
                .ofType(IncomeFlowMVI.ViewIntent.AddEmployment.class);

        // Subscriptions start in the constructor, and each handle is added to the inner view
        // model's disposables.
        ReactiveSchedulersKt.addTo(this.viewModel.getDisposables(),
                editIncomeDriver.subscribe(it -> {
                    navigator.navigateToEditIncome(it);
                })
        );
        ReactiveSchedulersKt.addTo(this.viewModel.getDisposables(),
                editEmploymentDriver.subscribe(it -> {
                    navigator.navigateToEditEmployment(it);
                })
        );
        ReactiveSchedulersKt.addTo(this.viewModel.getDisposables(),
                newIncomeDriver.subscribe(it -> {
                    navigator.navigateToNewIncome();
                })
        );
        ReactiveSchedulersKt.addTo(this.viewModel.getDisposables(),
                newEmploymentDriver.subscribe(it -> {
                    navigator.navigateToNewEmployment();
                })
        );
    }

    @Override
    public Disposable attachIntents(MviContract.IntentSource<IncomeFlowMVI.ViewIntent> intentSource) {
        return viewModel.attachIntents(intentSource);
    }

    @Override
    public Observable<IncomeFlowMVI.ViewState> getViewState() {
        return viewModel.getViewState();
    }

    @Override
    public void dispose() {
        viewModel.dispose();
    }

    @Override
    public boolean isDisposed() {
        return viewModel.isDisposed();
    }

    /**
     * Exposes the shared reducer through a static accessor, so states can be reduced without
     * building a view model.
     */
    public static final Companion Companion = new Companion();
    public static final class Companion {
        public final Function2<IncomeFlowMVI.ViewState, IncomeFlowMVI.ViewIntent, IncomeFlowMVI.ViewState> getStateReducer() {
            return IncomeFlowViewModel.stateReducer;
        }
        private Companion() {}
    }
    /**
     * One stateless reducer shared by all view models; it is assigned at class initialization,
     * before any constructor can read it.
     */
    private static final Function2<IncomeFlowMVI.ViewState, IncomeFlowMVI.ViewIntent, IncomeFlowMVI.ViewState> stateReducer = IncomeFlowViewModelStateReducer.INSTANCE;
}
