/*
 * Declares a Dagger Android binding for LoginInformationFragment: a subcomponent extending
 * AndroidInjector for that fragment, and an abstract method declaring its builder as the injector
 * factory.
 */
package com.prilelin.features.main;

import com.prilelin.features.account.logininfo.LoginInformationFragment;

import dagger.android.AndroidInjector;

public abstract class VerifyEmailFlowFragmentsModule_ProvideLoginInformationFragment {

    private VerifyEmailFlowFragmentsModule_ProvideLoginInformationFragment() {}

    /**
     * This method has no body; it only states the builder-to-factory binding.
     */
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(LoginInformationFragmentSubcomponent.Builder builder);

    public interface LoginInformationFragmentSubcomponent extends AndroidInjector<LoginInformationFragment> {
        abstract class Builder extends AndroidInjector.Builder<LoginInformationFragment> {}
    }
}
