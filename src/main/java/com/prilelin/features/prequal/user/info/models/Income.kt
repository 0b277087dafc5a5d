/*
 * Represents an income amount tagged as monthly, annual or not applicable, which can be converted
 * to a yearly figure.
 */
package com.prilelin.features.prequal.user.info.models

sealed class Income(
    open val value: Int
) {

    data class Monthly(
        override val value: Int
    ) : Income(value)

    data class Annual(
        override val value: Int
    ) : Income(value)

    object NotApplicable: Income(0)

    /**
     * Monthly values are multiplied by 12, so 4000 gives 48000.0; NotApplicable gives 0.0.
     */
    fun annualIncomeValue() =
        when(this) {
            is Monthly -> { this.value * 12.0 }
            is Annual -> { this.value.toDouble() }
            NotApplicable -> 0.0
        }
}
