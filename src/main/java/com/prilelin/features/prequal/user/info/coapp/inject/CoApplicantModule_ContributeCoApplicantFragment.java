/*
 * Declares a Dagger subcomponent whose AndroidInjector injects CoApplicantFragment, and binds the
 * subcomponent's Builder as the injector factory for that fragment type.
 */
package com.prilelin.features.prequal.user.info.coapp.inject;

import com.prilelin.features.prequal.user.info.coapp.view.CoApplicantFragment;

import dagger.android.AndroidInjector;

public abstract class CoApplicantModule_ContributeCoApplicantFragment {
   /**
    * The class only holds declarations and is never instantiated.
    */
   private CoApplicantModule_ContributeCoApplicantFragment() {
   }

   abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(CoApplicantModule_ContributeCoApplicantFragment.CoApplicantFragmentSubcomponent.Builder builder);

   public interface CoApplicantFragmentSubcomponent extends AndroidInjector<CoApplicantFragment> {
      abstract static class Builder extends AndroidInjector.Builder<CoApplicantFragment> {
      }
   }
}
