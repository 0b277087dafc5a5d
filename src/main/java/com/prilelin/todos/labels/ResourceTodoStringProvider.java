package com.prilelin.todos.labels;

import com.prilelin.android.common.resources.StringProvider;
import com.prilelin.api.models.ApplicantType;
import com.prilelin.api.models.TodoStub;
import com.prilelin.todos.R;
import com.prilelin.todos.info.model.TodoItem;
import com.prilelin.todos.info.model.TodoType;

import javax.inject.Inject;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

public final class ResourceTodoStringProvider implements TodoStringProvider {
    /**
     * Sole dependency: every returned string comes from its getString, so locale and formatting
     * are whatever that provider yields.
     */
    private final StringProvider stringProvider;

    @Inject
    public ResourceTodoStringProvider(StringProvider stringProvider) {
        // Fails fast on a null provider at construction, in line with the null checks that open
        // every public method.
        Intrinsics.checkParameterIsNotNull(stringProvider, "stringProvider");
        this.stringProvider = stringProvider;
    }

    @Override
    public String getStatusLabel(TodoStub.Status status) {
        Intrinsics.checkParameterIsNotNull(status, "status");
        // Several statuses share a label: Priority and Rejected both read as current, and Pending
        // and Hold both read as pending, so callers cannot tell those pairs apart from the label
        // alone.
        switch (status) {
            case Priority:
            case Rejected:
                return stringProvider.getString(R.string.tasks_current_label);
            case Unknown:
                return stringProvider.getString(R.string.tasks_unknown_label);
            case Approved:
                return stringProvider.getString(R.string.tasks_complete_label);
            case Pending:
            case Hold:
                return stringProvider.getString(R.string.tasks_pending_label);
            case Upcoming:
                return stringProvider.getString(R.string.tasks_future_label);
        }

        // Reached only for a status constant the switch does not list; the null check above means
        // the switch itself cannot fail first.
        throw new NoWhenBranchMatchedException();
    }

    @Override
    public String getWaitingOthersContent() {
        // Takes no argument, so every caller gets the same waiting-on-others text.
        return stringProvider.getString(R.string.tasks_waiting_on_others_content);
    }

    @Override
    public String getTodoContent(TodoStub.Type todo) {
        // Set by the mapped cases and resolved once at the end; the cases that return directly
        // never read it.
        int contentRes;
        Intrinsics.checkParameterIsNotNull(todo, "todo");

        switch (todo) {
            case SignProductsAgreement:
                contentRes = R.string.todo_content_products_agreement;
                break;
            case FinalChecklist:
                contentRes = R.string.todo_content_final_checklist;
                break;
            case Registration:
                contentRes = R.string.todo_content_vehicle_registration;
                break;
            case LegalAddress:
                contentRes = R.string.todo_content_legal_address;
                break;
            case PreviousAddress:
                contentRes = R.string.todo_content_previous_address;
                break;
            case ProofOfEmployment:
                contentRes = R.string.todo_content_employment;
                break;
            case ProofOfResidence:
                contentRes = R.string.todo_content_proof_of_residence;
                break;
            case Authorize:
                contentRes = R.string.todo_content_authorize;
                break;
            case DriversLicense:
                contentRes = R.string.todo_content_drivers_license;
                break;
            case Title:
                contentRes = R.string.todo_content_vehicle_title;
                break;
            case ApplicationForTitle:
                contentRes = R.string.todo_content_app_for_title;
                break;
            case SignLoanAgreement:
                contentRes = R.string.todo_content_loan_agreement;
                break;
            case ReviewLoanApplication:
                contentRes = R.string.todo_content_review_loan;
                break;
            case VerifyMileage:
                contentRes = R.string.todo_content_vehicle_mileage;
                break;
            case ProofOfIncome:
                contentRes = R.string.todo_content_proof_of_income;
                break;
            case ProofOfInsurance:
                contentRes = R.string.todo_content_proof_of_insurance;
                break;
            case PhoneNumber:
                contentRes = R.string.todo_content_phone_number;
                break;
            case SellerPackage:
                contentRes = R.string.todo_content_seller_package;
                break;
            case BankAccount:
                contentRes = R.string.todo_content_bank_account;
                break;
            case SignPayoffAuthorization:
                contentRes = R.string.todo_content_payoff_auth;
                break;
            // LienholderDetails reuses the vehicle-title resource, so it shows the same content as
            // Title.
            case LienholderDetails:
                contentRes = R.string.todo_content_vehicle_title;
                break;
            // These two cases return directly instead of setting contentRes. The result is the same
            // resource lookup.
            case ConfirmMicrodeposits:
                return stringProvider.getString(R.string.todo_content_microdeposits);
            case ConfirmEmail:
                return stringProvider.getString(R.string.todo_content_verify_email);
            default:
                return null;
        }

        // Reached only through a break, so contentRes is always assigned by this point.
        return stringProvider.getString(contentRes);
    }

    @Override
    public String getApplicantTitle(ApplicantType applicantType, String applicantName) {
        Intrinsics.checkParameterIsNotNull(applicantType, "applicantType");
        Intrinsics.checkParameterIsNotNull(applicantName, "applicantName");

        // applicantName must be non-null even for Primary, whose title ignores it; only the
        // co-applicant title formats the name into the string.
        switch (applicantType) {
            case Primary:
                return stringProvider.getString(R.string.tasks_title_primary);
            case Co:
                return stringProvider.getString(R.string.tasks_title_co_app, applicantName);
        }

        // Reached only for an applicant type other than Primary and Co.
        throw new NoWhenBranchMatchedException();
    }

    @Override
    public String getTransactionTitle(TodoType type) {
        Intrinsics.checkParameterIsNotNull(type, "type");

        // Buy, Sell and Refi each have one title; any other constant falls through to the
        // exception.
        switch (type) {
            case Buy:
                return stringProvider.getString(R.string.todos_empty_buy_title);
            case Sell:
                return stringProvider.getString(R.string.todos_empty_sell_title);
            case Refi:
                return stringProvider.getString(R.string.todos_empty_refi_title);
        }

        throw new NoWhenBranchMatchedException();
    }

    @Override
    public String getPreTransactionTitle(TodoItem todo) {
        Intrinsics.checkParameterIsNotNull(todo, "todo");

        // This method and getPreTransactionContent switch over the same four items, so a new item
        // needs a case in both or it throws.
        switch (todo) {
            case Shop:
                return stringProvider.getString(R.string.pre_transactional_task_shop_title);
            case Prequal:
                return stringProvider.getString(R.string.pre_transactional_task_prequal_title);
            case Sell:
                return stringProvider.getString(R.string.pre_transactional_task_sell_title);
            case Refi:
                return stringProvider.getString(R.string.pre_transactional_task_refi_title);
        }

        throw new NoWhenBranchMatchedException();
    }

    @Override
    public String getPreTransactionContent(TodoItem todo) {
        Intrinsics.checkParameterIsNotNull(todo, "todo");

        switch (todo) {
            case Shop:
                return stringProvider.getString(R.string.pre_transactional_task_shop_content);
            case Prequal:
                return stringProvider.getString(R.string.pre_transactional_task_prequal_content);
            case Sell:
                return stringProvider.getString(R.string.pre_transactional_task_sell_content);
            case Refi:
                return stringProvider.getString(R.string.pre_transactional_task_refi_content);
        }

        throw new NoWhenBranchMatchedException();
    }
}
