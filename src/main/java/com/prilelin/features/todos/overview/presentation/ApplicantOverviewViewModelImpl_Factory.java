/*
 * Supplies ApplicantOverviewViewModelImpl instances through dependency injection. The factory
 * stores a provider for the use case and a provider for the next-state mapper. get() resolves both
 * and passes them to the constructor, which builds a fresh delegate UseCaseViewModel from them.
 * The static create and newApplicantOverviewViewModelImpl methods offer the same wiring, from
 * providers and from ready-made values respectively.
 */
package com.prilelin.features.todos.overview.presentation;

import com.prilelin.features.todos.overview.data.ApplicantOverviewRequest;
import com.prilelin.features.todos.overview.data.ApplicantOverviewResponse;
import com.prilelin.features.todos.overview.data.ApplicantOverviewViewIntent;
import com.prilelin.features.todos.overview.data.ApplicantOverviewViewState;
import com.prilelin.mvi.base.ViewModel;
import com.prilelin.mvi.base.ViewState;

import dagger.internal.Factory;

import io.andyfox.unions.Union2;

import javax.inject.Provider;

import kotlin.jvm.functions.Function2;

public final class ApplicantOverviewViewModelImpl_Factory implements Factory<ApplicantOverviewViewModelImpl> {
  private final Provider<ViewModel<ApplicantOverviewResponse, ApplicantOverviewRequest>> useCaseProvider;

  /**
   * Provides the function that takes the current state plus either an intent or a use-case
   * response and returns the next ViewState, which pairs a state with requests.
   */
  private final Provider<Function2<ApplicantOverviewViewState, Union2<ApplicantOverviewViewIntent, ApplicantOverviewResponse>, ViewState<ApplicantOverviewViewState, ApplicantOverviewRequest>>> nextMapperProvider;

  public ApplicantOverviewViewModelImpl_Factory(Provider<ViewModel<ApplicantOverviewResponse, ApplicantOverviewRequest>> useCaseProvider,
      Provider<Function2<ApplicantOverviewViewState, Union2<ApplicantOverviewViewIntent, ApplicantOverviewResponse>, ViewState<ApplicantOverviewViewState, ApplicantOverviewRequest>>> nextMapperProvider) {
    this.useCaseProvider = useCaseProvider;
    this.nextMapperProvider = nextMapperProvider;
  }

  @Override
  public ApplicantOverviewViewModelImpl get() {
    // Every call builds a new view model. Each one therefore starts again from the empty initial
    // state and the Load request, rather than sharing state with earlier instances.
    return new ApplicantOverviewViewModelImpl(useCaseProvider.get(), nextMapperProvider.get());
  }

  /**
   * Wraps the two providers without resolving them; nothing is resolved until get() is called.
   */
  public static ApplicantOverviewViewModelImpl_Factory create(
      Provider<ViewModel<ApplicantOverviewResponse, ApplicantOverviewRequest>> useCaseProvider,
      Provider<Function2<ApplicantOverviewViewState, Union2<ApplicantOverviewViewIntent, ApplicantOverviewResponse>, ViewState<ApplicantOverviewViewState, ApplicantOverviewRequest>>> nextMapperProvider) {
    return new ApplicantOverviewViewModelImpl_Factory(useCaseProvider, nextMapperProvider);
  }

  /**
   * Builds the view model directly from values that are already resolved, with no providers
   * involved.
   */
  public static ApplicantOverviewViewModelImpl newApplicantOverviewViewModelImpl(
      ViewModel<ApplicantOverviewResponse, ApplicantOverviewRequest> useCase,
      Function2<ApplicantOverviewViewState, Union2<ApplicantOverviewViewIntent, ApplicantOverviewResponse>, ViewState<ApplicantOverviewViewState, ApplicantOverviewRequest>> nextMapper) {
    return new ApplicantOverviewViewModelImpl(useCase, nextMapper);
  }
}
