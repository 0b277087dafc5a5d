/*
 * Pairs six repository interfaces with the implementation types that stand for them, one abstract
 * method each. The soft-pull agreement text repo maps to an API-named class, the SSN repo to an
 * in-memory one, the address, primary-applicant and co-applicant repos to SQL-named classes, and
 * the vehicle repo to RefiVehicleRepoImpl. The methods have no bodies, so each parameter type is
 * only a mapping; to change which class backs an interface, change the parameter type here.
 */
package com.prilelin.features.prequal.di;

import com.prilelin.features.prequal.data.api.RefiVehicleRepo;
import com.prilelin.features.prequal.data.api.RefiVehicleRepoImpl;
import com.prilelin.features.prequal.user.info.PrequalApplicantUserAddressRepo;
import com.prilelin.features.prequal.user.info.PrequalApplicantUserAddressSqlRepo;
import com.prilelin.features.prequal.user.info.coapp.data.CoApplicantRepo;
import com.prilelin.features.prequal.user.info.coapp.data.CoApplicantSqlRepo;
import com.prilelin.features.prequal.user.info.primaryapp.data.PrimaryApplicantRepo;
import com.prilelin.features.prequal.user.info.primaryapp.data.PrimaryApplicantSqlRepo;
import com.prilelin.features.prequal.user.ssn.data.ApplicantSsnInMemoryRepo;
import com.prilelin.features.prequal.user.ssn.data.ApplicantSsnRepo;
import com.prilelin.features.prequal.user.ssn.data.SoftPullAgreementTextApiRepo;
import com.prilelin.features.prequal.user.ssn.data.SoftPullAgreementTextRepo;

public abstract class PrequalDataModule {

    public abstract SoftPullAgreementTextRepo provideSoftPullTextrepo( SoftPullAgreementTextApiRepo repo);

    public abstract ApplicantSsnRepo provideApplicantSsnRepo( ApplicantSsnInMemoryRepo repo);

    public abstract PrequalApplicantUserAddressRepo provideUserAddressRepo( PrequalApplicantUserAddressSqlRepo repo);

    public abstract PrimaryApplicantRepo providePrimaryUserRepo(PrimaryApplicantSqlRepo repo);

    public abstract CoApplicantRepo provideCoAppRepo(CoApplicantSqlRepo repo);

    public abstract RefiVehicleRepo provideVehicleRepo( RefiVehicleRepoImpl repo);
}
