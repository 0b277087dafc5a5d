/*
 * Turns ApplicantType values into their constant names and back; the applicant DAO binds these
 * names as query parameters and reads them from the applicant_type column.
 */
package com.prilelin.features.prequal.data.sql.converters;

import com.prilelin.api.models.ApplicantType;

public final class ApplicantTypeConverter {
    public static final ApplicantTypeConverter INSTANCE = new ApplicantTypeConverter();

    private ApplicantTypeConverter() {}

    public static final String applicantTypeToString(ApplicantType applicantType) {
        return applicantType.name();
    }

    public static final ApplicantType stringToApplicantType(String name) {
        return ApplicantType.valueOf(name);
    }
}
