/*
 * Supplies OfferAuthorizeCopy from the module and needs no other dependency, because the module
 * only returns its copy singleton. Both get() and the static proxy go through checkNotNull, so a
 * null would surface as a NullPointerException.
 */
package com.prilelin.features.todos.details.offerauthorize.di;

import com.prilelin.features.todos.details.offerauthorize.presentation.OfferAuthorizeCopy;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OfferAuthorizeModule_ProvideOfferAuthorizeCopyFactory implements Factory<OfferAuthorizeCopy> {
  private final OfferAuthorizeModule module;

  public OfferAuthorizeModule_ProvideOfferAuthorizeCopyFactory(OfferAuthorizeModule module) {
    this.module = module;
  }

  /**
   * Repeated calls return the same singleton, because the module method builds nothing.
   */
  @Override
  public OfferAuthorizeCopy get() {
    return proxyProvideOfferAuthorizeCopy(module);
  }

  public static OfferAuthorizeModule_ProvideOfferAuthorizeCopyFactory create(
      OfferAuthorizeModule module) {
    return new OfferAuthorizeModule_ProvideOfferAuthorizeCopyFactory(module);
  }

  public static OfferAuthorizeCopy proxyProvideOfferAuthorizeCopy(OfferAuthorizeModule instance) {
    return Preconditions.checkNotNull(
        instance.provideOfferAuthorizeCopy(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
