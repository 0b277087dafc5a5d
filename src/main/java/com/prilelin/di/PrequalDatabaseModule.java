/*
 * Provision methods for the prequal storage layer: one opens the PrequalRefiDatabase from a
 * Context, and each of the others takes that database and returns one of its DAOs through the
 * matching accessor. Every DAO method needs a PrequalRefiDatabase, so the graph must be able to
 * supply the database before any DAO can be built. All methods are static, so the factories in
 * this package invoke them without an instance.
 */
package com.prilelin.di;

import android.content.Context;

import com.prilelin.features.prequal.data.sql.PrequalRefiDatabase;
import com.prilelin.features.prequal.data.sql.dao.ApplicantAddressDao;
import com.prilelin.features.prequal.data.sql.dao.ApplicantDao;
import com.prilelin.features.prequal.data.sql.dao.CoApplicantDao;
import com.prilelin.features.prequal.data.sql.dao.PrequalDao;
import com.prilelin.features.prequal.data.sql.dao.PrimaryApplicantDao;
import com.prilelin.features.prequal.data.sql.dao.VehicleExpirationDao;

import javax.inject.Singleton;

/**
 * Module for providing and exposing all Prequal related database dependencies.
 */
public final class PrequalDatabaseModule {

    public static final PrequalDatabaseModule INSTANCE = new PrequalDatabaseModule();

    private PrequalDatabaseModule() {
    }

    @Singleton
    public static final PrequalRefiDatabase provideRefiDatabase(Context context) {
        return PrequalRefiDatabase.Companion.getInstance(context);
    }

    /**
     * Returns the database's own accessor result; no DAO is created or held in this module.
     */
    @Singleton
    public static final PrequalDao providePrequalDao(PrequalRefiDatabase database) {
        return database.prequalDao();
    }

    @Singleton
    public static final VehicleExpirationDao provideVehicleExpirationDao(PrequalRefiDatabase database) {
        return database.vehicleExpirationDao();
    }

    @Singleton
    public static final ApplicantDao provideApplicantDao(PrequalRefiDatabase database) {
        return database.applicantDao();
    }

    @Singleton
    public static final CoApplicantDao provideCoApplicantDao(PrequalRefiDatabase database) {
        return database.coApplicantDao();
    }

    @Singleton
    public static final PrimaryApplicantDao providePrimaryApplicantDao(PrequalRefiDatabase database) {
        return database.primaryApplicantDao();
    }

    @Singleton
    public static final ApplicantAddressDao provideApplicantAddressDao(PrequalRefiDatabase database) {
        return database.applicantAddressDao();
    }
}
