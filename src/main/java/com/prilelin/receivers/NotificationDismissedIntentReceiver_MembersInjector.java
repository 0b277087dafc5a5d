/*
 * Dagger members injector that fills the receiver's blinkerOsNotifications field from a provider.
 * injectMembers asks the provider once per call and hands the value to the static setter. The
 * setter writes the public field directly and can also be called on its own with any instance.
 */
package com.prilelin.receivers;

import com.prilelin.features.osnotifications.BlinkerOsNotifications;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class NotificationDismissedIntentReceiver_MembersInjector
  implements MembersInjector<NotificationDismissedIntentReceiver>
{
  private final Provider<BlinkerOsNotifications> blinkerOsNotificationsProvider;

  public NotificationDismissedIntentReceiver_MembersInjector(Provider<BlinkerOsNotifications> blinkerOsNotificationsProvider)
  {
    this.blinkerOsNotificationsProvider = blinkerOsNotificationsProvider;
  }

  @Override
  public void injectMembers(NotificationDismissedIntentReceiver instance)
  {
    injectBlinkerOsNotifications(instance, blinkerOsNotificationsProvider.get());
  }

  public static void injectBlinkerOsNotifications(NotificationDismissedIntentReceiver instance, BlinkerOsNotifications blinkerOsNotifications)
  {
    instance.blinkerOsNotifications = blinkerOsNotifications;
  }
}
