/*
 * Pairs AuthorizeRefiTermsActivity's injector subcomponent with a method that exposes the
 * subcomponent's Builder as the injector factory for that activity.
 */
package com.prilelin.features.main;

import com.prilelin.features.refi.terms.authorize.AuthorizeRefiTermsActivity;

import dagger.android.AndroidInjector;

/**
 * The injector subcomponent that ActivityModule.provideAuthorizeRefiTermsActivity() declares; the holder has no instances.
 */
public abstract class ActivityModule_ProvideAuthorizeRefiTermsActivity {
  private ActivityModule_ProvideAuthorizeRefiTermsActivity() {}

  /**
   * Type-checks because AndroidInjector.Builder implements AndroidInjector.Factory, so the Builder
   * passed in is itself the factory returned.
   */
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AuthorizeRefiTermsActivitySubcomponent.Builder builder);

  public interface AuthorizeRefiTermsActivitySubcomponent extends AndroidInjector<AuthorizeRefiTermsActivity> {
    abstract class Builder extends AndroidInjector.Builder<AuthorizeRefiTermsActivity> {}
  }
}
