/*
 * Dagger factory for the co-applicant verify-email view model. get reads the use case and logger
 * from their providers on each call and passes them through the static proxy, which calls the
 * module's provider method. The proxy rejects a null result with Preconditions.checkNotNull, so
 * callers either get a view model or an exception with the given message. create wraps two
 * providers in a new factory.
 */
package com.prilelin.features.email.verify;

import com.prilelin.features.todos.overview.verifycoapp.data.VerifyCoAppEmailIntent;
import com.prilelin.features.todos.overview.verifycoapp.data.VerifyCoAppEmailRequest;
import com.prilelin.features.todos.overview.verifycoapp.data.VerifyCoAppEmailResponse;
import com.prilelin.features.todos.overview.verifycoapp.data.VerifyCoAppEmailViewState;
import com.prilelin.mvi.MviContract;
import com.prilelin.mvi.base.MviLogger;
import com.prilelin.mvi.base.ViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VerifyCoApplicantEmailModule_ProvideCoAppVerifyEmailViewModelFactory implements Factory<MviContract.MviViewModel<VerifyCoAppEmailIntent, VerifyCoAppEmailViewState>> {
  private final Provider<ViewModel<VerifyCoAppEmailResponse, VerifyCoAppEmailRequest>> useCaseProvider;

  private final Provider<MviLogger> loggerProvider;

  public VerifyCoApplicantEmailModule_ProvideCoAppVerifyEmailViewModelFactory(Provider<ViewModel<VerifyCoAppEmailResponse, VerifyCoAppEmailRequest>> useCaseProvider, Provider<MviLogger> loggerProvider) {
    this.useCaseProvider = useCaseProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public MviContract.MviViewModel<VerifyCoAppEmailIntent, VerifyCoAppEmailViewState> get() {
    // Both providers are read on every call, so each get builds a new view model from whatever
    // values they return at that moment.
    return proxyProvideCoAppVerifyEmailViewModel(useCaseProvider.get(), loggerProvider.get());
  }

  public static VerifyCoApplicantEmailModule_ProvideCoAppVerifyEmailViewModelFactory create(Provider<ViewModel<VerifyCoAppEmailResponse, VerifyCoAppEmailRequest>> useCaseProvider, Provider<MviLogger> loggerProvider) {
    return new VerifyCoApplicantEmailModule_ProvideCoAppVerifyEmailViewModelFactory(useCaseProvider, loggerProvider);
  }

  public static MviContract.MviViewModel<VerifyCoAppEmailIntent, VerifyCoAppEmailViewState> proxyProvideCoAppVerifyEmailViewModel(ViewModel<VerifyCoAppEmailResponse, VerifyCoAppEmailRequest> useCase, MviLogger logger) {
    // A null from the module method throws here with the given message instead of reaching the
    // injection site.
    return Preconditions.checkNotNull(VerifyCoApplicantEmailModule.provideCoAppVerifyEmailViewModel(useCase, logger), "Cannot return null from a non-@Nullable @Provides method");
  }
}
