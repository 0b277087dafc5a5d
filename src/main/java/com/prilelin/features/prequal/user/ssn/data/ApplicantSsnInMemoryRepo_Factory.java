/*
 * Dagger factory for the in-memory SSN repo; get() and the static method each return a new repo
 * with an empty map and its own relay, so SSNs stored in one are invisible to another.
 */
package com.prilelin.features.prequal.user.ssn.data;

import dagger.internal.Factory;

public final class ApplicantSsnInMemoryRepo_Factory implements Factory<ApplicantSsnInMemoryRepo> {
    private static final ApplicantSsnInMemoryRepo_Factory INSTANCE = new ApplicantSsnInMemoryRepo_Factory();

    @Override
    public ApplicantSsnInMemoryRepo get() {
        return new ApplicantSsnInMemoryRepo();
    }

    public static ApplicantSsnInMemoryRepo_Factory create() {
        return INSTANCE;
    }

    public static ApplicantSsnInMemoryRepo newApplicantSsnInMemoryRepo() {
        return new ApplicantSsnInMemoryRepo();
    }
}
