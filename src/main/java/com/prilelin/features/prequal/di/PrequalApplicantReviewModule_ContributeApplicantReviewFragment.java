/*
 * Declares a subcomponent that injects ApplicantReviewFragment, plus an abstract method that takes
 * its Builder and returns it as the AndroidInjector factory for that fragment; the private
 * constructor prevents instances.
 */
package com.prilelin.features.prequal.di;

import com.prilelin.features.prequal.review.ui.ApplicantReviewFragment;

import dagger.android.AndroidInjector;

abstract public class PrequalApplicantReviewModule_ContributeApplicantReviewFragment {
    private PrequalApplicantReviewModule_ContributeApplicantReviewFragment() { }
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory( ApplicantReviewFragmentSubcomponent.Builder factory);

    public interface ApplicantReviewFragmentSubcomponent extends AndroidInjector<ApplicantReviewFragment> {
        abstract class Builder extends AndroidInjector.Builder<ApplicantReviewFragment> { }
    }
}
