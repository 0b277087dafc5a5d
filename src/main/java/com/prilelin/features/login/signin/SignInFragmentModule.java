/*
 * Binds requests for SignInViewModel to the concrete SignInFragmentViewModel.
 */
package com.prilelin.features.login.signin;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class SignInFragmentModule {
	@Binds
	public abstract SignInViewModel provideSignInViewModel(SignInFragmentViewModel signInViewModel);
}
