/*
 * Contract for loading the soft-pull agreement text as a single asynchronous string.
 */
package com.prilelin.features.prequal.user.ssn.data;

import io.reactivex.Single;

public interface SoftPullAgreementTextRepo {
    Single<String> getSoftPullAgreementText();
}
