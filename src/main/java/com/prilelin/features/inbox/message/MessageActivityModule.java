/*
 * Registers MessageActivity for Dagger Android injection, with a subcomponent built from
 * MessageModule.
 */
package com.prilelin.features.inbox.message;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

@Module
public abstract class MessageActivityModule {
    @ContributesAndroidInjector(modules = MessageModule.class)
    public abstract MessageActivity provideMessageActivity();
}
