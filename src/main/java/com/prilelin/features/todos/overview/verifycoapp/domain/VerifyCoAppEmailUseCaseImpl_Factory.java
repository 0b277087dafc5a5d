/*
 * Builds VerifyCoAppEmailUseCaseImpl instances for Dagger from four providers: the co-applicant
 * id, the user repository, the email manager and the email verification navigator. get pulls one
 * value from each provider, in constructor order, on every call. newVerifyCoAppEmailUseCaseImpl
 * builds one from values the caller already holds. create and the constructor only store the
 * providers.
 */
package com.prilelin.features.todos.overview.verifycoapp.domain;

import com.prilelin.data.api.UserRepo;
import com.prilelin.domain.managers.email.EmailManager;
import com.prilelin.features.email.EmailVerificationNavigator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VerifyCoAppEmailUseCaseImpl_Factory implements Factory<VerifyCoAppEmailUseCaseImpl> {
  /**
   * Supplies the co-applicant id as a boxed Integer, read again on each get call.
   */
  private final Provider<Integer> coAppIdProvider;

  private final Provider<UserRepo> userRepoProvider;

  private final Provider<EmailManager> emailActionsProvider;

  private final Provider<EmailVerificationNavigator> emailFlowNavigatorProvider;

  public VerifyCoAppEmailUseCaseImpl_Factory(Provider<Integer> coAppIdProvider,
      Provider<UserRepo> userRepoProvider, Provider<EmailManager> emailActionsProvider,
      Provider<EmailVerificationNavigator> emailFlowNavigatorProvider) {
    this.coAppIdProvider = coAppIdProvider;
    this.userRepoProvider = userRepoProvider;
    this.emailActionsProvider = emailActionsProvider;
    this.emailFlowNavigatorProvider = emailFlowNavigatorProvider;
  }

  @Override
  public VerifyCoAppEmailUseCaseImpl get() {
    return new VerifyCoAppEmailUseCaseImpl(coAppIdProvider.get(), userRepoProvider.get(), emailActionsProvider.get(), emailFlowNavigatorProvider.get());
  }

  public static VerifyCoAppEmailUseCaseImpl_Factory create(Provider<Integer> coAppIdProvider,
      Provider<UserRepo> userRepoProvider, Provider<EmailManager> emailActionsProvider,
      Provider<EmailVerificationNavigator> emailFlowNavigatorProvider) {
    return new VerifyCoAppEmailUseCaseImpl_Factory(coAppIdProvider, userRepoProvider, emailActionsProvider, emailFlowNavigatorProvider);
  }

  /**
   * Bypasses the providers entirely, for callers that construct the use case by hand with a
   * primitive id.
   */
  public static VerifyCoAppEmailUseCaseImpl newVerifyCoAppEmailUseCaseImpl(int coAppId,
      UserRepo userRepo, EmailManager emailActions, EmailVerificationNavigator emailFlowNavigator) {
    return new VerifyCoAppEmailUseCaseImpl(coAppId, userRepo, emailActions, emailFlowNavigator);
  }
}
