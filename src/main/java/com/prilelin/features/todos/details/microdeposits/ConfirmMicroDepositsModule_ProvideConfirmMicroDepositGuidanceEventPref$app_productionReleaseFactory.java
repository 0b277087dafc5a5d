/*
 * Dagger factory for the confirm-microdeposit guidance preference. get reads SharedPreferences
 * from its provider and passes them to the module, which wraps them in a new
 * ConfirmMicroDepositGuidanceEventPref. The proxy rejects a null result with an exception.
 */
package com.prilelin.features.todos.details.microdeposits;

import android.content.SharedPreferences;

import com.prilelin.data.prefs.guidanceprefs.ConfirmMicroDepositGuidanceEventPref;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConfirmMicroDepositsModule_ProvideConfirmMicroDepositGuidanceEventPref$app_productionReleaseFactory implements Factory<ConfirmMicroDepositGuidanceEventPref> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public ConfirmMicroDepositsModule_ProvideConfirmMicroDepositGuidanceEventPref$app_productionReleaseFactory(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  /**
   * Nothing is cached here, so every call builds a new preference object around the current
   * SharedPreferences.
   */
  @Override
  public ConfirmMicroDepositGuidanceEventPref get() {
    return proxyProvideConfirmMicroDepositGuidanceEventPref$app_productionRelease(sharedPreferencesProvider.get());
  }

  public static ConfirmMicroDepositsModule_ProvideConfirmMicroDepositGuidanceEventPref$app_productionReleaseFactory create(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new ConfirmMicroDepositsModule_ProvideConfirmMicroDepositGuidanceEventPref$app_productionReleaseFactory(sharedPreferencesProvider);
  }

  /**
   * Can also be called directly with ready SharedPreferences, bypassing the provider.
   */
  public static ConfirmMicroDepositGuidanceEventPref proxyProvideConfirmMicroDepositGuidanceEventPref$app_productionRelease(
      SharedPreferences sharedPreferences) {
    return Preconditions.checkNotNull(ConfirmMicroDepositsModule.provideConfirmMicroDepositGuidanceEventPref$app_productionRelease(sharedPreferences), "Cannot return null from a non-@Nullable @Provides method");
  }
}
