package com.prilelin.todos.state;

import com.prilelin.api.models.ApplicantType;

// Switch table mapping ApplicantType ordinals to case numbers.
public final class ApplicantTypeOrdinals {
    /**
     * The table is sized to the constant count. Any constant other than Primary and Co keeps entry
     * 0, which matches no case.
     */
    public static final int[] CASE_BY_APPLICANT_TYPE = new int[ApplicantType.values().length];

    static {
        CASE_BY_APPLICANT_TYPE[ApplicantType.Primary.ordinal()] = 1;
        CASE_BY_APPLICANT_TYPE[ApplicantType.Co.ordinal()] = 2;
    }
}
