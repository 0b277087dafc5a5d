package com.prilelin.features.todos.overview

import android.content.Context

import com.prilelin.api.models.LienableType
import com.prilelin.api.models.TodoStub
import com.prilelin.api.models.TransactionType
import com.prilelin.features.bankverification.ui.BankVerificationFlowActivity
import com.prilelin.features.email.VerifyEmailFlowActivity
import com.prilelin.features.income.IncomeFlowActivity
import com.prilelin.features.todos.details.address.SelectAddressModule
import com.prilelin.features.todos.details.address.select.SelectAddressActivity
import com.prilelin.features.todos.details.checklist.finalchecklist.FinalChecklistActivity
import com.prilelin.features.todos.details.microdeposits.ConfirmMicroDepositsActivity
import com.prilelin.features.todos.details.offerauthorize.ui.OfferAuthorizeActivityArgs
import com.prilelin.features.todos.details.payoff.SignPayoffAuthorizationActivity
import com.prilelin.features.todos.details.signing.domain.SignDocumentType
import com.prilelin.features.todos.details.signing.ui.SignWithDocusignActivityArgs
import com.prilelin.repos.me.SessionRepository
import com.prilelin.todos.intro.view.TodoFlowActivity
import com.prilelin.todos.labels.TodoNavigator
import com.prilelin.todos.state.TodosSource
import com.prilelin.util.helpers.ListingNotificationKt

class ListingPrimaryApplicantTodosNavigator(
    private val meRepo: SessionRepository,
    private val transactionId: Int,
    private val transactionType: TransactionType
) : TodoNavigator {
    override fun openTodo(context: Context, todoType: TodoStub.Type, notification: TodosSource) {
        // The cast throws ClassCastException for any source that is not a ListingSource, so this
        // navigator works only for listing transactions.
        val listingNotification = (notification as TodosSource.ListingSource).notification

        val listingId = listingNotification.listingId

        // Throws if the session has no loaded user; its id drives both the seller check and the
        // offer lookup.
        val me = meRepo.me!!

        // For example, sellerId 42 and me.id 42 make the user the seller; any other user is
        // treated as a buyer.
        val isSeller = listingNotification.sellerId == me.id

        val intent = when (todoType) {
            // The seller updates their own address, while a non-seller gets the buyer's
            // current-address flow.
            TodoStub.Type.LegalAddress -> SelectAddressActivity.createIntent(
                context,
                true,
                listingNotification,
                if (isSeller) SelectAddressModule.UpdateAddressMethod.Seller else SelectAddressModule.UpdateAddressMethod.BuyerCurrent
            )
            TodoStub.Type.PreviousAddress -> SelectAddressActivity.createIntent(
                context,
                true,
                listingNotification,
                SelectAddressModule.UpdateAddressMethod.BuyerPrevious
            )
            TodoStub.Type.Authorize -> {
                // Throws if the user has no offer on this listing.
                val offer = ListingNotificationKt.findUserOffer(listingNotification, me.id)!!
                OfferAuthorizeActivityArgs(listingNotification, offer, isSeller).intent(context)
            }
            TodoStub.Type.FinalChecklist -> FinalChecklistActivity.createIntent(
                context,
                listingNotification
            )
            TodoStub.Type.SignPayoffAuthorization -> SignPayoffAuthorizationActivity.createIntent(
                context,
                LienableType.Listing,
                listingId
            )
            TodoStub.Type.SignLoanAgreement -> {
                val offer = ListingNotificationKt.findUserOffer(listingNotification, me.id)!!
                // The user's offer must already carry buyer details with a loan id, and a null at
                // either level throws here.
                val loanId = offer.buyerDetails!!.loanId!!
                SignWithDocusignActivityArgs(
                    SignDocumentType.LoanAgreement,
                    loanId
                ).intent(context)
            }
            TodoStub.Type.SignProductsAgreement -> {
                val offer = ListingNotificationKt.findUserOffer(listingNotification, me.id)!!
                // The products contract is signed against the offer id rather than a loan id.
                SignWithDocusignActivityArgs(
                    SignDocumentType.ServiceContract,
                    offer.id
                ).intent(context)
            }
            TodoStub.Type.ProofOfEmployment -> IncomeFlowActivity.createIntent(context)
            TodoStub.Type.BankAccount -> BankVerificationFlowActivity.createIntent(context)
            TodoStub.Type.ConfirmMicrodeposits -> ConfirmMicroDepositsActivity.createIntent(context)
            TodoStub.Type.ConfirmEmail -> VerifyEmailFlowActivity.createIntent(context)
            else -> TodoFlowActivity.createIntent(
                context,
                transactionType,
                transactionId,
                todoType
            )
        }

        // Starts the chosen screen; if the selected branch yields no intent, nothing is started.
        intent?.let { context.startActivity(it) }
    }
}
