/*
 * Supplies the FragmentActivity binding by pulling the activity from its provider on each get and
 * passing it through SignWithDocusignModule.proivideActivity. The static proxy wraps the module
 * call in a non-null check, and create builds a factory around a given provider.
 */
package com.prilelin.features.todos.details.signing.di;

import android.support.v4.app.FragmentActivity;

import com.prilelin.features.todos.details.signing.ui.SignWithDocusignActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SignWithDocusignModule_ProivideActivityFactory implements Factory<FragmentActivity> {
  /**
   * Queried on every get, so the factory keeps no cached activity of its own.
   */
  private final Provider<SignWithDocusignActivity> signWithDocusignActivityProvider;

  public SignWithDocusignModule_ProivideActivityFactory(
      Provider<SignWithDocusignActivity> signWithDocusignActivityProvider) {
    this.signWithDocusignActivityProvider = signWithDocusignActivityProvider;
  }

  @Override
  public FragmentActivity get() {
    return proxyProivideActivity(signWithDocusignActivityProvider.get());
  }

  public static SignWithDocusignModule_ProivideActivityFactory create(
      Provider<SignWithDocusignActivity> signWithDocusignActivityProvider) {
    return new SignWithDocusignModule_ProivideActivityFactory(signWithDocusignActivityProvider);
  }

  public static FragmentActivity proxyProivideActivity(
      SignWithDocusignActivity signWithDocusignActivity) {
    return Preconditions.checkNotNull(
        SignWithDocusignModule.proivideActivity(signWithDocusignActivity),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
