/*
 * Registers PhotoDocumentFragment for member injection, mapping its class to the builder of the
 * subcomponent declared at the bottom.
 */
package com.prilelin.features.main;

import com.prilelin.features.account.photodocument.PhotoDocumentFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = AccountFragmentsModule_ProvidePhotoDocumentFragment.PhotoDocumentFragmentSubcomponent.class)
public abstract class AccountFragmentsModule_ProvidePhotoDocumentFragment {
  private AccountFragmentsModule_ProvidePhotoDocumentFragment() {}

  @Binds
  @IntoMap
  @ClassKey(PhotoDocumentFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      PhotoDocumentFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface PhotoDocumentFragmentSubcomponent extends AndroidInjector<PhotoDocumentFragment> {
    /**
     * Declared abstract with no body. Its create(fragment) calls seedInstance and then build, so
     * the fragment itself is available inside the subcomponent's graph.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<PhotoDocumentFragment> {}
  }
}
