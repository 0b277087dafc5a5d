/*
 * Declares an empty final class with no members.
 */
package com.prilelin.features.account.overview.ui;

public final class AccountOverviewFragmentKt {
}
