/*
 * Holds the fixed analytics events for the account overview and its support actions as static
 * constants. They are created once, when the class is first loaded, so a caller such as the driver
 * hands the tracker the same event object on every click.
 */
package com.prilelin.features.account.overview.presentation;

import com.prilelin.analytics.event.AnalyticsEvent;

public final class AccountOverviewAnalyticsEvents {

  /**
   * Private, so INSTANCE is the only object of this class.
   */
  private AccountOverviewAnalyticsEvents(){

  }

  public final static AccountOverviewAnalyticsEvents INSTANCE;

  public final static AnalyticsEvent verificationsClicked;
  public final static AnalyticsEvent accountClicked;
  public final static AnalyticsEvent menuSignUpSignInClicked;
  public final static AnalyticsEvent supportClicked;
  public final static AnalyticsEvent emailSupportClicked;
  public final static AnalyticsEvent callSupportClicked;
  public final static AnalyticsEvent initiateCallSupportClicked;
  public final static AnalyticsEvent provideFeedbackClicked;
  public final static AnalyticsEvent requestInfoClicked;
  public final static AnalyticsEvent faqClicked;
  public final static AnalyticsEvent contactSupportClicked;
  public final static AnalyticsEvent privacyPolicyFromSupportClicked;
  public final static AnalyticsEvent tosFromSupportClicked;

  static {
    // The static initializer runs once, when the class is loaded, and sets INSTANCE and every
    // event before any of these fields can be read.
    AccountOverviewAnalyticsEvents instance = new AccountOverviewAnalyticsEvents();
    INSTANCE = instance;
    // Each string is the event name the tracker receives. Editing one changes how that click is
    // reported, even though the field name stays the same.
    verificationsClicked = new AnalyticsEvent("Account - Verifications tapped");
    accountClicked = new AnalyticsEvent("Account clicked");
    menuSignUpSignInClicked = new AnalyticsEvent("Menu - Sign up Sign in Clicked");
    supportClicked = new AnalyticsEvent("Support clicked");
    emailSupportClicked = new AnalyticsEvent("Email support clicked");
    callSupportClicked = new AnalyticsEvent("Call support clicked");
    initiateCallSupportClicked = new AnalyticsEvent("Call support request clicked");
    provideFeedbackClicked = new AnalyticsEvent("Provide feedback clicked");
    requestInfoClicked = new AnalyticsEvent("Request info clicked");
    faqClicked = new AnalyticsEvent("FAQ clicked");
    contactSupportClicked = new AnalyticsEvent("Contact support clicked");
    privacyPolicyFromSupportClicked = new AnalyticsEvent("Privacy policy from support clicked");
    tosFromSupportClicked = new AnalyticsEvent("TOS from support clicked");
  }
}
