/*
 * Exercises OfferAuthorizeNextMapper as a reducer. Each step passes the current view state and one
 * input, either a view intent or a response wrapped in Union2, and reads the resulting state. A
 * Data state is reached by feeding a successful fetch response to Loading. The tests check how ACH
 * and credit authorization combine to enable finalizing and what cancelling clears. They also
 * check that a finalize click both emits a SubmitAuthorization request and sets loading until the
 * authorization result arrives.
 */
package com.prilelin.features.todos.details.offerauthorize.presentation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.prilelin.api.models.Offer;
import com.prilelin.api.models.OfferStatus;
import com.prilelin.features.todos.details.offerauthorize.domain.OfferAuthorizerResult;
import com.prilelin.mvi.base.ViewState;

import io.andyfox.unions.Union2;

import java.util.Collections;
import java.util.Date;

import org.junit.Test;

public class OfferAuthorizeNextMapperTest {

    /**
     * One accepted offer is shared by every fetched response; none of its fields are asserted.
     */
    private static final Offer OFFER = new Offer(7, 3, OfferStatus.Accepted, new Offer.User(1, "Buyer B.", "BB", null, true),
            new Offer.User(2, "Seller S.", "SS", null, true), null, 12000.0, new Date(), null);

    /**
     * Wraps an intent as the union's first branch; responses go through next directly as the
     * second branch.
     */
    private static OfferAuthorizeViewState onIntent(OfferAuthorizeViewState state, OfferAuthorizeViewIntent intent) {
        return next(state, Union2.first(intent));
    }

    private static OfferAuthorizeViewState next(OfferAuthorizeViewState state, Union2<OfferAuthorizeViewIntent, OfferAuthorizeResponse> input) {
        // The steps sent through here expect a plain state; the finalize step, which also yields a
        // request, calls the mapper directly and casts to ViewStateDataRequests.
        ViewState<OfferAuthorizeViewState, OfferAuthorizeRequest> next = OfferAuthorizeNextMapper.INSTANCE.invoke(state, input);
        return ((ViewState.ViewStateData<OfferAuthorizeViewState>) next).getState();
    }

    /**
     * creditText picks the case: with null, a confirmed ACH transfer alone enables finalizing;
     * with a text, the credit box must also be accepted. The "dialog" and "link" strings reappear
     * in the ACH confirmation dialog.
     */
    private static OfferAuthorizeViewState.Data loaded(String creditText) {
        OfferAuthorizeResponse fetched = new OfferAuthorizeResponse.DataFetched.Successful(null, Collections.emptyList(), "ach",
                creditText, "dialog", "details", "link", OFFER);
        return (OfferAuthorizeViewState.Data) next(OfferAuthorizeViewState.Loading.INSTANCE, Union2.<OfferAuthorizeViewIntent, OfferAuthorizeResponse>second(fetched));
    }

    @Test
    public void aCashBuyerConfirmingTheAchTransferCanFinalize() {
        OfferAuthorizeViewState.Data data = loaded(null);
        assertFalse(data.getFinalizeEnabled());

        OfferAuthorizeViewState.Data asked = (OfferAuthorizeViewState.Data) onIntent(data, OfferAuthorizeViewIntent.AchAuthorizeBoxClicked.INSTANCE);
        // Clicking the ACH box does not accept it yet; it opens a confirmation dialog carrying the
        // fetched "dialog" text and "link".
        assertEquals(new OfferAuthorizeViewState.Dialog.ConfirmAchAuthorizationDialog("dialog", "link"), asked.getDialog());

        OfferAuthorizeViewState.Data confirmed = (OfferAuthorizeViewState.Data) onIntent(asked, OfferAuthorizeViewIntent.AchAuthorizationConfirmed.INSTANCE);
        // Confirming accepts ACH and closes the dialog, which, with no credit text, is all that
        // finalizing needs.
        assertTrue(confirmed.getFinalizeEnabled());
        assertEquals(null, confirmed.getDialog());
    }

    @Test
    public void creditIsAcceptedOnlyAfterTheAchTransferAndCancellingClearsBoth() {
        OfferAuthorizeViewState.Data data = loaded("credit check");
        // Checking credit before ACH marks the box as checked but not as accepted.
        OfferAuthorizeViewState.Data creditFirst = (OfferAuthorizeViewState.Data) onIntent(data, new OfferAuthorizeViewIntent.CreditAuthorizeBoxChecked(true));
        assertTrue(creditFirst.getCreditChecked());
        assertFalse(creditFirst.getCreditAccepted());

        // Starts again from the freshly loaded state, not from creditFirst, so ACH is confirmed
        // with credit unchecked and finalize stays off.
        OfferAuthorizeViewState.Data achOnly = (OfferAuthorizeViewState.Data) onIntent(data, OfferAuthorizeViewIntent.AchAuthorizationConfirmed.INSTANCE);
        assertFalse(achOnly.getFinalizeEnabled());
        OfferAuthorizeViewState.Data both = (OfferAuthorizeViewState.Data) onIntent(achOnly, new OfferAuthorizeViewIntent.CreditAuthorizeBoxChecked(true));
        assertTrue(both.getFinalizeEnabled());

        // Cancelling ACH drops the credit acceptance along with the ACH acceptance.
        OfferAuthorizeViewState.Data cancelled = (OfferAuthorizeViewState.Data) onIntent(both, OfferAuthorizeViewIntent.AchAuthorizationCanceled.INSTANCE);
        assertFalse(cancelled.getAchAccepted());
        assertFalse(cancelled.getCreditAccepted());
    }

    @Test
    public void finalizingSubmitsAndARejectedLoanStopsLoadingWithItsDialog() {
        OfferAuthorizeViewState.Data data = loaded(null);
        ViewState.ViewStateDataRequests<OfferAuthorizeViewState, OfferAuthorizeRequest> submit =
                (ViewState.ViewStateDataRequests<OfferAuthorizeViewState, OfferAuthorizeRequest>) OfferAuthorizeNextMapper.INSTANCE.invoke(data,
                        Union2.<OfferAuthorizeViewIntent, OfferAuthorizeResponse>first(new OfferAuthorizeViewIntent.FinalizeButtonClicked(true, false, false)));
        assertEquals(Collections.singleton(new OfferAuthorizeRequest.SubmitAuthorization(true, false, false)), submit.getRequests());
        OfferAuthorizeViewState.Data loading = (OfferAuthorizeViewState.Data) submit.getState();
        // Loading is a flag on the Data state itself; the mapper does not switch to the Loading
        // state.
        assertTrue(loading.isLoading());

        OfferAuthorizeViewState.Data rejected = (OfferAuthorizeViewState.Data) next(loading, Union2.<OfferAuthorizeViewIntent, OfferAuthorizeResponse>second(
                new OfferAuthorizeResponse.AuthorizationResult(OfferAuthorizerResult.Failure.Rejected.INSTANCE)));
        assertEquals(OfferAuthorizeViewState.Dialog.LoanRejectedDialog.INSTANCE, rejected.getDialog());
        assertFalse(rejected.isLoading());
    }
}
