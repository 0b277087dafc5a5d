/*
 * Binds the SsnFormFragment subcomponent builder as an AndroidInjector.Factory, so that
 * dagger.android can build an injector for that fragment type.
 */
package com.prilelin.features.prequal.user.ssn.inject;

import com.prilelin.features.prequal.user.ssn.view.SsnFormFragment;

import dagger.android.AndroidInjector;

public abstract class SsnFormFragmentModule_ContributeSsnFormFragment {
   /**
    * The private constructor means code outside this class cannot extend or instantiate it.
    */
   private SsnFormFragmentModule_ContributeSsnFormFragment() {
   }

   abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SsnFormFragmentModule_ContributeSsnFormFragment.SsnFormFragmentSubcomponent.Builder builder);

   public interface SsnFormFragmentSubcomponent extends AndroidInjector<SsnFormFragment> {
      public abstract static class Builder extends AndroidInjector.Builder<SsnFormFragment> {
      }
   }
}
