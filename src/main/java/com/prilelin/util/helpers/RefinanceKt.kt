@file:JvmName("RefinanceKt")

package com.prilelin.util.helpers

import com.prilelin.api.models.Refinance
import com.prilelin.api.models.Tradeline

/**
 * Verified payoff wins over current balance; 0 when neither is set.
 */
fun Refinance.payoffAmount(): Float = verifiedPayoffAmount ?: currentLoanCurrentBalance ?: 0f

fun Refinance.findCurrentLoanTradeline(): Tradeline? {
    val currentLoanTradelineIndex = currentLoanTradelineIndex ?: return null
    // Null when openTradelines is null or no first component matches.
    return openTradelines?.find { (index, _) -> index == currentLoanTradelineIndex }
}

fun Refinance.refiAction(): Refinance.RefiAction = when (status) {
    Refinance.Status.Pending ->
        if (!nextActions.isNullOrEmpty()) Refinance.RefiAction.MoreInfoNeeded
        else Refinance.RefiAction.CallUs
    Refinance.Status.Qualified ->
        if (cashBackOptions == null) Refinance.RefiAction.SetLoanDetails
        else Refinance.RefiAction.SetTerms
    Refinance.Status.Complete, Refinance.Status.Closing ->
        Refinance.RefiAction.OpenTodos
    Refinance.Status.Sold ->
        Refinance.RefiAction.Done
    Refinance.Status.Cancelled ->
        Refinance.RefiAction.Rejected
    Refinance.Status.Rejected ->
        if (canBeatTerms ?: true) Refinance.RefiAction.Rejected
        else Refinance.RefiAction.CantBeatTerms
    Refinance.Status.Expired, Refinance.Status.Reset ->
        Refinance.RefiAction.CallUs
    else -> Refinance.RefiAction.CallUs
}

fun Refinance.withTradelineIndex(tradelineIndex: String?): Refinance = copy(currentLoanTradelineIndex = tradelineIndex)

/**
 * loanAmount becomes currentLoanCurrentBalance, which payoffAmount uses only without a verified
 * payoff. Refinance has no fields for the score hint, lead or score range, so those are not kept.
 */
fun Refinance.withLoanDetails(cashBack: Float?, loanAmount: Float?, scoreHint: Float?, ezDriveLead: Int?, scoreRange: Int?) = copy(
        cashBackAmount = cashBack,
        currentLoanCurrentBalance = loanAmount
)

/** The terms chosen on the edit screen, as EditTermsFragmentViewModel decorates the refinance with them. */
fun Refinance.withTerms(cashBack: Float?, monthlyPayment: Float?, interestRate: Float?, term: Int?, calculatedTerm: Int?) = copy(
        cashBackAmount = cashBack,
        monthlyPayment = monthlyPayment,
        interestRate = interestRate,
        term = term,
        calculatedTerm = calculatedTerm
)
