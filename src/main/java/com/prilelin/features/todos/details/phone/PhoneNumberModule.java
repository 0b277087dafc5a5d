/*
 * Makes every injection site that asks for PhoneNumberViewModel receive a
 * PhoneNumberFragmentViewModel.
 */
package com.prilelin.features.todos.details.phone;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class PhoneNumberModule {

    @Binds
    public abstract PhoneNumberViewModel providePhoneNumberViewModel(PhoneNumberFragmentViewModel viewModel);
}
