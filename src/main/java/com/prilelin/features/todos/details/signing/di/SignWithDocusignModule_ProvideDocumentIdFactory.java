/*
 * Supplies the document id as a boxed Integer by reading the activity from its provider and
 * calling SignWithDocusignModule.provideDocumentId.
 */
package com.prilelin.features.todos.details.signing.di;

import com.prilelin.features.todos.details.signing.ui.SignWithDocusignActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SignWithDocusignModule_ProvideDocumentIdFactory implements Factory<Integer> {
  private final Provider<SignWithDocusignActivity> signWithDocusignActivityProvider;

  public SignWithDocusignModule_ProvideDocumentIdFactory(
      Provider<SignWithDocusignActivity> signWithDocusignActivityProvider) {
    this.signWithDocusignActivityProvider = signWithDocusignActivityProvider;
  }

  @Override
  public Integer get() {
    // The int result is autoboxed to satisfy Factory<Integer>.
    return proxyProvideDocumentId(signWithDocusignActivityProvider.get());
  }

  public static SignWithDocusignModule_ProvideDocumentIdFactory create(
      Provider<SignWithDocusignActivity> signWithDocusignActivityProvider) {
    return new SignWithDocusignModule_ProvideDocumentIdFactory(signWithDocusignActivityProvider);
  }

  /**
   * Unlike the other proxies this has no null check, because the module returns a primitive int
   * that cannot be null. A negative id still throws IllegalArgumentException from the module
   * method.
   */
  public static int proxyProvideDocumentId(SignWithDocusignActivity signWithDocusignActivity) {
    return SignWithDocusignModule.provideDocumentId(signWithDocusignActivity);
  }
}
