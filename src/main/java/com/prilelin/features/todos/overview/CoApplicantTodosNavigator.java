package com.prilelin.features.todos.overview;

import android.content.Context;
import android.content.Intent;

import com.prilelin.api.models.CoApplicantProfile;
import com.prilelin.api.models.ListingNotification;
import com.prilelin.api.models.Offer;
import com.prilelin.api.models.RefinanceNotification;
import com.prilelin.api.models.TodoStub;
import com.prilelin.api.models.TransactionType;
import com.prilelin.api.models.User;
import com.prilelin.features.email.VerifyEmailFlowActivity;
import com.prilelin.features.income.IncomeFlowActivity;
import com.prilelin.features.todos.overview.ui.CoAppSignLoanAgreementActivityArgs;
import com.prilelin.repos.me.SessionRepository;
import com.prilelin.todos.labels.TodoNavigator;
import com.prilelin.todos.intro.view.TodoFlowActivity;
import com.prilelin.todos.state.TodosSource;
import com.prilelin.util.helpers.ListingNotificationKt;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;
import kotlin.TuplesKt;

public final class CoApplicantTodosNavigator implements TodoNavigator {

    private final SessionRepository meRepo;

    private final int transactionId;

    private final TransactionType transactionType;

    public CoApplicantTodosNavigator(SessionRepository meRepo, int transactionId,
                                     TransactionType transactionType) {
        Intrinsics.checkParameterIsNotNull(meRepo, "meRepo");
        Intrinsics.checkParameterIsNotNull(transactionType, "transactionType");
        this.meRepo = meRepo;
        this.transactionId = transactionId;
        this.transactionType = transactionType;
    }

    @Override
    public void openTodo(Context context, TodoStub.Type todoType,
                         TodosSource notification) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(todoType, "todoType");
        Intrinsics.checkParameterIsNotNull(notification, "notification");
        // Co-applicant profile paired with the loan id of the notification
        kotlin.Pair<CoApplicantProfile, Integer> coAppPair;
        // Listing path: the loan id comes from the current user's own offer on the listing, found
        // by user id. If the profile, user, offer, buyer details or loan id is missing, it throws
        // NullPointerException.
        if (notification instanceof TodosSource.ListingSource) {
            ListingNotification listingNotification = ((TodosSource.ListingSource) notification)
                    .getNotification();
            CoApplicantProfile coAppProfile = listingNotification.getCoApplicantProfile();
            if (coAppProfile == null) {
                Intrinsics.throwNpe();
            }
            User user = meRepo.getMe();
            if (user == null) {
                Intrinsics.throwNpe();
            }
            // Looks up the offer that belongs to the signed-in user's id, so this depends on
            // meRepo holding a current user.
            Offer offer = ListingNotificationKt.findUserOffer(listingNotification, user.getId());
            if (offer == null) {
                Intrinsics.throwNpe();
            }
            Offer.BuyerDetails buyerDetails = offer.getBuyerDetails();
            if (buyerDetails == null) {
                Intrinsics.throwNpe();
            }
            Integer loanId = buyerDetails.getLoanId();
            if (loanId == null) {
                Intrinsics.throwNpe();
            }
            coAppPair = TuplesKt.to(coAppProfile, loanId);
        } else if (notification instanceof TodosSource.RefiSource) {
            RefinanceNotification refiNotification = ((TodosSource.RefiSource) notification).getNotification();
            CoApplicantProfile coAppProfile = refiNotification.getCoApplicantProfile();
            if (coAppProfile == null) {
                Intrinsics.throwNpe();
            }
            coAppPair = TuplesKt.to(coAppProfile, refiNotification.getLoanId());
        } else {
            throw new NoWhenBranchMatchedException();
        }
        final CoApplicantProfile profile = coAppPair.getFirst();
        final int loanId = coAppPair.getSecond();
        Intent intent;
        switch (todoType) {
            case ProofOfEmployment:
                intent = IncomeFlowActivity.Companion.createIntent(context, profile.getId());
                break;
            case ConfirmEmail:
                intent = VerifyEmailFlowActivity.Companion.createCoAppIntent(context,
                        profile.getId());
                break;
            case SignLoanAgreement:
                // The only branch that passes the loan id on; the activity's module later rejects
                // a loan id of zero or less.
                intent = new CoAppSignLoanAgreementActivityArgs(profile, loanId).intent(context);
                break;
            default:
                intent = TodoFlowActivity.Companion.createIntent(context, transactionType,
                        transactionId, todoType, profile);
                break;
        }
        context.startActivity(intent);
    }

}
