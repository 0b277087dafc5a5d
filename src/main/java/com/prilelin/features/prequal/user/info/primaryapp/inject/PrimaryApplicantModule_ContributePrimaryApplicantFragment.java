/*
 * Declares the per-fragment injector for PrimaryApplicantFragment: a subcomponent whose builder is
 * bound as the AndroidInjector.Factory for that fragment.
 */
package com.prilelin.features.prequal.user.info.primaryapp.inject;

import com.prilelin.features.prequal.user.info.primaryapp.view.PrimaryApplicantFragment;

import dagger.android.AndroidInjector;

public abstract class PrimaryApplicantModule_ContributePrimaryApplicantFragment {
    /**
     * The private constructor keeps the class a holder of declarations only.
     */
    private PrimaryApplicantModule_ContributePrimaryApplicantFragment() {}

    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PrimaryApplicantFragmentSubcomponent.Builder builder);

    public interface PrimaryApplicantFragmentSubcomponent extends AndroidInjector<PrimaryApplicantFragment> {
        abstract class Builder extends AndroidInjector.Builder<PrimaryApplicantFragment> {}
    }
}
