/*
 * Declares a Dagger subcomponent that injects a RefiSnapActivity, with its Builder, and an
 * abstract binding that exposes that Builder as an AndroidInjector.Factory.
 */
package com.prilelin.features.prequal.snap;

import dagger.android.AndroidInjector;

public abstract class RefiSnapActivityModule_ContributeRefiSnapActivity {
  /**
   * The private constructor blocks instantiation, since the class only holds declarations.
   */
  private RefiSnapActivityModule_ContributeRefiSnapActivity() {}

  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(RefiSnapActivitySubcomponent.Builder builder);

  public interface RefiSnapActivitySubcomponent extends AndroidInjector<RefiSnapActivity> {
    abstract class Builder extends AndroidInjector.Builder<RefiSnapActivity> {}
  }
}
