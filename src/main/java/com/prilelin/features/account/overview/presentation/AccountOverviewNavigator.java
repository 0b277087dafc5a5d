/*
 * Navigation actions the driver calls while handling intents, one method per destination or
 * sign-out.
 */
package com.prilelin.features.account.overview.presentation;

public interface AccountOverviewNavigator {

  void openVerifications();

  void openAccount();

  void openPublicProfile(int userId);

  void openSignUpSignIn();

  void openSupport();

  void openDevSettings();

  void signOut();
}
