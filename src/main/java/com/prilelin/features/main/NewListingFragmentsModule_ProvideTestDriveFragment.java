/*
 * Injector subcomponent for TestDriveFragment, with its Builder bound as the factory that creates
 * it.
 */
package com.prilelin.features.main;

import com.prilelin.features.posting.TestDriveFragment;

import dagger.android.AndroidInjector;

public abstract class NewListingFragmentsModule_ProvideTestDriveFragment {
  private NewListingFragmentsModule_ProvideTestDriveFragment() {}

  /**
   * Takes the Builder and returns it typed as a wildcard AndroidInjector.Factory, with no body of
   * its own.
   */
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(TestDriveFragmentSubcomponent.Builder builder);

  public interface TestDriveFragmentSubcomponent extends AndroidInjector<TestDriveFragment> {
    abstract class Builder extends AndroidInjector.Builder<TestDriveFragment> {}
  }
}
