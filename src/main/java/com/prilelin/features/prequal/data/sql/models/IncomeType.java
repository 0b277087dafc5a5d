/*
 * Three income type values; NA carries a lint suppression for its all-caps name.
 */
package com.prilelin.features.prequal.data.sql.models;

import android.annotation.SuppressLint;

public enum IncomeType {
    Annual,
    Monthly,
    @SuppressLint("EnumNotUpperCamelCase")
    NA
}
