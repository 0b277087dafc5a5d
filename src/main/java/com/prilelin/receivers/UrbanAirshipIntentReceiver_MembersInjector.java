/*
 * Dagger members injector for UrbanAirshipIntentReceiver that sets its blinkerOsNotifications
 * field. injectMembers pulls one value from the provider per call and passes it to the static
 * setter. The setter assigns the public field directly and can be called on its own.
 */
package com.prilelin.receivers;

import com.prilelin.features.osnotifications.BlinkerOsNotifications;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class UrbanAirshipIntentReceiver_MembersInjector
  implements MembersInjector<UrbanAirshipIntentReceiver>
{
  private final Provider<BlinkerOsNotifications> blinkerOsNotificationsProvider;

  public UrbanAirshipIntentReceiver_MembersInjector(Provider<BlinkerOsNotifications> blinkerOsNotificationsProvider)
  {
    this.blinkerOsNotificationsProvider = blinkerOsNotificationsProvider;
  }

  @Override
  public void injectMembers(UrbanAirshipIntentReceiver instance)
  {
    injectBlinkerOsNotifications(instance, blinkerOsNotificationsProvider.get());
  }

  public static void injectBlinkerOsNotifications(UrbanAirshipIntentReceiver instance, BlinkerOsNotifications blinkerOsNotifications)
  {
    instance.blinkerOsNotifications = blinkerOsNotifications;
  }
}
