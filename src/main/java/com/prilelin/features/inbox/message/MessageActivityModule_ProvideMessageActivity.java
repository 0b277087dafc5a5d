/*
 * Connects MessageActivity to Dagger's class-keyed map of injector factories. It binds the
 * subcomponent builder as the factory for MessageActivity, and that subcomponent installs
 * MessageModule.
 */
package com.prilelin.features.inbox.message;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Dagger module generated for {@link MessageActivityModule#provideMessageActivity()}.
 */
@Module(
  subcomponents = MessageActivityModule_ProvideMessageActivity.MessageActivitySubcomponent.class
)
public abstract class MessageActivityModule_ProvideMessageActivity {
  /**
   * Never instantiated; Dagger uses only its annotations and its abstract binding.
   */
  private MessageActivityModule_ProvideMessageActivity() {}

  /**
   * Putting the builder into the map under MessageActivity.class lets a dispatching injector find
   * this factory when a MessageActivity is injected.
   */
  @Binds
  @IntoMap
  @ClassKey(MessageActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(MessageActivitySubcomponent.Builder builder);

  @Subcomponent(
    modules = MessageModule.class
  )
  public interface MessageActivitySubcomponent extends AndroidInjector<MessageActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<MessageActivity> {}
  }
}
