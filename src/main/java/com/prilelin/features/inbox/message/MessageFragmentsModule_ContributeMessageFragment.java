/*
 * Declares a subcomponent that injects a MessageFragment, and takes its builder as the fragment's
 * Android injector factory, so each fragment gets its own injector.
 */
package com.prilelin.features.inbox.message;

import dagger.android.AndroidInjector;

abstract public class MessageFragmentsModule_ContributeMessageFragment {
  private MessageFragmentsModule_ContributeMessageFragment() {}

  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      MessageFragmentSubcomponent.Builder builder);

  public interface MessageFragmentSubcomponent extends AndroidInjector<MessageFragment> {
    abstract class Builder extends AndroidInjector.Builder<MessageFragment> {}
  }
}
