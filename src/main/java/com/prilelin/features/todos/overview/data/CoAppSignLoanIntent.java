/*
 * Defines the user intents for the co-applicant loan-signing screen: contacting support and
 * dismissing the error dialog shown when a loan agreement cannot be created. Both are stateless
 * singletons reached through INSTANCE, with the same null-marker constructor chaining as the other
 * intent hierarchies.
 */
package com.prilelin.features.todos.overview.data;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class CoAppSignLoanIntent {
    private CoAppSignLoanIntent() {
    }

    public CoAppSignLoanIntent(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }

    public static final class ContactSupportClicked extends CoAppSignLoanIntent {
        public static final ContactSupportClicked INSTANCE = new ContactSupportClicked();

        private ContactSupportClicked() {
            super(null);
        }
    }

    public static final class DismissErrorCreatingLoanAgreementDialog extends CoAppSignLoanIntent {
        public static final DismissErrorCreatingLoanAgreementDialog INSTANCE = new DismissErrorCreatingLoanAgreementDialog();

        private DismissErrorCreatingLoanAgreementDialog() {
            super(null);
        }
    }
}
