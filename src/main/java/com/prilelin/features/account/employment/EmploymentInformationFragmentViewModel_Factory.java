/*
 * Supplies EmploymentInformationFragmentViewModel instances to Dagger, taking an IncomeApi from
 * the provider on each get(). create wraps a provider in a factory, and
 * newEmploymentInformationFragmentViewModel builds a view model straight from an IncomeApi.
 */
package com.prilelin.features.account.employment;

import com.prilelin.api.apis.IncomeApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EmploymentInformationFragmentViewModel_Factory implements Factory<EmploymentInformationFragmentViewModel> {
  private final Provider<IncomeApi> incomeApiProvider;

  public EmploymentInformationFragmentViewModel_Factory(Provider<IncomeApi> incomeApiProvider) {
    this.incomeApiProvider = incomeApiProvider;
  }

  @Override
  public EmploymentInformationFragmentViewModel get() {
    return new EmploymentInformationFragmentViewModel(incomeApiProvider.get());
  }

  public static EmploymentInformationFragmentViewModel_Factory create(
      Provider<IncomeApi> incomeApiProvider) {
    return new EmploymentInformationFragmentViewModel_Factory(incomeApiProvider);
  }

  public static EmploymentInformationFragmentViewModel newEmploymentInformationFragmentViewModel(
      IncomeApi incomeApi) {
    return new EmploymentInformationFragmentViewModel(incomeApi);
  }
}
