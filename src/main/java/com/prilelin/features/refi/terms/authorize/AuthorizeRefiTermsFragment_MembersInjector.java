/*
 * Dagger members injector for AuthorizeRefiTermsFragment. injectMembers fetches the view model and
 * then the colour provider from their providers at call time, and assigns each through a static
 * helper.
 */
package com.prilelin.features.refi.terms.authorize;

import com.prilelin.android.common.resources.ColorProvider;
import com.prilelin.mvi.core.viewmodel.MviViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the fragment's view model and colour provider fields directly, so both must stay non-private.
 */
public final class AuthorizeRefiTermsFragment_MembersInjector implements MembersInjector<AuthorizeRefiTermsFragment> {
  /**
   * Held as providers, so each injectMembers call gets whatever instance the bindings supply at
   * that time.
   */
  private final Provider<MviViewModel<AuthorizeRefiTermsView.Intents, AuthorizeRefiTermsView.ViewState, AuthorizeRefiTermsDrivers.Response>> viewModelProvider;
  private final Provider<ColorProvider> colorProvider;

  public AuthorizeRefiTermsFragment_MembersInjector(
      Provider<MviViewModel<AuthorizeRefiTermsView.Intents, AuthorizeRefiTermsView.ViewState, AuthorizeRefiTermsDrivers.Response>> viewModelProvider,
      Provider<ColorProvider> colorProvider) {
    this.viewModelProvider = viewModelProvider;
    this.colorProvider = colorProvider;
  }

  @Override
  public void injectMembers(AuthorizeRefiTermsFragment instance) {
    // Both are plain assignments with no null check, so calling injectMembers again overwrites
    // them.
    injectViewModel(instance, viewModelProvider.get());
    injectColorProvider(instance, colorProvider.get());
  }

  public static void injectViewModel(AuthorizeRefiTermsFragment instance,
      MviViewModel<AuthorizeRefiTermsView.Intents, AuthorizeRefiTermsView.ViewState, AuthorizeRefiTermsDrivers.Response> viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectColorProvider(AuthorizeRefiTermsFragment instance, ColorProvider colorProvider) {
    instance.colorProvider = colorProvider;
  }
}
