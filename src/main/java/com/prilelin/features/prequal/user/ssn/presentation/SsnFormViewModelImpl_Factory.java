/*
 * Dagger factory for SsnFormViewModelImpl. It holds providers for the SSN form use case, the MVI
 * logger and string resources, and passes their values to the constructor.
 */
package com.prilelin.features.prequal.user.ssn.presentation;

import com.prilelin.android.common.resources.StringProvider;
import com.prilelin.features.prequal.user.ssn.domain.SsnFormRequest;
import com.prilelin.features.prequal.user.ssn.domain.SsnFormResponse;
import com.prilelin.mvi.base.MviLogger;
import com.prilelin.mvi.base.ViewModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SsnFormViewModelImpl_Factory implements Factory<SsnFormViewModelImpl>
{
  /**
   * The use case is injected through the generic ViewModel type, parameterised with
   * SsnFormResponse then SsnFormRequest.
   */
  private final Provider<ViewModel<SsnFormResponse, SsnFormRequest>> ssnFormUseCaseProvider;

  private final Provider<MviLogger> loggerProvider;

  private final Provider<StringProvider> stringProvider;

  public SsnFormViewModelImpl_Factory(Provider<ViewModel<SsnFormResponse, SsnFormRequest>> ssnFormUseCaseProvider,
      Provider<MviLogger> loggerProvider, Provider<StringProvider> stringProvider)
  {
    this.ssnFormUseCaseProvider = ssnFormUseCaseProvider;
    this.loggerProvider = loggerProvider;
    this.stringProvider = stringProvider;
  }

  @Override
  public SsnFormViewModelImpl get() {
    // Each call pulls a value from all three providers in constructor order and returns a new view
    // model; nothing is cached here.
    return new SsnFormViewModelImpl(ssnFormUseCaseProvider.get(), loggerProvider.get(), stringProvider.get());
  }

  public static SsnFormViewModelImpl_Factory create(Provider<ViewModel<SsnFormResponse, SsnFormRequest>> ssnFormUseCaseProvider, Provider<MviLogger> loggerProvider, Provider<StringProvider> stringProvider) {
    return new SsnFormViewModelImpl_Factory(ssnFormUseCaseProvider, loggerProvider, stringProvider);
  }

  /**
   * Constructs directly from already resolved dependencies, without going through providers.
   */
  public static SsnFormViewModelImpl newSsnFormViewModelImpl(ViewModel<SsnFormResponse, SsnFormRequest> ssnFormUseCase, MviLogger logger, StringProvider stringProvider) {
    return new SsnFormViewModelImpl(ssnFormUseCase, logger, stringProvider);
  }
}
