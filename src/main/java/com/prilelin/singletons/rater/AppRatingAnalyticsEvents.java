/*
 * Holds one shared AnalyticsEvent for each answer in the rating dialogs and for three trigger
 * conditions, exposed through getters on a single INSTANCE. All events are built once in the
 * static initializer when the class is first used, and they are never reassigned. Every caller
 * therefore gets the same event objects each time. Only the labels passed to AnalyticsEvent set
 * these events apart.
 */
package com.prilelin.singletons.rater;

import com.prilelin.analytics.event.AnalyticsEvent;

public final class AppRatingAnalyticsEvents {
  /**
   * Assigned first in the static block. The private constructor keeps this the only instance. The
   * events are static, so any getter returns the same value through it.
   */
  public static final AppRatingAnalyticsEvents INSTANCE;
  
  private static final AnalyticsEvent ratingRequestDoYouLikeTheApp;
  
  private static final AnalyticsEvent ratingRequestDoYouLikeTheAppDontAskMeAgain;
  
  private static final AnalyticsEvent ratingRequestSorryYouDontLikeTheApp;
  
  private static final AnalyticsEvent ratingRequestWillYouGiveUsARating;
  
  private static final AnalyticsEvent ratingRequestWillYouGiveUsARatingRate;
  
  private static final AnalyticsEvent ratingRequestWillYouGiveUsARatingNotNow;
  
  private static final AnalyticsEvent ratingRequestSorryYouDontLikeTheAppSendFeedback;
  
  private static final AnalyticsEvent ratingRequestSorryYouDontLikeTheAppDontAskAgain;
  
  /**
   * The last three events mark conditions rather than dialog answers: a listing-view threshold
   * reached, a transaction, and a car added to the garage, as their labels read.
   */
  private static final AnalyticsEvent ratingRequestListingViewedThreshold;
  
  private static final AnalyticsEvent ratingRequestTransacted;
  
  private static final AnalyticsEvent ratingRequestAddedCarToGarage;
  
  /**
   * Getters are final instance methods over static fields, so callers reach them through INSTANCE.
   * Each getter returns the identical object on every call.
   */
  public final AnalyticsEvent getRatingRequestDoYouLikeTheApp() {
    return ratingRequestDoYouLikeTheApp;
  }
  
  public final AnalyticsEvent getRatingRequestDoYouLikeTheAppDontAskMeAgain() {
    return ratingRequestDoYouLikeTheAppDontAskMeAgain;
  }
  
  public final AnalyticsEvent getRatingRequestSorryYouDontLikeTheApp() {
    return ratingRequestSorryYouDontLikeTheApp;
  }
  
  public final AnalyticsEvent getRatingRequestWillYouGiveUsARating() {
    return ratingRequestWillYouGiveUsARating;
  }
  
  public final AnalyticsEvent getRatingRequestWillYouGiveUsARatingRate() {
    return ratingRequestWillYouGiveUsARatingRate;
  }
  
  public final AnalyticsEvent getRatingRequestWillYouGiveUsARatingNotNow() {
    return ratingRequestWillYouGiveUsARatingNotNow;
  }
  
  public final AnalyticsEvent getRatingRequestSorryYouDontLikeTheAppSendFeedback() {
    return ratingRequestSorryYouDontLikeTheAppSendFeedback;
  }
  
  public final AnalyticsEvent getRatingRequestSorryYouDontLikeTheAppDontAskAgain() {
    return ratingRequestSorryYouDontLikeTheAppDontAskAgain;
  }
  
  public final AnalyticsEvent getRatingRequestListingViewedThreshold() {
    return ratingRequestListingViewedThreshold;
  }
  
  public final AnalyticsEvent getRatingRequestTransacted() {
    return ratingRequestTransacted;
  }
  
  public final AnalyticsEvent getRatingRequestAddedCarToGarage() {
    return ratingRequestAddedCarToGarage;
  }
  
  private AppRatingAnalyticsEvents() {}
  
  static {
    // Runs once, at class initialization. Each label is set here and nowhere else in this class,
    // so renaming an event means editing only this block.
    INSTANCE = new AppRatingAnalyticsEvents();
    ratingRequestDoYouLikeTheApp = new AnalyticsEvent("Rating - do you like the app dialog");
    ratingRequestDoYouLikeTheAppDontAskMeAgain = new AnalyticsEvent("Rating - do you like the app dialog - dont ask me again");
    ratingRequestSorryYouDontLikeTheApp = new AnalyticsEvent("Rating - sorry you dont like the app");
    ratingRequestWillYouGiveUsARating = new AnalyticsEvent("Rating - will you give us a rating");
    ratingRequestWillYouGiveUsARatingRate = new AnalyticsEvent("Rating - will you give us a rating - rate");
    ratingRequestWillYouGiveUsARatingNotNow = new AnalyticsEvent("Rating - will you give us a rating - not now");
    ratingRequestSorryYouDontLikeTheAppSendFeedback = new AnalyticsEvent("Rating - sorry you dont like the app - send feedback");
    ratingRequestSorryYouDontLikeTheAppDontAskAgain = new AnalyticsEvent("Rating - sorry you dont like the app - dont ask again");
    ratingRequestListingViewedThreshold = new AnalyticsEvent("Rating - listing viewed threshold reached");
    ratingRequestTransacted = new AnalyticsEvent("Rating - transacted");
    ratingRequestAddedCarToGarage = new AnalyticsEvent("Rating - added car to garage");
  }
}
