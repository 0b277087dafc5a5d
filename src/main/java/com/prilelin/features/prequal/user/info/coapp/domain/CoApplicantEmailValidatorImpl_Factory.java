/*
 * Dependency-graph factory that stores an EmailValidator provider and a SessionRepository provider
 * and builds a new CoApplicantEmailValidatorImpl from them on each get().
 */
package com.prilelin.features.prequal.user.info.coapp.domain;

import com.prilelin.features.prequal.user.info.validators.email.EmailValidator;
import com.prilelin.repos.me.SessionRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CoApplicantEmailValidatorImpl_Factory implements Factory<CoApplicantEmailValidatorImpl> {
  private final Provider<EmailValidator> emailValidatorProvider;

  private final Provider<SessionRepository> meRepoProvider;

  public CoApplicantEmailValidatorImpl_Factory(
      Provider<EmailValidator> emailValidatorProvider,
      Provider<SessionRepository> meRepoProvider) {
    this.emailValidatorProvider = emailValidatorProvider;
    this.meRepoProvider = meRepoProvider;
  }

  /**
   * Resolves both providers on every call, so each result is a new instance.
   */
  @Override
  public CoApplicantEmailValidatorImpl get() {
    return new CoApplicantEmailValidatorImpl(
        emailValidatorProvider.get(), meRepoProvider.get());
  }

  /**
   * Static entry point that wraps the two providers in a new factory.
   */
  public static CoApplicantEmailValidatorImpl_Factory create(
      Provider<EmailValidator> emailValidatorProvider,
      Provider<SessionRepository> meRepoProvider) {
    return new CoApplicantEmailValidatorImpl_Factory(emailValidatorProvider, meRepoProvider);
  }

  /**
   * Builds the validator directly from resolved instances.
   */
  public static CoApplicantEmailValidatorImpl newCoApplicantEmailValidatorImpl(
      EmailValidator emailValidator, SessionRepository meRepo) {
    return new CoApplicantEmailValidatorImpl(emailValidator, meRepo);
  }
}
