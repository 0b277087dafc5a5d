/*
 * Declares a Dagger Android binding for VerifyEmailFragment: a subcomponent and its builder, plus
 * an abstract method that declares the builder as the fragment's AndroidInjector factory.
 */
package com.prilelin.features.main;

import com.prilelin.features.email.verify.VerifyEmailFragment;

import dagger.android.AndroidInjector;

public abstract class VerificationOnboardingFragmentsModule_ProvideVerifyEmailFragment {

    /**
     * The private constructor means this class cannot be instantiated.
     */
    private VerificationOnboardingFragmentsModule_ProvideVerifyEmailFragment() {}

    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(VerifyEmailFragmentSubcomponent.Builder builder);

    public interface VerifyEmailFragmentSubcomponent extends AndroidInjector<VerifyEmailFragment> {
        abstract class Builder extends AndroidInjector.Builder<VerifyEmailFragment> {}
    }
}
