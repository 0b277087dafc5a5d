/*
 * Builds the child authorize-terms view model and computes its first view state. viewModel wires
 * the state reducer, an initial-state supplier, and drivers fed by the authorizer, the ACH repo
 * and the requester sides for help, quit and product reselection. The supplier later calls back
 * into getInitialState. That method derives consent requirements, term cells, the credit
 * information text and an optional terms-changed dialog from a single Refinance.
 */
package com.prilelin.features.refi.terms.authorize;

import com.prilelin.R;
import com.prilelin.android.common.resources.StringProvider;
import com.prilelin.api.models.Refinance;
import com.prilelin.features.refi.RefiConsents;
import com.prilelin.features.refi.data.RefiAchRepo;
import com.prilelin.features.refi.data.RefiAuthorizer;
import com.prilelin.features.refi.data.RefinanceObserver;
import com.prilelin.features.refi.terms.RefiTermsCellItemsMapper;
import com.prilelin.mvi.core.viewmodel.MviViewModel;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class AuthorizeRefiTermsViewModelFactory {
    public static final AuthorizeRefiTermsViewModelFactory INSTANCE = new AuthorizeRefiTermsViewModelFactory();

    private AuthorizeRefiTermsViewModelFactory() {
    }

    public final MviViewModel<AuthorizeRefiTermsView.Intents, AuthorizeRefiTermsView.ViewState, AuthorizeRefiTermsDrivers.Response> viewModel(RefinanceObserver refinanceObserver, RefiAuthorizer refiAuthorizer, StringProvider stringProvider, CreditScoreDisclosureHelpRequester creditScoreDisclosureHelpRequester, QuitRefiHardPullFailsRequester quitRefiHardPullFailsRequester, RefiAchRepo refiAchRepo, RefiProductReselectRequester refiProductReselectRequester) {
        Intrinsics.checkParameterIsNotNull(refinanceObserver, "refiObserver");
        Intrinsics.checkParameterIsNotNull(refiAuthorizer, "refiAuthorizer");
        Intrinsics.checkParameterIsNotNull(stringProvider, "stringProvider");
        Intrinsics.checkParameterIsNotNull(creditScoreDisclosureHelpRequester, "helpRequester");
        Intrinsics.checkParameterIsNotNull(quitRefiHardPullFailsRequester, "quitRequester");
        Intrinsics.checkParameterIsNotNull(refiAchRepo, "refiAchRepo");
        Intrinsics.checkParameterIsNotNull(refiProductReselectRequester, "productReselectRequester");
        // No refinance is read here; the supplier captures the observer and reads the current
        // refinance only when it is invoked.
        MviViewModel<AuthorizeRefiTermsView.Intents, AuthorizeRefiTermsView.ViewState, AuthorizeRefiTermsDrivers.Response> viewModel = new MviViewModel<>(AuthorizeRefiTermsStateReducer.INSTANCE.stateReducer(), new AuthorizeRefiTermsInitialStateSupplier(refinanceObserver, stringProvider), AuthorizeRefiTermsDrivers.INSTANCE.initializer(refiAuthorizer, creditScoreDisclosureHelpRequester, quitRefiHardPullFailsRequester, refiAchRepo, refiProductReselectRequester));
        return viewModel;
    }

    /**
     * Each part of the state comes from the same Refinance, so the consents, cells and id stay
     * consistent with one another.
     */
    final AuthorizeRefiTermsView.ViewState getInitialState(Refinance refinance, StringProvider stringProvider) {
        // These requirements feed both ConsentState objects and are also kept whole as the state's
        // last field.
        RefiConsents.Requirements consentRequirements = RefiConsents.INSTANCE.getConsentRequirements(refinance);
        List<Object> cellItems = RefiTermsCellItemsMapper.INSTANCE.fromRefiWithProducts(refinance, stringProvider, true);
        AuthorizeRefiTermsView.ViewState.Dialog initialDialog = getInitialDialog(refinance);
        // Each ConsentState pairs its requirement from RefiConsents with false as its second
        // value; ACH and credit are built the same way.
        AuthorizeRefiTermsView.ViewState.ConsentState achConsentState = new AuthorizeRefiTermsView.ViewState.ConsentState(consentRequirements.getAch(), false);
        AuthorizeRefiTermsView.ViewState.ConsentState creditConsentState = new AuthorizeRefiTermsView.ViewState.ConsentState(consentRequirements.getCredit(), false);
        // The text is resolved once here through the string provider and stored in the state as a
        // plain String.
        String creditInformationText = stringProvider.getString(R.string.refinance_authorize_credit_information);
        int id = refinance.getId();
        // Arguments are positional: id, dialog, false, ACH consent, credit consent, cells, false,
        // credit text, false, requirements; reordering them would silently swap same-typed fields.
        return new AuthorizeRefiTermsView.ViewState(id, initialDialog, false, achConsentState, creditConsentState, cellItems, false, creditInformationText, false, consentRequirements);
    }

    // Shows the "terms changed" dialog first when the refinance terms were updated.
    private final AuthorizeRefiTermsView.ViewState.Dialog getInitialDialog(Refinance refinance) {
        // Comparing against Boolean.TRUE also covers a null flag: both null and false yield no
        // dialog, and only true yields TermsChanged.
        if (Intrinsics.areEqual(refinance.getTermsDidChange(), Boolean.TRUE)) {
            return AuthorizeRefiTermsView.ViewState.Dialog.TermsChanged.INSTANCE;
        }
        return null;
    }
}
