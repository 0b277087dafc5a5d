/*
 * Supplies the objects shared across the income flow. The income and employment repositories are
 * in-memory instances created once with the module, and every call to a provide method sees those
 * same two stores. The combined repository and the flow view model are built on top of them. The
 * income list view model instead gets a network-backed manager tied to the user id given at
 * construction.
 */
package com.prilelin.features.income;

import com.prilelin.analytics.hub.AnalyticsTracker;
import com.prilelin.api.BlinkerApi;
import com.prilelin.api.apis.IncomeApi;
import com.prilelin.features.income.domain.IncomeManager;
import com.prilelin.features.income.domain.IncomeManagerImpl;
import com.prilelin.features.income.fragments.addemployment.EmploymentRepo;
import com.prilelin.features.income.fragments.addemployment.LocalEmploymentRepo;
import com.prilelin.features.income.fragments.main.IncomeListFragmentMVI;
import com.prilelin.features.income.fragments.main.IncomeListFragmentViewModel;
import com.prilelin.features.income.fragments.main.domain.EmploymentIncomeRepo;
import com.prilelin.features.income.fragments.main.domain.LocalEmploymentIncomeRepo;
import com.prilelin.mvi.MviContract;
import com.prilelin.repos.income.IncomeRepository;
import com.prilelin.repos.income.IncomeRepositoryImpl;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public final class IncomeEmploymentFlowModule {
    private final IncomeActivityNavigator navigator;
    private final Integer userId;
    /**
     * Created with the module and returned by every income-repo call, so the flow view model and
     * the combined repository read and write the same data.
     */
    private final LocalIncomeRepo localIncomeRepo = new LocalIncomeRepo();
    private final LocalEmploymentRepo localEmploymentRepo = new LocalEmploymentRepo();

    public IncomeEmploymentFlowModule(IncomeActivityNavigator navigator, Integer userId) {
        this.navigator = navigator;
        this.userId = userId;
    }

    public final IncomeRepo provideIncomeRepo() {
        return localIncomeRepo;
    }

    public final EmploymentRepo provideEmploymentRepo() {
        return localEmploymentRepo;
    }

    public final EmploymentIncomeRepo provideEmploymentIncomeRepo() {
        // Builds a new wrapper on each call, but each wrapper reads the same two stores held by
        // this module.
        return new LocalEmploymentIncomeRepo(localEmploymentRepo, localIncomeRepo);
    }

    public final MviContract.MviViewModel<IncomeFlowMVI.ViewIntent, IncomeFlowMVI.ViewState> provideIncomeFlowViewModel() {
        return new IncomeFlowViewModel(navigator, localIncomeRepo);
    }

    public final MviContract.MviViewModel<IncomeListFragmentMVI.ViewIntent, IncomeListFragmentMVI.ViewState> provideIncomeListViewModel(EmploymentIncomeRepo employmentIncomeRepo,
                                                                                                                                       BlinkerApi blinkerApi,
                                                                                                                                       AnalyticsTracker analyticsHub) {
        IncomeApi incomeApi = blinkerApi.getIncomeApi();
        // The user id is a boxed Integer and is passed through unchanged, so a null id reaches the
        // repository as null.
        IncomeRepository repo = new IncomeRepositoryImpl(incomeApi, userId);
        IncomeManager manager = new IncomeManagerImpl(repo, analyticsHub);
        IncomeListFragmentViewModel incomeListFragmentViewModel =
                new IncomeListFragmentViewModel(
                        employmentIncomeRepo,
                        manager,
                        AndroidSchedulers.mainThread(),
                        Schedulers.io());
        return incomeListFragmentViewModel;
    }
}
