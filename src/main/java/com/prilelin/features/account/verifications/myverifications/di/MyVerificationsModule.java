/*
 * Supplies the verifications screen's view model for injection. myVerificationsViewModel asks
 * ViewModelProviders for a MyVerificationsViewModelImpl tied to the activity and built by the
 * given factory, then returns it as the generic MVI view model interface.
 */
package com.prilelin.features.account.verifications.myverifications.di;

import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProvider;
import android.arch.lifecycle.ViewModelProviders;
import android.support.v4.app.FragmentActivity;

import com.prilelin.features.account.verifications.myverifications.domain.MyVerificationsManager;
import com.prilelin.features.account.verifications.myverifications.domain.MyVerificationsManagerImpl;
import com.prilelin.features.account.verifications.myverifications.presentation.MyVerificationsMVI;
import com.prilelin.features.account.verifications.myverifications.presentation.MyVerificationsViewModelImpl;
import com.prilelin.features.account.verifications.myverifications.ui.MyVerificationsActivity;
import com.prilelin.mvi.MviContract;

import kotlin.jvm.internal.Intrinsics;

public final class MyVerificationsModule {
  public static final MyVerificationsModule INSTANCE;

  /**
   * Because the instance comes from the activity's ViewModelStore, repeated calls with the same
   * activity return the stored instance instead of building a new one.
   */
  public static final MviContract.MviViewModel<MyVerificationsMVI.ViewIntent, MyVerificationsMVI.ViewState> myVerificationsViewModel(
      ViewModelProvider.Factory factory, MyVerificationsActivity activity) {
    Intrinsics.checkParameterIsNotNull(factory, "factory");
    Intrinsics.checkParameterIsNotNull(activity, "activity");
    MyVerificationsViewModelImpl vm =
        ViewModelProviders.of(activity, factory)
            .get(MyVerificationsViewModelImpl.class);
    Intrinsics.checkExpressionValueIsNotNull(vm, "ViewModelProviders.of(ac…iewModelImpl::class.java)");
    // The raw cast relies on MyVerificationsViewModelImpl implementing MviViewModel with these
    // intent and state types.
    return (MviContract.MviViewModel) vm;
  }

  private MyVerificationsModule() {}

  static {
    MyVerificationsModule myVerificationsModule = new MyVerificationsModule();
    INSTANCE = myVerificationsModule;
  }

  /**
   * Bodiless methods that map each implementation parameter to the abstract type it returns.
   */
  public abstract static class MyVerificationsBindingsModule {
    public abstract ViewModel bindViewModel(MyVerificationsViewModelImpl viewModel);

    public abstract MyVerificationsManager bindManager(MyVerificationsManagerImpl manager);
  }
}
