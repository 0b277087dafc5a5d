/*
 * Sets the fragment's injected view model from a Dagger provider. injectMembers asks the provider
 * once per call and writes the value straight into the field that getViewModel later reads; the
 * static injectViewModel does the same with a value the caller supplies.
 */
package com.prilelin.features.todos.overview.verifycoapp.ui;

import com.prilelin.features.todos.overview.verifycoapp.data.VerifyCoAppEmailIntent;
import com.prilelin.features.todos.overview.verifycoapp.data.VerifyCoAppEmailViewState;
import com.prilelin.mvi.MviContract.MviViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VerifyCoAppEmailFragment_MembersInjector implements MembersInjector<VerifyCoAppEmailFragment> {
  private final Provider<MviViewModel<VerifyCoAppEmailIntent, VerifyCoAppEmailViewState>>
      viewModelProvider;

  public VerifyCoAppEmailFragment_MembersInjector(
      Provider<MviViewModel<VerifyCoAppEmailIntent, VerifyCoAppEmailViewState>> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<VerifyCoAppEmailFragment> create(
      Provider<MviViewModel<VerifyCoAppEmailIntent, VerifyCoAppEmailViewState>> viewModelProvider) {
    return new VerifyCoAppEmailFragment_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(VerifyCoAppEmailFragment instance) {
    // Must run before the fragment's first getViewModel call, which otherwise throws an
    // uninitialized-property exception.
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(VerifyCoAppEmailFragment instance,
      MviViewModel<VerifyCoAppEmailIntent, VerifyCoAppEmailViewState> viewModel) {
    instance.viewModel = viewModel;
  }
}
