/*
 * Declares the dagger-android subcomponent and its builder for injecting an
 * UrbanAirshipIntentReceiver, with no bindings of its own.
 */
package com.prilelin.di;

import com.prilelin.receivers.UrbanAirshipIntentReceiver;

import dagger.android.AndroidInjector;

public abstract class UrbanAirshipReceiverModule {

    public interface UrbanAirshipReceiverSubcomponent extends AndroidInjector<UrbanAirshipIntentReceiver> {
        abstract class Builder extends AndroidInjector.Builder<UrbanAirshipIntentReceiver> {
        }
    }
}
