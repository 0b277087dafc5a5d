/*
 * Supplies a FragmentActivity by taking the current LegalDocumentActivity from its provider and
 * passing it through LegalDocumentActivityModule.provideActivity. get delegates to
 * proxyProvideActivity. That method does not return null: a null result raises a
 * NullPointerException with the given message.
 */
package com.prilelin.features.legal;

import android.support.v4.app.FragmentActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LegalDocumentActivityModule_ProvideActivityFactory implements Factory<FragmentActivity> {
  private final Provider<LegalDocumentActivity> legalDocumentActivityProvider;

  public LegalDocumentActivityModule_ProvideActivityFactory(
      Provider<LegalDocumentActivity> legalDocumentActivityProvider) {
    this.legalDocumentActivityProvider = legalDocumentActivityProvider;
  }

  @Override
  public FragmentActivity get() {
    return proxyProvideActivity(legalDocumentActivityProvider.get());
  }

  public static LegalDocumentActivityModule_ProvideActivityFactory create(
      Provider<LegalDocumentActivity> legalDocumentActivityProvider) {
    return new LegalDocumentActivityModule_ProvideActivityFactory(legalDocumentActivityProvider);
  }

  /** Proxies {@link LegalDocumentActivityModule#provideActivity(LegalDocumentActivity)} */
  public static FragmentActivity proxyProvideActivity(LegalDocumentActivity legalDocumentActivity) {
    // provideActivity returns its argument unchanged, so this check fails exactly when the
    // provider yields null.
    return Preconditions.checkNotNull(
        LegalDocumentActivityModule.provideActivity(legalDocumentActivity),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
