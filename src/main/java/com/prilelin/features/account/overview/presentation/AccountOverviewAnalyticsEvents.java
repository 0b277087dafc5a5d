package com.prilelin.features.account.overview.presentation;

import com.prilelin.analytics.event.AnalyticsEvent;

/**
 * Analytics event names for the account overview and support screens. The strings are the names
 * recorded, so editing one changes the event that is reported.
 */
public final class AccountOverviewAnalyticsEvents {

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
    // INSTANCE is assigned before the events. The private constructor keeps it the only instance.
    AccountOverviewAnalyticsEvents instance = new AccountOverviewAnalyticsEvents();
    INSTANCE = instance;
    verificationsClicked = (AnalyticsEvent) (new AnalyticsEvent("Account - Verifications tapped"));
    accountClicked = (AnalyticsEvent)(new AnalyticsEvent("Account clicked"));
    menuSignUpSignInClicked = (AnalyticsEvent)(new AnalyticsEvent("Menu - Sign up Sign in Clicked"));
    supportClicked = (AnalyticsEvent)(new AnalyticsEvent("Support clicked"));
    emailSupportClicked = (AnalyticsEvent)(new AnalyticsEvent("Email support clicked"));
    callSupportClicked = (AnalyticsEvent)(new AnalyticsEvent("Call support clicked"));
    // This name differs from callSupportClicked so the two call actions stay distinct.
    initiateCallSupportClicked = (AnalyticsEvent)(new AnalyticsEvent("Call support request clicked"));
    provideFeedbackClicked = (AnalyticsEvent)(new AnalyticsEvent("Provide feedback clicked"));
    requestInfoClicked = (AnalyticsEvent)(new AnalyticsEvent("Request info clicked"));
    faqClicked = (AnalyticsEvent)(new AnalyticsEvent("FAQ clicked"));
    contactSupportClicked = (AnalyticsEvent)(new AnalyticsEvent("Contact support clicked"));
    privacyPolicyFromSupportClicked = (AnalyticsEvent)(new AnalyticsEvent("Privacy policy from support clicked"));
    tosFromSupportClicked = (AnalyticsEvent)(new AnalyticsEvent("TOS from support clicked"));
  }
}
