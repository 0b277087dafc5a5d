/*
 * Supplies the SignDocumentType by fetching the activity from its provider on each get and asking
 * SignWithDocusignModule.provideDocumentType for that activity's type. The static proxy throws
 * NullPointerException on a null result, so a missing type fails here and not later in the fetcher
 * switch.
 */
package com.prilelin.features.todos.details.signing.di;

import com.prilelin.features.todos.details.signing.domain.SignDocumentType;
import com.prilelin.features.todos.details.signing.ui.SignWithDocusignActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SignWithDocusignModule_ProvideDocumentTypeFactory
    implements Factory<SignDocumentType> {
  /**
   * Read on each get, so whichever activity the provider returns decides the type.
   */
  private final Provider<SignWithDocusignActivity> signWithDocusignActivityProvider;

  public SignWithDocusignModule_ProvideDocumentTypeFactory(
      Provider<SignWithDocusignActivity> signWithDocusignActivityProvider) {
    this.signWithDocusignActivityProvider = signWithDocusignActivityProvider;
  }

  @Override
  public SignDocumentType get() {
    return proxyProvideDocumentType(signWithDocusignActivityProvider.get());
  }

  public static SignWithDocusignModule_ProvideDocumentTypeFactory create(
      Provider<SignWithDocusignActivity> signWithDocusignActivityProvider) {
    return new SignWithDocusignModule_ProvideDocumentTypeFactory(signWithDocusignActivityProvider);
  }

  public static SignDocumentType proxyProvideDocumentType(
      SignWithDocusignActivity signWithDocusignActivity) {
    return Preconditions.checkNotNull(
        SignWithDocusignModule.provideDocumentType(signWithDocusignActivity),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
