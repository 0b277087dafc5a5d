/*
 * Dagger module that binds the VerifyEmailMVI.ViewModel interface to the injectable
 * VerifyEmailViewModel, so anything requesting the interface gets this class.
 */
package com.prilelin.features.email.verify;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class VerifyEmailModule {
    @Binds
    public abstract VerifyEmailMVI.ViewModel provideVerifyEmailViewModel(VerifyEmailViewModel viewModel);
}
