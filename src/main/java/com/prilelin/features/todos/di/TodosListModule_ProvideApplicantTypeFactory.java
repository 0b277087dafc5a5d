/*
 * Derives the ApplicantType from the ApplicantTodosFragment that its provider returns, by passing
 * that fragment to the module's static provideApplicantType. The fragment must be obtainable
 * whenever an applicant type is requested. A null result from the module is turned into a
 * NullPointerException.
 */
package com.prilelin.features.todos.di;

import com.prilelin.api.models.ApplicantType;
import com.prilelin.features.todos.overview.ui.ApplicantTodosFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TodosListModule_ProvideApplicantTypeFactory implements Factory<ApplicantType> {
  private final Provider<ApplicantTodosFragment> applicantTodosFragmentProvider;

  public TodosListModule_ProvideApplicantTypeFactory(
      Provider<ApplicantTodosFragment> applicantTodosFragmentProvider) {
    this.applicantTodosFragmentProvider = applicantTodosFragmentProvider;
  }

  @Override
  public ApplicantType get() {
    // The fragment is looked up on every call, so the applicant type reflects whichever fragment
    // the provider returns at that moment.
    return proxyProvideApplicantType(applicantTodosFragmentProvider.get());
  }

  public static TodosListModule_ProvideApplicantTypeFactory create(
      Provider<ApplicantTodosFragment> applicantTodosFragmentProvider) {
    return new TodosListModule_ProvideApplicantTypeFactory(applicantTodosFragmentProvider);
  }

  public static ApplicantType proxyProvideApplicantType(ApplicantTodosFragment applicantTodosFragment) {
    return Preconditions.checkNotNull(TodosListModule.provideApplicantType(applicantTodosFragment), "Cannot return null from a non-@Nullable @Provides method");
  }
}
