/*
 * Declares the AndroidInjector subcomponent that injects a ReviewBillOfSaleFragment and exposes
 * its Builder as the factory that creates it.
 */
package com.prilelin.features.main;

import com.prilelin.features.todos.details.checklist.reviewbillofsale.ReviewBillOfSaleFragment;

import dagger.android.AndroidInjector;

public abstract class ReviewBillOfSaleFragmentModule_ProvideReviewBillOfSaleFragment {
  private ReviewBillOfSaleFragmentModule_ProvideReviewBillOfSaleFragment() {}

  /**
   * Abstract with no body; accepted because AndroidInjector.Builder implements
   * AndroidInjector.Factory.
   */
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ReviewBillOfSaleFragmentSubcomponent.Builder builder);

  public interface ReviewBillOfSaleFragmentSubcomponent extends AndroidInjector<ReviewBillOfSaleFragment> {
    abstract class Builder extends AndroidInjector.Builder<ReviewBillOfSaleFragment> {}
  }
}
