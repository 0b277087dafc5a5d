/*
 * Declares reading, replacing and deleting an applicant's stored address as Rx sources. A read may
 * complete empty.
 */
package com.prilelin.features.prequal.user.info;

import com.prilelin.features.prequal.user.info.models.UserAddress;

import io.reactivex.Completable;
import io.reactivex.Maybe;

public interface PrequalApplicantUserAddressRepo {
  Maybe<UserAddress> getUserAddressForApplicantId(int applicantId);

  Completable putUserAddress(UserAddress userAddress, int applicantId);

  Completable deleteUserAddressForApplicantId(int applicantId);
}
