/*
 * Empty holder class declaring no fields or methods, so nothing here runs.
 */
package com.prilelin.features.todos.overview.verifycoapp.presentation;

public final class VerifyCoAppEmailPresentationKt {
}
