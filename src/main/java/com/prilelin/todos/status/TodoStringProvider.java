package com.prilelin.todos.status;

import com.prilelin.api.models.TodoStub;

import javax.inject.Inject;

import kotlin.NotImplementedError;

public final class TodoStringProvider implements StringProvider {

  private final TodoStub.Type type;
  private final TodoStub.Status status;

  @Inject
  public TodoStringProvider(TodoStub.Type todo, TodoStub.Status status) {
    this.type = todo;
    this.status = status;
  }

  @Override
  public String getTitle() {
    return type.getValue();
  }

  @Override
  public String getInfoText() {
    // Only Upcoming and Pending produce text. Any other status throws IllegalArgumentException.
    // The presenter calls this while it is being constructed, so a bad status fails injection.
    switch (status) {
      case Upcoming:
        return getUpcomingText();
      case Pending:
        return getPendingText();
      default:
        throw new IllegalArgumentException("Cannot get text for status " + status);
    }
  }

  // Texts for the remaining types are not written yet
  private String getPendingText() {
    // Types that have no case in this switch fall through to an empty string instead of throwing.
    switch (type) {
      case Authorize:
        throw new NotImplementedError();
      case BankAccount:
        throw new NotImplementedError();
      case ConfirmEmail:
        throw new NotImplementedError();
      case ConfirmMicrodeposits:
        throw new NotImplementedError();
      case ContactLienholder:
        throw new NotImplementedError();
      case DriversLicense:
        throw new NotImplementedError();
      case FinalChecklist:
        throw new NotImplementedError();
      case LegalAddress:
        throw new NotImplementedError();
      case LienholderDetails:
        throw new NotImplementedError();
      case PhoneNumber:
        throw new NotImplementedError();
      case PreviousAddress:
        throw new NotImplementedError();
      case ProofOfEmployment:
        throw new NotImplementedError();
      case ProofOfIncome:
        throw new NotImplementedError();
      case ProofOfInsurance:
        return "Blinker is currently verifying that your insurance is up to date and accurate. This usually takes less than 1 business day";
      case ProofOfResidence:
        throw new NotImplementedError();
      case Registration:
        throw new NotImplementedError();
      case ReviewLoanApplication:
        throw new NotImplementedError();
      case SellerPackage:
        throw new NotImplementedError();
      case SignLoanAgreement:
        throw new NotImplementedError();
      case SignPayoffAuthorization:
        throw new NotImplementedError();
      case SignProductsAgreement:
        throw new NotImplementedError();
      case Title:
        throw new NotImplementedError();
      case VerifyMileage:
        throw new NotImplementedError();
      case ApplicationForTitle:
      case VerifyFunds:
        throw new NotImplementedError();
      default:
        return "";
    }
  }

  /**
   * The type is not consulted, so every type gets the same upcoming text.
   */
  private String getUpcomingText() {
    return "No se";
  }
}
