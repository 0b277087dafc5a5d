/*
 * Two income periods: yearly or monthly.
 */
package com.prilelin.features.prequal.user.info.models;

public enum IncomeFrequency {
    Annual,
    Monthly
}
