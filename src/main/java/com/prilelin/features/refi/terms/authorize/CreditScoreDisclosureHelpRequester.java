/*
 * Write side for asking for credit score disclosure help; no payload.
 */
package com.prilelin.features.refi.terms.authorize;

public interface CreditScoreDisclosureHelpRequester {
    void getHelp();
}
