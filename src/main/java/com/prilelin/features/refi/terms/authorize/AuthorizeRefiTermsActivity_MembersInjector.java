/*
 * Dagger members injector for AuthorizeRefiTermsActivity. injectMembers takes one value from each
 * provider at call time, the fragment injector first and then the parent view model, and passes
 * each to a static helper. Kotlin lateinit exposes the backing field with the property's
 * visibility, which lets these Java assignments reach both properties.
 */
package com.prilelin.features.refi.terms.authorize;

import android.support.v4.app.Fragment;

import com.prilelin.mvi.viewmodel.NavigatingViewModel;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

/**
 * Sets the activity's fragment injector and parent view model fields directly, so both must stay non-private.
 */
public final class AuthorizeRefiTermsActivity_MembersInjector implements MembersInjector<AuthorizeRefiTermsActivity> {
  /**
   * Held as providers, so each injectMembers call gets whatever instance the bindings supply at
   * that time.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;
  private final Provider<NavigatingViewModel<AuthorizeRefiTermsParentView.Intents, AuthorizeRefiTermsParentView.ViewState,
      AuthorizeRefiTermsParentDrivers.Response, AuthorizeRefiTermsParentNavigation.NavCommand>> viewModelProvider;

  public AuthorizeRefiTermsActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<NavigatingViewModel<AuthorizeRefiTermsParentView.Intents, AuthorizeRefiTermsParentView.ViewState,
          AuthorizeRefiTermsParentDrivers.Response, AuthorizeRefiTermsParentNavigation.NavCommand>> viewModelProvider) {
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public void injectMembers(AuthorizeRefiTermsActivity instance) {
    // Until this runs, reading either lateinit property throws
    // UninitializedPropertyAccessException.
    injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectSupportFragmentInjector(AuthorizeRefiTermsActivity instance,
      DispatchingAndroidInjector<Fragment> supportFragmentInjector) {
    instance.supportFragmentInjector = supportFragmentInjector;
  }

  public static void injectViewModel(AuthorizeRefiTermsActivity instance,
      NavigatingViewModel<AuthorizeRefiTermsParentView.Intents, AuthorizeRefiTermsParentView.ViewState,
          AuthorizeRefiTermsParentDrivers.Response, AuthorizeRefiTermsParentNavigation.NavCommand> viewModel) {
    // Replaces any view model already set, with no null check.
    instance.viewModel = viewModel;
  }
}
