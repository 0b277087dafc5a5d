package com.prilelin.features.todos.overview.ui;

import com.prilelin.analytics.hub.AnalyticsTracker;
import com.prilelin.mvi.MviContract;
import com.prilelin.todos.intent.ListEvent;
import com.prilelin.todos.intent.TodosListContent;
import com.prilelin.ui.widgets.list.refreshrecycler.RefreshRecyclerViewState;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ApplicantTodosFragment_MembersInjector implements MembersInjector<ApplicantTodosFragment> {
    /**
     * Supplies the AnalyticsTracker that ends up in the field named analyticsHub.
     */
    private final Provider<AnalyticsTracker> analyticsHubProvider;
    private final Provider<MviContract.MviViewModel<ListEvent, RefreshRecyclerViewState<TodosListContent>>> viewModelProvider;

    public ApplicantTodosFragment_MembersInjector(Provider<AnalyticsTracker> analyticsHubProvider, Provider<MviContract.MviViewModel<ListEvent, RefreshRecyclerViewState<TodosListContent>>> viewModelProvider) {
        this.analyticsHubProvider = analyticsHubProvider;
        this.viewModelProvider = viewModelProvider;
    }

    public static MembersInjector<ApplicantTodosFragment> create(Provider<AnalyticsTracker> analyticsHubProvider, Provider<MviContract.MviViewModel<ListEvent, RefreshRecyclerViewState<TodosListContent>>> viewModelProvider) {
        return new ApplicantTodosFragment_MembersInjector(analyticsHubProvider, viewModelProvider);
    }

    /**
     * Fetches the analytics tracker first, then the view model, calling get on each provider once
     * per fragment.
     */
    public void injectMembers(ApplicantTodosFragment applicantTodosFragment) {
        injectAnalyticsHub(applicantTodosFragment, this.analyticsHubProvider.get());
        injectViewModel(applicantTodosFragment, this.viewModelProvider.get());
    }

    /**
     * Direct field write with no null check, so a null from the provider is stored as is.
     */
    public static void injectAnalyticsHub(ApplicantTodosFragment applicantTodosFragment, AnalyticsTracker analyticsTracker) {
        applicantTodosFragment.analyticsHub = analyticsTracker;
    }

    public static void injectViewModel(ApplicantTodosFragment applicantTodosFragment, MviContract.MviViewModel<ListEvent, RefreshRecyclerViewState<TodosListContent>> mviViewModel) {
        applicantTodosFragment.viewModel = mviViewModel;
    }
}
