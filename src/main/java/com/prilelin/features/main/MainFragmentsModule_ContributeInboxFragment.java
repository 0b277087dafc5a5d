/*
 * Declares the Dagger Android binding for InboxFragment: a subcomponent injecting that fragment,
 * whose abstract Builder is bound as the fragment's injector factory.
 */
package com.prilelin.features.main;

import com.prilelin.features.inbox2.view.InboxFragment;

import dagger.android.AndroidInjector;

public abstract class MainFragmentsModule_ContributeInboxFragment {
  private MainFragmentsModule_ContributeInboxFragment() {
  }

  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(InboxFragmentSubcomponent.Builder builder);

  public interface InboxFragmentSubcomponent extends AndroidInjector<InboxFragment> {
    abstract class Builder extends AndroidInjector.Builder<InboxFragment> {
    }
  }
}
