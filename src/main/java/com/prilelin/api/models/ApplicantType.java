/*
 * Two applicant roles, Primary and Co, with no custom names or values.
 */
package com.prilelin.api.models;

public enum ApplicantType {
    Primary,
    Co
}
