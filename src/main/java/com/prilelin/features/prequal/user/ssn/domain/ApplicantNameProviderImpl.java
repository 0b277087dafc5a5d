/*
 * Looks up the first name of the primary applicant or the co-applicant by reading the matching
 * repository and unwrapping its Option result. getApplicantName picks one of two private paths
 * from the applicant type. Each path maps the repository's Single through a helper that returns
 * the first name when an applicant is present and fails when none is. No state is kept beyond the
 * two injected repositories.
 */
package com.prilelin.features.prequal.user.ssn.domain;

import arrow.core.None;
import arrow.core.Option;
import arrow.core.Some;

import com.prilelin.api.models.ApplicantType;
import com.prilelin.features.prequal.user.info.coapp.data.CoApplicantRepo;
import com.prilelin.features.prequal.user.info.models.CoApplicant;
import com.prilelin.features.prequal.user.info.models.PrimaryApplicant;
import com.prilelin.features.prequal.user.info.primaryapp.data.PrimaryApplicantRepo;

import io.reactivex.Single;

import javax.inject.Inject;

import kotlin.NoWhenBranchMatchedException;

public final class ApplicantNameProviderImpl implements ApplicantNameProvider {

  private final PrimaryApplicantRepo primaryApplicantRepo;
  private final CoApplicantRepo coApplicantRepo;

  @Inject
  public ApplicantNameProviderImpl(PrimaryApplicantRepo primaryApplicantRepo,
      CoApplicantRepo coApplicantRepo) {
    this.primaryApplicantRepo = primaryApplicantRepo;
    this.coApplicantRepo = coApplicantRepo;
  }

  @Override
  public Single<String> getApplicantName(ApplicantType applicantType) {
    // A type other than Primary or Co throws right here, before any Single is built, so the caller
    // gets a thrown exception rather than an error signal on the stream.
    switch (applicantType) {
      case Primary:
        return getPrimaryApplicantName();
      case Co:
        return getCoApplicantName();
      default:
        throw new NoWhenBranchMatchedException();
    }
  }

  private Single<String> getPrimaryApplicantName() {

    Single<String> name =
        primaryApplicantRepo.getPrimaryUser().map(this::getNameFromPrimaryApplicantOption);

    return name;
  }

  private Single<String> getCoApplicantName() {

    Single<String> name = coApplicantRepo.getCoApplicant().map(this::getNameFromCoApplicantOption);

    return name;
  }

  private String getNameFromPrimaryApplicantOption(Option<PrimaryApplicant> primaryUser) {
    String userFirstName;
    // Throwing inside map turns an absent applicant into an IllegalStateException error on the
    // returned Single instead of an emitted name.
    if (primaryUser instanceof None) {
      throw new IllegalStateException("primary applicant must exist to get Name");
    } else if (primaryUser instanceof Some) {
      PrimaryApplicant applicant = ((Some<PrimaryApplicant>) primaryUser).getT();
      // Only the first name is returned, read through getValue on what getFirstName holds.
      userFirstName = applicant.getFirstName().getValue();
    } else {
      throw new NoWhenBranchMatchedException();
    }
    return userFirstName;
  }

  private String getNameFromCoApplicantOption(Option<CoApplicant> primaryUser) {
    String userFirstName;
    if (primaryUser instanceof None) {
      throw new IllegalStateException("co applicant must exist to get Name");
    } else if (primaryUser instanceof Some) {
      CoApplicant applicant = ((Some<CoApplicant>) primaryUser).getT();
      // This is the same unwrapping as the primary path; despite its name, the primaryUser
      // parameter here receives the co-applicant Option.
      userFirstName = applicant.getFirstName().getValue();
    } else {
      throw new NoWhenBranchMatchedException();
    }
    return userFirstName;
  }
}
