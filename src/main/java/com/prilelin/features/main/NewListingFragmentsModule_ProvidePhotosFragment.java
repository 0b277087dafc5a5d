/*
 * Subcomponent declaration for injecting a PhotosFragment, with a Builder mapped to
 * AndroidInjector.Factory.
 */
package com.prilelin.features.main;

import com.prilelin.features.posting.PhotosFragment;

import dagger.android.AndroidInjector;

public abstract class NewListingFragmentsModule_ProvidePhotosFragment {
  private NewListingFragmentsModule_ProvidePhotosFragment() {}

  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PhotosFragmentSubcomponent.Builder builder);

  public interface PhotosFragmentSubcomponent extends AndroidInjector<PhotosFragment> {
    /**
     * Empty body, because the abstract seedInstance and build are inherited from
     * AndroidInjector.Builder.
     */
    abstract class Builder extends AndroidInjector.Builder<PhotosFragment> {}
  }
}
