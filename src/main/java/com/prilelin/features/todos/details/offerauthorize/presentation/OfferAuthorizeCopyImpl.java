/*
 * Resolves authorization screen text from string resources through the given StringProvider, using
 * one stateless shared instance. Every ACH choice hinges on whether the operation is Deposited,
 * which selects credit wording; any other operation selects debit wording. The dialog methods fill
 * placeholders with the currency-formatted ACH amount, the bank name joined to the account number
 * by a space, and today's date.
 */
package com.prilelin.features.todos.details.offerauthorize.presentation;

import com.prilelin.R;
import com.prilelin.android.common.resources.StringProvider;
import com.prilelin.api.models.ACHInfo;
import com.prilelin.common.util.DateUtils;
import com.prilelin.util.NumberFormatter;

import java.util.Date;

import kotlin.Pair;
import kotlin.TuplesKt;

public final class OfferAuthorizeCopyImpl implements OfferAuthorizeCopy {
    public static final OfferAuthorizeCopyImpl INSTANCE = new OfferAuthorizeCopyImpl();

    private OfferAuthorizeCopyImpl() {}

    @Override
    public String authorizeAchCopy(ACHInfo achInfo, boolean isSeller, boolean isFinanced, StringProvider stringProvider) {
        int promptId;
        if (isSeller) {
            // A positive lienholder payoff amount selects the lender wording, while zero or a
            // negative amount does not. For example, a payoff of 0 with a Deposited operation
            // gives the plain seller credit prompt.
            boolean isLender = achInfo.getLienholderPayoffAmount() > 0;
            if (isLender) {
                switch (achInfo.getOperation()) {
                    case Deposited:
                        promptId = R.string.seller_authorize_lender_credit_prompt;
                        break;
                    default:
                        promptId = R.string.seller_authorize_lender_debit_prompt;
                        break;
                }
            } else {
                switch (achInfo.getOperation()) {
                    case Deposited:
                        promptId = R.string.seller_authorize_credit_prompt;
                        break;
                    default:
                        promptId = R.string.seller_authorize_debit_prompt;
                        break;
                }
            }
        } else {
            // Buyers ignore the ACH operation entirely; only the financing flag picks the prompt.
            promptId = isFinanced ? R.string.buyer_authorize_price_financed_prompt
                    : R.string.buyer_authorize_price_cash_prompt;
        }

        return stringProvider.getString(promptId);
    }

    @Override
    public String authorizeCreditCopy(StringProvider stringProvider) {
        return stringProvider.getString(R.string.buyer_authorize_credit_information);
    }

    @Override
    public Pair<String, String> achAuthorizationDialogCopy(ACHInfo achInfo, StringProvider stringProvider) {
        int mainTextRId;
        switch (achInfo.getOperation()) {
            case Deposited:
                mainTextRId = R.string.ach_authorization_credit_description;
                break;
            default:
                mainTextRId = R.string.ach_authorization_debit_description;
                break;
        }
        // The link text is resolved once and used twice: as the first format argument of the main
        // text and as the second value of the returned pair, so both carry the same string.
        String termsLinkText = stringProvider.getString(R.string.ach_authorization_terms_link);
        String mainText = stringProvider.getString(mainTextRId,
                termsLinkText,
                NumberFormatter.INSTANCE.formatCurrency(achInfo.getAmount()),
                achInfo.getBankName() + " " + achInfo.getAccountNumber());

        return TuplesKt.to(mainText, termsLinkText);
    }

    @Override
    public String achAuthorizationDetailsDialogCopy(ACHInfo achInfo, StringProvider stringProvider) {
        int termsRId;
        switch (achInfo.getOperation()) {
            case Deposited:
                termsRId = R.string.ach_authorization_credit_terms;
                break;
            default:
                termsRId = R.string.ach_authorization_debit_terms;
                break;
        }
        // The date argument is the current time when this copy is built, not a date taken from the
        // ACH info.
        return stringProvider.getString(termsRId,
                NumberFormatter.INSTANCE.formatCurrency(achInfo.getAmount()),
                DateUtils.formatUsDate(new Date()));
    }
}
