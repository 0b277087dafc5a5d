/*
 * Tells Dagger to supply SignUpFragmentViewModel wherever SignUpViewModel is injected.
 */
package com.prilelin.features.login.signup;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class SignUpFragmentModule {

    @Binds
    public abstract SignUpViewModel provideViewModel(SignUpFragmentViewModel viewModel);
}
