/*
 * Dagger Factory that builds the verifications view model on demand. get reads a
 * ViewModelProvider.Factory and the activity from their providers and passes both through
 * proxyMyVerificationsViewModel to MyVerificationsModule.myVerificationsViewModel. The static
 * create and proxy methods let callers build the factory, or run the provision, without an
 * existing instance.
 */
package com.prilelin.features.account.verifications.myverifications.di;

import android.arch.lifecycle.ViewModelProvider;

import com.prilelin.features.account.verifications.myverifications.presentation.MyVerificationsMVI;
import com.prilelin.features.account.verifications.myverifications.ui.MyVerificationsActivity;
import com.prilelin.mvi.MviContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MyVerificationsModule_MyVerificationsViewModelFactory
    implements Factory<MviContract.MviViewModel<MyVerificationsMVI.ViewIntent, MyVerificationsMVI.ViewState>> {
  public MyVerificationsModule_MyVerificationsViewModelFactory(
      Provider<ViewModelProvider.Factory> factoryProvider, Provider<MyVerificationsActivity> activityProvider) {
    this.factoryProvider = factoryProvider;
    this.activityProvider = activityProvider;
  }

  @Override
  public MviContract.MviViewModel<MyVerificationsMVI.ViewIntent, MyVerificationsMVI.ViewState> get() {
    // Both providers are read again on every call, so the inputs can differ between calls, while
    // the view model itself still comes from the activity's store.
    return proxyMyVerificationsViewModel(this.factoryProvider.get(), this.activityProvider.get());
  }

  public static MyVerificationsModule_MyVerificationsViewModelFactory create(
      Provider<ViewModelProvider.Factory> factoryProvider, Provider<MyVerificationsActivity> activityProvider) {
    return new MyVerificationsModule_MyVerificationsViewModelFactory(factoryProvider, activityProvider);
  }

  public static MviContract.MviViewModel<MyVerificationsMVI.ViewIntent, MyVerificationsMVI.ViewState> proxyMyVerificationsViewModel(
      ViewModelProvider.Factory factory, MyVerificationsActivity activity) {
    // A null from the module method fails here with this message rather than being handed to
    // whatever requested the view model.
    return Preconditions.checkNotNull(MyVerificationsModule.myVerificationsViewModel(factory, activity),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  private final Provider<ViewModelProvider.Factory> factoryProvider;
  private final Provider<MyVerificationsActivity> activityProvider;
}
