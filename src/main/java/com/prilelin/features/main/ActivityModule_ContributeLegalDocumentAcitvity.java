/*
 * Registers LegalDocumentActivity under its class in the injector map, with a subcomponent created
 * fresh each time an instance is injected.
 */
package com.prilelin.features.main;

import com.prilelin.features.legal.LegalDocumentActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityModule_ContributeLegalDocumentAcitvity.LegalDocumentActivitySubcomponent.class)
public abstract class ActivityModule_ContributeLegalDocumentAcitvity {
  /**
   * Private constructor; the class is never instantiated.
   */
  private ActivityModule_ContributeLegalDocumentAcitvity() {}

  @Binds
  @IntoMap
  @ClassKey(LegalDocumentActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      LegalDocumentActivitySubcomponent.Builder builder);

  @Subcomponent
  public interface LegalDocumentActivitySubcomponent extends AndroidInjector<LegalDocumentActivity> {
    /**
     * Abstract builder with no members: create seeds the activity into the graph and then calls
     * build.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<LegalDocumentActivity> {}
  }
}
