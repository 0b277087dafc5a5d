/*
 * Registers HtmlActivity with a factory keyed by HtmlActivity.class that builds a one-instance
 * injection subcomponent.
 */
package com.prilelin.features.main;

import com.prilelin.reusable.HtmlActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Naming the subcomponent in the module attaches it to whichever component installs the module,
 * and that component supplies all of its dependencies.
 */
@Module(subcomponents = ActivityModule_ContributeHtmlActivity.HtmlActivitySubcomponent.class)
public abstract class ActivityModule_ContributeHtmlActivity {
  private ActivityModule_ContributeHtmlActivity() {}

  @Binds
  @IntoMap
  @ClassKey(HtmlActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      HtmlActivitySubcomponent.Builder builder);

  @Subcomponent
  public interface HtmlActivitySubcomponent extends AndroidInjector<HtmlActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<HtmlActivity> {}
  }
}
