package com.prilelin.features.todos.overview

import android.content.Context

import com.prilelin.api.models.LienableType
import com.prilelin.api.models.TodoStub
import com.prilelin.api.models.TransactionType
import com.prilelin.features.bankverification.ui.BankVerificationFlowActivity
import com.prilelin.features.email.VerifyEmailFlowActivity
import com.prilelin.features.income.IncomeFlowActivity
import com.prilelin.features.refi.terms.authorize.AuthorizeRefiTermsActivity
import com.prilelin.features.todos.details.microdeposits.ConfirmMicroDepositsActivity
import com.prilelin.features.todos.details.payoff.SignPayoffAuthorizationActivity
import com.prilelin.features.todos.details.signing.domain.SignDocumentType
import com.prilelin.features.todos.details.signing.ui.SignWithDocusignActivityArgs
import com.prilelin.todos.intro.view.TodoFlowActivity
import com.prilelin.todos.labels.TodoNavigator
import com.prilelin.todos.state.TodosSource

class RefiPrimaryApplicantTodosNavigator(
    private val transactionId: Int,
    private val transactionType: TransactionType
) : TodoNavigator {

    override fun openTodo(context: Context, todoType: TodoStub.Type, notification: TodosSource) {

        // Throws ClassCastException if the source is not a RefiSource.
        val refiNotification = (notification as TodosSource.RefiSource).notification

        val refiId = refiNotification.refinanceId

        // The loan id comes straight from the notification, so signing the loan agreement needs no
        // offer lookup.
        val loanId = refiNotification.loanId

        val intent = when (todoType) {

            TodoStub.Type.Authorize -> AuthorizeRefiTermsActivity.createIntent(context, refiId)

            TodoStub.Type.BankAccount -> BankVerificationFlowActivity.createIntent(context)

            TodoStub.Type.ConfirmMicrodeposits -> ConfirmMicroDepositsActivity.createIntent(context)

            TodoStub.Type.SignLoanAgreement -> {
                SignWithDocusignActivityArgs(SignDocumentType.LoanAgreement, loanId).intent(
                    context
                )
            }

            // The payoff authorization is tied to the refinance record, so it passes
            // LienableType.Refinancing with the refinance id.
            TodoStub.Type.SignPayoffAuthorization -> SignPayoffAuthorizationActivity.createIntent(
                context,
                LienableType.Refinancing,
                refiId
            )
            TodoStub.Type.ProofOfEmployment -> IncomeFlowActivity.createIntent(context)

            TodoStub.Type.ConfirmEmail -> VerifyEmailFlowActivity.createIntent(context)

            else -> TodoFlowActivity.createIntent(context, transactionType, transactionId, todoType)
        }

        // The intent from the selected branch goes straight to startActivity.
        context.startActivity(intent)
    }
}
