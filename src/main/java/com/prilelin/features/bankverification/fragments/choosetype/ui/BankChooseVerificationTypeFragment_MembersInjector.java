/*
 * Fills the two injectable fields of BankChooseVerificationTypeFragment from providers. create
 * wraps the providers, and injectMembers takes one value from each provider per call and writes
 * them straight into the public fields, view model first and then analytics tracker. The static
 * inject methods let a caller set either field on its own.
 */
package com.prilelin.features.bankverification.fragments.choosetype.ui;

import com.prilelin.features.bankverification.fragments.choosetype.presentation.BankChooseVerificationTypeMVI.ViewIntent;
import com.prilelin.features.bankverification.fragments.choosetype.presentation.BankChooseVerificationTypeMVI.ViewState;
import com.prilelin.analytics.hub.AnalyticsTracker;
import com.prilelin.mvi.MviContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BankChooseVerificationTypeFragment_MembersInjector implements MembersInjector<BankChooseVerificationTypeFragment> {
   private final Provider<MviContract.MviViewModel<ViewIntent, ViewState>> viewModelProvider;
   private final Provider<AnalyticsTracker> analyticsHubProvider;

   public BankChooseVerificationTypeFragment_MembersInjector(Provider<MviContract.MviViewModel<ViewIntent, ViewState>> viewModelProvider, Provider<AnalyticsTracker> analyticsHubProvider) {
      this.viewModelProvider = viewModelProvider;
      this.analyticsHubProvider = analyticsHubProvider;
   }

   public static MembersInjector<BankChooseVerificationTypeFragment> create(Provider<MviContract.MviViewModel<ViewIntent, ViewState>> viewModelProvider, Provider<AnalyticsTracker> analyticsHubProvider) {
      return (MembersInjector)(new BankChooseVerificationTypeFragment_MembersInjector(viewModelProvider, analyticsHubProvider));
   }

   /**
    * Calls get() on both providers on each injection, so whether the fragment receives a new or a
    * shared instance depends on each provider.
    */
   public void injectMembers(BankChooseVerificationTypeFragment instance) {
      injectViewModel(instance, (MviContract.MviViewModel)this.viewModelProvider.get());
      injectAnalyticsHub(instance, (AnalyticsTracker)this.analyticsHubProvider.get());
   }

   public static void injectViewModel(BankChooseVerificationTypeFragment instance, MviContract.MviViewModel<ViewIntent, ViewState> viewModel) {
      // Assigns the field directly and skips the setter's null check, so a null from the provider
      // is stored and only shows up later when getViewModel throws.
      instance.viewModel = viewModel;
   }

   public static void injectAnalyticsHub(BankChooseVerificationTypeFragment instance, AnalyticsTracker analyticsHub) {
      instance.analyticsHub = analyticsHub;
   }
}
