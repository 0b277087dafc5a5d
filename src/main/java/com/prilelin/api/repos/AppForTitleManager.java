/*
 * Declares the two title-application actions, each reported as a Completable that carries no
 * result value.
 */
package com.prilelin.api.repos;

import io.reactivex.Completable;

public interface AppForTitleManager {
    Completable appForTitleSentInTheMail();

    Completable resendAppForTitleEmail();
}
