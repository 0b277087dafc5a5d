/*
 * Declares the subcomponent for injecting ReviewTermsFragment and maps its Builder to
 * AndroidInjector.Factory.
 */
package com.prilelin.features.main;

import com.prilelin.features.refi.terms.review.ReviewTermsFragment;

import dagger.android.AndroidInjector;

public abstract class RefiReviewTermsFragmentsModule_ProvideReviewTermsFragment {
  private RefiReviewTermsFragmentsModule_ProvideReviewTermsFragment() {}

  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ReviewTermsFragmentSubcomponent.Builder builder);

  /**
   * Its only member is the inject(ReviewTermsFragment) method inherited from AndroidInjector.
   */
  public interface ReviewTermsFragmentSubcomponent extends AndroidInjector<ReviewTermsFragment> {
    abstract class Builder extends AndroidInjector.Builder<ReviewTermsFragment> {}
  }
}
