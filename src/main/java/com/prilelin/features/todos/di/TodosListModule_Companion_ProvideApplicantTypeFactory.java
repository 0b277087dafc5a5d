package com.prilelin.features.todos.di;

import com.prilelin.api.models.ApplicantType;
import com.prilelin.features.todos.overview.ui.ApplicantTodosFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TodosListModule_Companion_ProvideApplicantTypeFactory implements Factory<ApplicantType> {
  private final TodosListModule.Companion module;

  private final Provider<ApplicantTodosFragment> applicantTodosFragmentProvider;

  public TodosListModule_Companion_ProvideApplicantTypeFactory(TodosListModule.Companion module,
      Provider<ApplicantTodosFragment> applicantTodosFragmentProvider) {
    this.module = module;
    this.applicantTodosFragmentProvider = applicantTodosFragmentProvider;
  }

  @Override
  public ApplicantType get() {
    return proxyProvideApplicantType(module, applicantTodosFragmentProvider.get());
  }

  public static TodosListModule_Companion_ProvideApplicantTypeFactory create(
      TodosListModule.Companion module,
      Provider<ApplicantTodosFragment> applicantTodosFragmentProvider) {
    return new TodosListModule_Companion_ProvideApplicantTypeFactory(module, applicantTodosFragmentProvider);
  }

  public static ApplicantType proxyProvideApplicantType(TodosListModule.Companion instance,
      ApplicantTodosFragment applicantTodosFragment) {
    // A null fragment throws inside provideApplicantType, and a null ApplicantType read from the
    // fragment throws NullPointerException here.
    return Preconditions.checkNotNull(instance.provideApplicantType(applicantTodosFragment), "Cannot return null from a non-@Nullable @Provides method");
  }
}
