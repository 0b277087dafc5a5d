package com.prilelin.todos.status;

import com.prilelin.api.models.TodoStub;

import javax.inject.Inject;

public final class TodoStringProvider implements StringProvider {

  /**
   * Chooses the per-type sentence in the Pending branch and also supplies the title.
   */
  private final TodoStub.Type type;
  /**
   * Decides which branch getInfoText takes; only Upcoming and Pending are handled.
   */
  private final TodoStub.Status status;

  @Inject
  public TodoStringProvider(TodoStub.Type todo, TodoStub.Status status) {
    this.type = todo;
    this.status = status;
  }

  @Override
  public String getTitle() {
    // Uses the type's value string, so the title is the same for every status.
    return type.getValue();
  }

  @Override
  public String getInfoText() {
    // Any status other than Upcoming or Pending throws IllegalArgumentException rather than
    // returning text, so callers that build text eagerly fail as soon as they ask for it.
    switch (status) {
      case Upcoming:
        return getUpcomingText();
      case Pending:
        return getPendingText();
      default:
        throw new IllegalArgumentException("Cannot get text for status " + status);
    }
  }

  private String getPendingText() {
    // Most types share the same review-time sentence, while ApplicationForTitle describes waiting
    // for mail instead. A type without a case falls to default and does not throw, unlike an
    // unsupported status.
    switch (type) {
      case Authorize:
        return "We are reviewing the deal you confirmed. This usually takes less than 1 business day";
      case BankAccount:
        return "We are reviewing your bank account. This usually takes less than 1 business day";
      case ConfirmEmail:
        return "We are reviewing your email address. This usually takes less than 1 business day";
      case ConfirmMicrodeposits:
        return "We are reviewing your micro-deposits. This usually takes less than 1 business day";
      case ContactLienholder:
        return "We are reviewing your lienholder information. This usually takes less than 1 business day";
      case DriversLicense:
        return "We are reviewing your driver's license. This usually takes less than 1 business day";
      case FinalChecklist:
        return "We are reviewing your final checklist. This usually takes less than 1 business day";
      case LegalAddress:
        return "We are reviewing your legal address. This usually takes less than 1 business day";
      case LienholderDetails:
        return "We are reviewing your lienholder details. This usually takes less than 1 business day";
      case PhoneNumber:
        return "We are reviewing your phone number. This usually takes less than 1 business day";
      case PreviousAddress:
        return "We are reviewing your previous address. This usually takes less than 1 business day";
      case ProofOfEmployment:
        return "We are reviewing your proof of employment. This usually takes less than 1 business day";
      case ProofOfIncome:
        return "We are reviewing your proof of income. This usually takes less than 1 business day";
      case ProofOfInsurance:
        return "Blinker is currently verifying that your insurance is up to date and accurate. This usually takes less than 1 business day";
      case ProofOfResidence:
        return "We are reviewing your proof of residence. This usually takes less than 1 business day";
      case Registration:
        return "We are reviewing your vehicle registration. This usually takes less than 1 business day";
      case ReviewLoanApplication:
        return "We are reviewing your loan application. This usually takes less than 1 business day";
      case SellerPackage:
        return "We are reviewing the seller package. This usually takes less than 1 business day";
      case SignLoanAgreement:
        return "We are reviewing your signed loan agreement. This usually takes less than 1 business day";
      case SignPayoffAuthorization:
        return "We are reviewing your signed payoff authorization. This usually takes less than 1 business day";
      case SignProductsAgreement:
        return "We are reviewing your signed products agreement. This usually takes less than 1 business day";
      case Title:
        return "We are reviewing your vehicle title. This usually takes less than 1 business day";
      case VerifyMileage:
        return "We are reviewing your mileage photo. This usually takes less than 1 business day";
      case ApplicationForTitle:
        return "We are waiting for your application for title to arrive in the mail";
      case VerifyFunds:
        return "We are verifying your funds. This usually takes less than 1 business day";
      default:
        return "";
    }
  }

  /**
   * Returns the same text for every type and ignores the type field.
   */
  private String getUpcomingText() {
    return "No se";
  }
}
