package com.prilelin.todos;

import com.prilelin.analytics.event.AnalyticsEvent;
import com.prilelin.api.models.ApplicantType;
import com.prilelin.api.models.TodoStub;

import kotlin.Pair;
import kotlin.TuplesKt;

public final class TodosAnalyticsEvents {

  public static final TodosAnalyticsEvents INSTANCE = new TodosAnalyticsEvents();

  /**
   * One Pair instance is shared by all three pill events. It must stay above them, because static
   * initializers run in textual order.
   */
  private static final Pair<String, String> trackingProperties = TuplesKt.to("tapped_from", "Todos");

  private static final AnalyticsEvent prequalifiedPillEvent =
      new AnalyticsEvent("Get prequalified pill button tapped", AnalyticsEvent.TrackingPreference.Mixpanel,
          trackingProperties);

  private static final AnalyticsEvent refinancePillEvent =
      new AnalyticsEvent("Refinance pill button tapped", AnalyticsEvent.TrackingPreference.Mixpanel,
          trackingProperties);

  private static final AnalyticsEvent sellMyCarPillEvent =
      new AnalyticsEvent("Sell my car pill button tapped", AnalyticsEvent.TrackingPreference.Mixpanel,
          trackingProperties);

  /**
   * The title events use the single-argument constructor, so they carry no tracking preference or
   * properties.
   */
  private static final AnalyticsEvent titleNotInPossessionEvent =
      new AnalyticsEvent("Todos - Title - Not in possession clicked");

  private static final AnalyticsEvent titleInPossessionEvent =
      new AnalyticsEvent("Todos - Title - In possession clicked");

  private TodosAnalyticsEvents() {
  }

  public final AnalyticsEvent getPrequalifiedPillTapped() {
    return prequalifiedPillEvent;
  }

  public final AnalyticsEvent getRefinancePillTapped() {
    return refinancePillEvent;
  }

  public final AnalyticsEvent getSellMyCarPillTapped() {
    return sellMyCarPillEvent;
  }

  public final AnalyticsEvent getTitleNotInPossessionClicked() {
    return titleNotInPossessionEvent;
  }

  public final AnalyticsEvent getTitleInPossessionClicked() {
    return titleInPossessionEvent;
  }

  public final AnalyticsEvent todoTappedEvent(TodoStub.Type todoType,
      String todoStatus, ApplicantType applicantType) {
    return new AnalyticsEvent("Todo tapped", TuplesKt.to("todoType",
        TodoStub.Companion.getSerializedNameForType(todoType)), TuplesKt.to("Applicant",
        applicantType == ApplicantType.Primary ? "Primary" : "Co-applicant"), TuplesKt.to("todoStatus",
        todoStatus));
  }
}
