/*
 * Tells Dagger to supply EmploymentInformationFragmentViewModel wherever
 * EmploymentInformationViewModel is requested, such as the fragment's injected field.
 */
package com.prilelin.features.account.employment;

import dagger.Binds;
import dagger.Module;

@Module public abstract class EmploymentInformationModule {
    @Binds public abstract EmploymentInformationViewModel provideEmploymentInformationViewModel(
            EmploymentInformationFragmentViewModel viewModel);
}
