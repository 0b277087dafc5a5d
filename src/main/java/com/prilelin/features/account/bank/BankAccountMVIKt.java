/*
 * Declares an empty final class with no fields or methods.
 */
package com.prilelin.features.account.bank;

public final class BankAccountMVIKt {
}
