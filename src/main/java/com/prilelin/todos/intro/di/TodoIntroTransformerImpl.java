package com.prilelin.todos.intro.di;

import com.prilelin.analytics.hub.AnalyticsTracker;
import com.prilelin.api.models.TodoStub.Type;
import com.prilelin.mvi.MviFeature;
import com.prilelin.mvi.base.Transition;
import com.prilelin.todos.TodosAnalyticsEvents;
import com.prilelin.todos.intro.model.FlowOutcome;
import com.prilelin.todos.intro.model.IntroIntent;
import com.prilelin.todos.intro.model.IntroRequest;
import com.prilelin.todos.intro.model.Screen;
import com.prilelin.todos.intro.model.TodoIntroViewState;

import javax.inject.Inject;

import kotlin.NoWhenBranchMatchedException;
import kotlin.NotImplementedError;
import kotlin.jvm.internal.Intrinsics;

public final class TodoIntroTransformerImpl implements MviFeature {
  private final Type todoType;
  /**
   * Used only by the Title branches of the two effect methods.
   */
  private final AnalyticsTracker analyticsHub;

  @Inject
  public TodoIntroTransformerImpl(Type todoType, AnalyticsTracker analyticsHub) {
    super();
    this.todoType = todoType;
    this.analyticsHub = analyticsHub;
  }

  @Override
  public Object onData(Object state, Object data) {
    // Casts both arguments and defers to transformData, which hands back the same state object.
    return this.transformData((TodoIntroViewState) state, (Void) data);
  }

  @Override
  public Transition onIntent(Object state, Object intent) {
    // Casts and delegates. An intent that is not an IntroIntent fails with ClassCastException
    // here.
    return this.transformIntent((TodoIntroViewState) state, (IntroIntent) intent);
  }

  public Transition<TodoIntroViewState, IntroRequest, FlowOutcome> transformIntent(TodoIntroViewState state, IntroIntent intent) {
    Intrinsics.checkParameterIsNotNull(state, "state");
    Intrinsics.checkParameterIsNotNull(intent, "intent");
    Transition transition;
    // Intents are matched against the shared singletons, so a press is recognised by being that
    // INSTANCE. Any other IntroIntent subclass falls through to NoWhenBranchMatchedException.
    if (Intrinsics.areEqual(intent, IntroIntent.PrimaryCtaClicked.INSTANCE)) {
      transition = this.primaryCtaEffect();
    } else {
      if (!Intrinsics.areEqual(intent, IntroIntent.SecondaryCtaClicked.INSTANCE)) {
        throw new NoWhenBranchMatchedException();
      }

      transition = this.secondaryCtaEffect();
    }

    return transition;
  }

  /**
   * Primary button: for Title the event is tracked and the flow navigates to Registration.
   * ApplicationForTitle asks the actor for the email-sent call and SellerPackage for the finish
   * call; the actor emits EndFlow for each only once its call succeeds.
   */
  private final Transition<TodoIntroViewState, IntroRequest, FlowOutcome> primaryCtaEffect() {
    Type type = this.todoType;
    Transition transition;
    switch (type) {
      case Title:
        // Tracking happens while the transition is being built, so the event is recorded even if
        // the returned transition is never applied.
        this.analyticsHub.track(TodosAnalyticsEvents.INSTANCE.getTitleInPossessionClicked());
        transition = Transition.factory.outcome(new FlowOutcome.NavigateToScreen(Screen.Registration.INSTANCE));
        break;
      case ApplicationForTitle:
        transition = Transition.factory.requests(IntroRequest.EmailSentRequest.INSTANCE);
        break;
      case SellerPackage:
        transition = Transition.factory.requests(IntroRequest.FinishRequest.INSTANCE);
        break;
      case Unknown:
      case Authorize:
      case BankAccount:
      case ConfirmMicrodeposits:
      case ContactLienholder:
      case DriversLicense:
      case FinalChecklist:
      case LegalAddress:
      case LienholderDetails:
      case PhoneNumber:
      case PreviousAddress:
      case ProofOfEmployment:
      case ProofOfIncome:
      case ProofOfInsurance:
      case ProofOfResidence:
      case Registration:
      case ReviewLoanApplication:
      case SignLoanAgreement:
      case SignProductsAgreement:
      case SignPayoffAuthorization:
      case VerifyMileage:
      case ConfirmEmail:
      case VerifyFunds:
        throw new NotImplementedError();
      default:
        throw new NoWhenBranchMatchedException();
    }

    return transition;
  }

  /**
   * Secondary button: Title tracks the not-in-possession event and navigates to ManageTitle, and
   * ApplicationForTitle requests a resend. SellerPackage ends the flow at once, with no request to
   * the actor, unlike its primary branch.
   */
  private final Transition<TodoIntroViewState, IntroRequest, FlowOutcome> secondaryCtaEffect() {
    Type type = this.todoType;
    Transition transition;
    switch (type) {
      case Title:
        this.analyticsHub.track(TodosAnalyticsEvents.INSTANCE.getTitleNotInPossessionClicked());
        transition = Transition.factory.outcome(new FlowOutcome.NavigateToScreen(Screen.ManageTitle.INSTANCE));
        break;
      case ApplicationForTitle:
        transition = Transition.factory.requests(IntroRequest.ResendEmailRequest.INSTANCE);
        break;
      case SellerPackage:
        transition = Transition.factory.outcome(FlowOutcome.EndFlow.INSTANCE);
        break;
      case Unknown:
      case Authorize:
      case BankAccount:
      case ConfirmMicrodeposits:
      case ContactLienholder:
      case DriversLicense:
      case FinalChecklist:
      case LegalAddress:
      case LienholderDetails:
      case PhoneNumber:
      case PreviousAddress:
      case ProofOfEmployment:
      case ProofOfIncome:
      case ProofOfInsurance:
      case ProofOfResidence:
      case Registration:
      case ReviewLoanApplication:
      case SignLoanAgreement:
      case SignProductsAgreement:
      case SignPayoffAuthorization:
      case VerifyMileage:
      case ConfirmEmail:
      case VerifyFunds:
        throw new NotImplementedError();
      default:
        throw new NoWhenBranchMatchedException();
    }

    return transition;
  }

  public TodoIntroViewState transformData(TodoIntroViewState state, Void data) {
    Intrinsics.checkParameterIsNotNull(state, "state");
    Intrinsics.checkParameterIsNotNull(data, "data");
    return state;
  }

  @Override
  public String toString() {
    return "TodoIntroTransformerImpl(todoType=" + this.todoType + ", analyticsHub=" + this.analyticsHub + ")";
  }

  @Override
  public int hashCode() {
    Type type = this.todoType;
    int result = (type != null ? type.hashCode() : 0) * 31;
    AnalyticsTracker tracker = this.analyticsHub;
    return result + (tracker != null ? tracker.hashCode() : 0);
  }

  @Override
  public boolean equals(Object other) {
    if (this != other) {
      if (other instanceof TodoIntroTransformerImpl) {
        TodoIntroTransformerImpl that = (TodoIntroTransformerImpl)other;
        if (Intrinsics.areEqual(this.todoType, that.todoType) && Intrinsics.areEqual(this.analyticsHub, that.analyticsHub)) {
          return true;
        }
      }

      return false;
    } else {
      return true;
    }
  }
}
