/*
 * Provides the view model and the guidance preference for the microdeposit screen through static
 * methods on a singleton module. The view model comes from ViewModelProviders scoped to the
 * activity, so the same ConfirmMicroDepositsFragmentViewModel is returned for that activity. The
 * nested abstract module declares a binding of the concrete class as a ViewModel for the factory
 * to use.
 */
package com.prilelin.features.todos.details.microdeposits;

import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProviders;
import android.arch.lifecycle.ViewModelProvider;
import android.content.SharedPreferences;
import android.support.v4.app.FragmentActivity;

import com.prilelin.data.prefs.guidanceprefs.ConfirmMicroDepositGuidanceEventPref;

import kotlin.jvm.internal.Intrinsics;

public final class ConfirmMicroDepositsModule {
   public static final ConfirmMicroDepositsModule INSTANCE = new ConfirmMicroDepositsModule();

   private ConfirmMicroDepositsModule() {
   }

   public static final ConfirmMicroDepositsViewModel provideConfirmMicrDepositsViewModel$app_productionRelease(ViewModelProvider.Factory factory, FragmentActivity activity) {
      Intrinsics.checkParameterIsNotNull(factory, "factory");
      Intrinsics.checkParameterIsNotNull(activity, "activity");
      // The factory builds the instance on the first request, and later requests from the same
      // activity reuse it.
      ViewModel viewModel = ViewModelProviders.of(activity, factory).get(ConfirmMicroDepositsFragmentViewModel.class);
      Intrinsics.checkExpressionValueIsNotNull(viewModel, "ViewModelProviders.of(ac…entViewModel::class.java)");
      return (ConfirmMicroDepositsViewModel)viewModel;
   }

   /**
    * Each call creates a new preference wrapper around the given SharedPreferences.
    */
   public static final ConfirmMicroDepositGuidanceEventPref provideConfirmMicroDepositGuidanceEventPref$app_productionRelease(SharedPreferences sharedPreferences) {
      Intrinsics.checkParameterIsNotNull(sharedPreferences, "sharedPreferences");
      return new ConfirmMicroDepositGuidanceEventPref(sharedPreferences);
   }

   /**
    * Holds only an abstract declaration, so it carries no state or logic of its own.
    */
   public abstract static class ConfirmMicroDepositBindingsModule {
      public abstract ViewModel bindViewModel(ConfirmMicroDepositsFragmentViewModel confirmMicroDepositsFragmentViewModel);
   }
}
