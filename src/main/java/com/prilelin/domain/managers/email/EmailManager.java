/*
 * Declares email operations as RxJava 2 Completables: resending a confirmation email for an
 * optional co-applicant id, and updating a co-applicant's email. EmailManagerDefaults gives
 * resendConfirmationEmail a default-argument entry point.
 */
package com.prilelin.domain.managers.email;

public interface EmailManager {
    io.reactivex.Completable resendConfirmationEmail(Integer coAppId);

    io.reactivex.Completable updateCoAppEmail(int coAppId, String email);

    final class EmailManagerDefaults {
        // Bit 1 of the mask means coAppId was omitted and defaults to null.
        public static io.reactivex.Completable resendConfirmationEmail(EmailManager emailManager, Integer coAppId, int mask, Object marker) {
            // A non-null marker signals an unsupported super call, so the helper throws before
            // delegating.
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: resendConfirmationEmail");
            }
            // Example: mask 1 with coAppId 7 forwards null; mask 0 forwards 7 unchanged.
            if ((mask & 1) != 0) {
                coAppId = null;
            }
            return emailManager.resendConfirmationEmail(coAppId);
        }
    }
}
