/*
 * Declares the dagger-android subcomponent and its builder for injecting a
 * NotificationDismissedIntentReceiver, with no bindings of its own.
 */
package com.prilelin.di;

import com.prilelin.receivers.NotificationDismissedIntentReceiver;

import dagger.android.AndroidInjector;

public abstract class NotificationDismissedReceiverModule {

    public interface NotificationDismissedReceiverSubcomponent extends AndroidInjector<NotificationDismissedIntentReceiver> {
        abstract class Builder extends AndroidInjector.Builder<NotificationDismissedIntentReceiver> {
        }
    }
}
