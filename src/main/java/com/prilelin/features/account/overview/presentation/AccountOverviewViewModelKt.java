/*
 * Declares an empty public class with no members.
 */
package com.prilelin.features.account.overview.presentation;

public final class AccountOverviewViewModelKt {
}
