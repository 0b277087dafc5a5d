/*
 * Mutable record holding only the prequal's string identifier, nothing else.
 */
package com.prilelin.features.prequal.data.sql.models

data class PrequalEntity(
        var prequalId: String)
