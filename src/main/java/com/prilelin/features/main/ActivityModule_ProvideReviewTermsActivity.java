/*
 * Pairs ReviewRefiTermsActivity's injector subcomponent with a method that exposes the
 * subcomponent's Builder as that activity's injector factory.
 */
package com.prilelin.features.main;

import com.prilelin.features.refi.terms.review.ReviewRefiTermsActivity;

import dagger.android.AndroidInjector;

/**
 * The injector subcomponent that ActivityModule.provideReviewTermsActivity() declares; the holder has no instances.
 */
public abstract class ActivityModule_ProvideReviewTermsActivity {
  private ActivityModule_ProvideReviewTermsActivity() {}

  /**
   * Type-checks because AndroidInjector.Builder implements AndroidInjector.Factory, so the Builder
   * passed in is itself the factory returned.
   */
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ReviewRefiTermsActivitySubcomponent.Builder builder);

  public interface ReviewRefiTermsActivitySubcomponent extends AndroidInjector<ReviewRefiTermsActivity> {
    abstract class Builder extends AndroidInjector.Builder<ReviewRefiTermsActivity> {}
  }
}
